/*
 * Switches the record fragment into and out of its preparation state by toggling the top and
 * bottom prepare views. prepareState opens the camera only when record mode is selected and the
 * fragment is visible. It then hides and reshows both views and clears recordModel, so playback
 * has nothing to act on. prepareStateOver only hides them.
 */
package com.selrovel.fragment.ColorRecord

import android.util.Log
import android.view.View
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.ColorActivityType

/** 准备状态配置 */
//显示准备状态的ui
fun ColorRecordFragment.prepareState(){
    if (CLFixtureManager.currentSelectedType == ColorActivityType.colorRecord) {
        if (this.isVisible) {
            this.cameraUitl?.openCamera()
        }
    }

    //移除底部
    this.hidePrepareBottomView()
    this.hidePrepareTopView()
    //重新显示
    this.showPrepareBottomView()
    //显示顶部
    this.showPrepareTopView()

    //清空当前的录制数据
    this.recordModel = null
}

fun ColorRecordFragment.prepareStateOver(){
    //移除底部
    this.hidePrepareBottomView()
    this.hidePrepareTopView()
}

//显示准备状态底部视图
fun ColorRecordFragment.showPrepareBottomView(){
    this.prepareBottomView.visibility = View.VISIBLE
}

//隐藏准备状态底部视图
fun ColorRecordFragment.hidePrepareBottomView(){
    Log.d(TAG,"移除准备底部视图")
    // INVISIBLE keeps the view's layout space, unlike GONE.
    this.prepareBottomView.visibility = View.INVISIBLE

}

//显示准备状态顶部视图
fun ColorRecordFragment.showPrepareTopView(){
    this.prepareTopToolView.visibility = View.VISIBLE
}

//隐藏准备状态顶部视图
fun ColorRecordFragment.hidePrepareTopView(){
    Log.d(TAG,"移除准备顶部视图")
    this.prepareTopToolView.visibility = View.INVISIBLE
}
