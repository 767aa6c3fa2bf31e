/*
 * Extension functions on ColorRecordFragment that drive its prepare state, the screen shown before
 * a photo pick or recording starts. prepareBindViewModel looks up and assigns prepareBottomView
 * and wires its callbacks, and the show and hide helpers use that view. Its start button and the
 * read-record button both branch on viewModel.mediaType, which the segment control sets.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.utils.ColorActivityType
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareView
import com.selrovel.widget.ColorRecord.CLColorRecordBottomPrepareViewDelegate

fun ColorRecordFragment.prepareState() {
    // The camera opens only in colorPick mode and only while the fragment is visible.
    if (CLMainManager.currentSelectedType == ColorActivityType.colorPick) {
        if (this.isVisible) {
            this.cameraUitl?.openCamera()
        }
    }
    // Hiding before showing logs the removal, and the bottom view ends up visible.
    this.hidePrepareBottomView()
    this.showPrepareBottomView()
    this.recordModel = null // 重置数据模型
}


fun ColorRecordFragment.prepareStateOver() {
    this.hidePrepareBottomView()
}

fun ColorRecordFragment.showPrepareBottomView() {
    this.prepareBottomView.visibility = View.VISIBLE
}

fun ColorRecordFragment.hidePrepareBottomView() {
    Log.d(TAG, "移除准备底部视图")
    // INVISIBLE keeps the view's layout space, unlike GONE.
    this.prepareBottomView.visibility = View.INVISIBLE
}

fun ColorRecordFragment.prepareBindViewModel() {
    // view!! throws if this runs before the fragment's view exists or after it is destroyed.
    this.prepareBottomView = this.view!!.findViewById<CLColorRecordBottomPrepareView>(R.id.color_record_bottom_prepare_layout)

    this.prepareBottomView.initialize(object : CLColorRecordBottomPrepareViewDelegate {
        override fun startClick() {
            // Photo mode picks a color from a photo, and every other media type starts a
            // recording.
            if (this@prepareBindViewModel.viewModel.mediaType == CLColorRecordMediaType.Photo) {
                this@prepareBindViewModel.photoEventHandler.photoPickColorClick()
            } else {
                this@prepareBindViewModel.startRecord()
            }
        }

        override fun areaBtnClick() {
            this@prepareBindViewModel.showSelectView()
        }

        override fun segClick(type: CLColorRecordMediaType) {
            // Storing the type here makes later start and read-record clicks branch on it.
            this@prepareBindViewModel.viewModel.mediaType = type
            this@prepareBindViewModel.prepareShouldShowReadRecordBtnAndColorView()
        }

    })

    // 读取最近记录事件
    val readRecordBtn = this.view!!.findViewById<ImageView>(R.id.color_record_read_record_btn)
    readRecordBtn.setOnClickListener {
        if (this@prepareBindViewModel.viewModel.mediaType == CLColorRecordMediaType.Photo) {
            this.photoShowListDialog()
        } else {
            this.loadRecord()
        }
    }

    val btn = this.prepareBottomView.findViewById<CLCustomArrowBtn>(R.id.area_option_view)
    // The button starts labeled with the first area title, so an empty areaOptionTitleArr would
    // throw IndexOutOfBoundsException.
    btn.findViewById<TextView>(R.id.button_txt).text = this.viewModel.areaOptionTitleArr[0]
}


fun ColorRecordFragment.prepareShouldShowReadRecordBtnAndColorView() {
}
