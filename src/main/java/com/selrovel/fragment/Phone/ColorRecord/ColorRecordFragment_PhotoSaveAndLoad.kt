/*
 * Saves and loads named presets of CLMainManager's pick parameters as a list cached under one key.
 * The save dialog builds a CLPreinstallInfo from the current type, light and pickParam, rejects
 * empty or duplicate names, and puts the new entry first. The list dialog shows the names in
 * cached order. Choosing one copies its param back into pickParam, refreshes the HSI view and
 * persists the result. Deleting one removes it by position and saves the list again.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.content.Context
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.resetCurrentParam
import com.selrovel.model.CLPreinstallInfo
import com.selrovel.utils.ColorActivityType
import com.selrovel.utils.InfoDialogDeleteDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

fun ColorRecordFragment.photoShowSaveDialog(){
    saveDialog = CLInputDialog(
        activity as Context,
        R.style.loading_dialog,
        requireContext().getString(R.string.save_to_list),
        requireContext().getString(R.string.name_input),
        1,
        {view ->
            if (view.id == com.pww.R.id.btn_save_pop){
                // The name is trimmed; an empty name returns without a message and leaves the
                // dialog open.
                saveDialog.editTxt.text.toString().trim().let {
                    if (it.isEmpty()) return@CLInputDialog
                    CLMainManager.apply {
                        val preinstall = CLPreinstallInfo()
                        preinstall.name = it
                        preinstall.type = currentSelectedType.num
                        preinstall.light = pickParam.individualLightNumber
                        preinstall.param = pickParam.copy()
                        var saveP = arrayListOf<CLPreinstallInfo>()
                        // A missing cache entry or a non-list value leaves saveP empty, so the
                        // save replaces whatever was stored under the key.
                        StaticUtils.getCacheValue("Cache_Key_CL_Photo_Pick_Save_Preinstall_Key")?.apply {
                            if (this is ArrayList<*>){
                                (this as ArrayList<CLPreinstallInfo>).apply {
                                    for (item in this) {
                                        // Names are compared exactly after trimming. A duplicate
                                        // shows an error and leaves the dialog open with nothing
                                        // saved.
                                        if (item.name == preinstall.name) {
                                            StaticUtils.progressHUD_showError(requireContext().getString(R.string.preset_name_already_exist))
                                            return@CLInputDialog
                                        }
                                    }
                                    saveP = this
                                }
                            }
                        }
                        // Index 0 puts the newest preset at the top of the list dialog.
                        saveP.add(0, preinstall)

                        StaticUtils.saveCacheValue("Cache_Key_CL_Photo_Pick_Save_Preinstall_Key", saveP)
                        view.CloseKeyboard()
                        saveDialog.dismiss()
                    }
                }
            }
        }
    )
    saveDialog.show()
}

fun ColorRecordFragment.photoShowListDialog(){
    // Falls back to an empty list when the cache holds no list, so the dialog then shows no
    // entries.
    var dialogDataList = arrayListOf<CLPreinstallInfo>()
    StaticUtils.getCacheValue("Cache_Key_CL_Photo_Pick_Save_Preinstall_Key")?.let {
        if (it is ArrayList<*>){
            dialogDataList = it as ArrayList<CLPreinstallInfo>
        }
    }

    // Names are added in list order, so a dialog position indexes the same entry in
    // dialogDataList.
    val displayDataList = arrayListOf<String>().apply {
        for (item in dialogDataList){
            add(item.name)
        }
    }

    infoDialog = CLPreinstallSelectDialog(
        requireContext(),
        R.style.loading_dialog,
        displayDataList,
        { _, view, position, _ ->
            if (dialogDataList.size > position){
                val needRecord = dialogDataList[position]
                CLMainManager.apply {
                    pickParam = needRecord.param.copy()
                    resetCurrentParam(false)
                    photoEventHandler.photoHue = pickParam.hue
                    photoEventHandler.photoSat = pickParam.sat

                    // The HSI view is refreshed only if it is already shown; otherwise setting
                    // show is the only step here.
                    if (photoEventHandler.show){
                        if (StaticUtils.isPad()){
                            photoPadHSIView.updateUI()
                        }
                        else {
                            photoHSIView.updateUI()
                        }
                    }
                    else{
                        photoEventHandler.show = true
                    }

                    viewModel.saveParamToLocation(ColorActivityType.colorPick, saveLight = false, shouldUpdate = true)
                }
                view?.apply {
                    CloseKeyboard()
                }
                infoDialog.dismiss()
            }
        },
        object : InfoDialogDeleteDelegate {
            override fun onClick(position: Int, dataList: List<String>) {
                // Removes the entry at the same position the dialog reports and writes the
                // shortened list back under the same cache key.
                if (dialogDataList.size > position){
                    dialogDataList.removeAt(position)
                    StaticUtils.saveCacheValue("Cache_Key_CL_Photo_Pick_Save_Preinstall_Key", dialogDataList)
                }
            }
        }
    )
    infoDialog.show()
}
