/*
 * Drives the color-control screen's save and list buttons, which store and recall presets kept as
 * a list of CLPreinstallInfo under the cache key Cache_Key_CL_Save_Preinstall_Key. Saving builds
 * an entry from the current type, brightness and Bluetooth param and puts it at the front of the
 * cached list after a name check. The list dialog shows the cached names; picking one runs
 * readPresetAndDealWithParamType and, only if that returns true, readPresetAndDealWithParam, while
 * deleting removes the entry and writes the list back.
 */
package com.selrovel.fragment.Phone.ColorController

import android.view.View
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fragment.Phone.ColorRecord.ColorRecordFragment
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.model.CLPreinstallInfo
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.InfoDialogDeleteDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLViewModel
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

fun CLColorControlFragment.navigationConfig() {
    this.navSaveView.setOnClickListener {
        showSaveDialog(it)
    }

    this.navListView.setOnClickListener {
        showList(it)
    }
}

fun CLColorControlFragment.showRightBar(){
    this.navSaveView.visibility = View.VISIBLE
    this.navListView.visibility = View.VISIBLE
    // The buttons' words show and hide with them.
    view?.findViewById<View>(R.id.nav_save_word)?.visibility = View.VISIBLE
    view?.findViewById<View>(R.id.nav_list_word)?.visibility = View.VISIBLE
}

fun CLColorControlFragment.hideRightBar() {
    // INVISIBLE keeps the buttons' layout space, so the bar does not shift while they are hidden.
    this.navSaveView.visibility = View.INVISIBLE
    this.navListView.visibility = View.INVISIBLE
    view?.findViewById<View>(R.id.nav_save_word)?.visibility = View.INVISIBLE
    view?.findViewById<View>(R.id.nav_list_word)?.visibility = View.INVISIBLE
}



fun CLColorControlFragment.showSaveDialog(view: View) {
    // Real-time mode cannot be saved, and color-pick mode can be saved only while the record
    // fragment's photo handler is showing; both cases show an error and open no dialog.
    if (CLMainManager.currentSelectedType == ColorActivityType.realTime) {
        val tips = resources.getString(R.string.preset_not_support_tips)
        StaticUtils.progressHUD_showError(tips)
        return
    }

    if (CLMainManager.currentSelectedType == ColorActivityType.colorPick){
        val fg = viewModel.getSpecificFragment(ColorActivityType.colorPick)
        if (fg is ColorRecordFragment && !fg.photoEventHandler.show) {
            val tips = resources.getString(R.string.color_picker_preset_error_tips)
            StaticUtils.progressHUD_showError(tips)
            return
        }
    }

    val context = this.requireContext()
    val title = "${this.requireContext().getString(R.string.save_to_list)}"
    val tips = "${this.requireContext().getString(R.string.name_input)}"

    // The callback receives the clicked view; only the save button acts, so other clicks leave the
    // dialog as it is.
    mSaveDialog =
        CLInputDialog(context, R.style.loading_dialog, title, tips, 1) { v: View ->

            if (v.id == com.pww.R.id.btn_save_pop) {
                val editTxt = mSaveDialog.editTxt
                val str = editTxt.text.toString().trim()
                // A name that is empty after trimming, such as three spaces, saves nothing and
                // keeps the dialog open.
                if (str.isEmpty()) {
                    return@CLInputDialog
                }

                // 这里需要按照type 选择不同的param数据
                val info = CLPreinstallInfo()
                info.name = str
                info.type = CLMainManager.currentSelectedType.num
                info.light = CLViewModel.lightNumberValue

                // Over wifi the fixture manager's param is used, otherwise the mesh manager's;
                // when it is null this code does not set info.param.
                var param: CLBluetoothParam? = CLMeshManager.currentParam
                if (CLMainManager.operationType == CLProgramOperationType.wifi){
                    param = CLFixtureManager.currentParam
                }

                if (param != null) {
                    info.param = param.copy()
                }

                // 读取本地存储数据
                var preinstalledArr: ArrayList<CLPreinstallInfo> = ArrayList<CLPreinstallInfo>()

                val data = StaticUtils.getCacheValue("Cache_Key_CL_Save_Preinstall_Key")
                // A missing or non-list cache value starts a new list holding only this preset.
                if (data != null && data is ArrayList<*>) {
                    val array = data as ArrayList<CLPreinstallInfo>
                    var contains_same_name = false
                    // Names are compared exactly, so "Warm" and "warm" count as different; a match
                    // shows an error and leaves the dialog open without saving.
                    array.forEach { info1 ->
                        if (info1.name == info.name){
                            contains_same_name = true
                            return@forEach
                        }
                    }
                    if (contains_same_name){
                        val tips = "${this.requireContext().getString(R.string.preset_name_already_exist)}"
                        StaticUtils.progressHUD_showError(tips)
                        return@CLInputDialog
                    }
                    // New presets go to index 0, so with two stored the new one becomes position 0
                    // and the others move to 1 and 2.
                    array.add(0, info)
                    preinstalledArr = array as ArrayList<CLPreinstallInfo>
                    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", preinstalledArr)
                }
                else {
                    preinstalledArr.add(0, info)
                    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", preinstalledArr)
                }
                // The keyboard is closed and the dialog dismissed only after a save succeeds.
                v.CloseKeyboard()
                this.mSaveDialog.dismiss()
            }
        }

    this.mSaveDialog.show()

}

fun CLColorControlFragment.showList(view: View) {
    var preinstalledArr: ArrayList<CLPreinstallInfo> = ArrayList<CLPreinstallInfo>()

    val data = StaticUtils.getCacheValue("Cache_Key_CL_Save_Preinstall_Key")
    if (data != null && data is ArrayList<*>) {
        val array = data as ArrayList<CLPreinstallInfo>

        preinstalledArr = array
    }

    val nameMutArr = ArrayList<String>()
    preinstalledArr.forEach { info ->
        nameMutArr.add(info.name)
    }
    // Names are added in list order, so a tapped pos indexes preinstalledArr directly; both
    // callbacks share this array, so a delete shifts which entry a later pos selects.
    this.infoDialog = CLPreinstallSelectDialog(this.requireContext(), R.style.loading_dialog,nameMutArr,
        { parent, v, pos, _ ->
            if (preinstalledArr.size > pos){
                val info = preinstalledArr[pos]
                val type = ColorActivityType.findByValue(info.type)

                // When the check fails, readPresetAndDealWithParamType has already closed the
                // keyboard and dismissed the dialog, so this only returns.
                if (!readPresetAndDealWithParamType(type, info.param)) return@CLPreinstallSelectDialog
                readPresetAndDealWithParam(info.param, type, info.light)
                v?.CloseKeyboard()
                this.infoDialog.dismiss()
            }
        }, object: InfoDialogDeleteDelegate {
            override fun onClick(pos: Int, arr: List<String>) {
                // A pos outside the list is ignored; otherwise the entry is removed and the whole
                // list is saved back under the same key.
                if (preinstalledArr.size > pos){
                    preinstalledArr.removeAt(pos)
                    StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", preinstalledArr)
                }
            }
        })

    this.infoDialog.show()


}
