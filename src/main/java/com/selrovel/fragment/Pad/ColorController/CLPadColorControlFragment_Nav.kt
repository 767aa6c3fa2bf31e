/*
 * Adds preset saving and a preset list to the pad color control fragment, both kept as one cached
 * list of CLPreinstallInfo under a single cache key. Saving builds a preset from the current
 * selected type, the brightness and a copy of the active parameter (the fixture manager's on wifi,
 * the mesh manager's otherwise), then puts it at the front of the list. The list dialog shows
 * preset names by position. A tap first checks the preset with readPresetAndDealWithParamType and
 * only then applies it with readPresetAndDealWithParam, while a delete removes by position and
 * writes the list back. Both dialogs live in fragment fields (mSaveDialog, infoDialog) so that
 * their listeners can read and dismiss them.
 */
package com.selrovel.fragment.Pad.ColorController

import android.view.View
import android.widget.AdapterView
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.copy
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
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

/**
     * 显示保存对话框
     */
    public fun CLPadColorControlFragment.showSaveDialog() {
        val type = CLMainManager.currentSelectedType
        // Color pick and real-time modes cannot be saved as presets, so an error is shown and no
        // dialog is built.
        if (type == ColorActivityType.colorPick || type == ColorActivityType.realTime) {
            val s = this@showSaveDialog.resources.getString(R.string.preset_not_support_tips)
            StaticUtils.progressHUD_showError(s)
        } else {
            // The dialog is stored in mSaveDialog before it is shown because the listener reads
            // the name field and dismisses the dialog through that field.
            mSaveDialog = CLInputDialog(
                this@showSaveDialog.requireContext(), R.style.loading_dialog,
                this@showSaveDialog.requireContext().getString(R.string.save_to_list),
                this@showSaveDialog.requireContext().getString(R.string.name_input),
                1,
                View.OnClickListener { v: View ->

                    if (v.id == com.pww.R.id.btn_save_pop) {
                        // The name is trimmed, and a blank or whitespace-only name returns with
                        // the dialog still open and nothing saved.
                        val newInfo = mSaveDialog.editTxt.text.toString().trim()
                        if (newInfo.isEmpty()) {
                            return@OnClickListener
                        }

                        val preinstallInfoTmp = CLPreinstallInfo()
                        preinstallInfoTmp.name = (newInfo)
                        preinstallInfoTmp.type = CLMainManager.currentSelectedType.num
                        preinstallInfoTmp.light = CLViewModel.lightNumberValue

                        // Mesh manager's parameter is the default and the fixture manager's
                        // replaces it on wifi; if the chosen one is null, the preset keeps
                        // whatever param CLPreinstallInfo starts with.
                        var param: CLBluetoothParam? = CLMeshManager.currentParam
                        if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                            param = CLFixtureManager.currentParam
                        }
                        if (param != null) {
                            preinstallInfoTmp.param = param.copy()
                        }

                        var havePreinstallArray = java.util.ArrayList<CLPreinstallInfo>()
                        val preinstallInstance = StaticUtils.getCacheValue("Cache_Key_CL_Save_Preinstall_Key")
                        // The cached value is used only when it is an ArrayList, and its elements
                        // are cast unchecked to CLPreinstallInfo; a missing or other value goes to
                        // the else branch and starts a new list.
                        if (preinstallInstance != null && preinstallInstance is ArrayList<*>) {
                            havePreinstallArray = preinstallInstance as ArrayList<CLPreinstallInfo>
                            // Names are compared exactly after trimming; a duplicate shows an
                            // error and returns before anything is saved, leaving the dialog open.
                            for (info in havePreinstallArray) {
                                if (info.name == preinstallInfoTmp.name) {
                                    val s2 = requireContext().getString(R.string.preset_name_already_exist)
                                    StaticUtils.progressHUD_showError(s2)
                                    return@OnClickListener
                                }
                            }
                            // New presets go to index 0, so the newest comes first; for example,
                            // saving C into [A, B] gives [C, A, B], and showList's positions
                            // follow this order.
                            havePreinstallArray.add(0, preinstallInfoTmp)

                            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", havePreinstallArray)
                        } else {
                            val newPreinstallArray = java.util.ArrayList<CLPreinstallInfo>()
                            newPreinstallArray.add(0, preinstallInfoTmp)
                            StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", newPreinstallArray)
                        }

                        // The keyboard is closed and the dialog dismissed only after a successful
                        // save, because every error path above returns first.
                        v.CloseKeyboard()
                        mSaveDialog.dismiss()
                    }


                })

            mSaveDialog.show()
        }
    }

    /**
     * 显示存储编组信息列表
     */
    public fun CLPadColorControlFragment.showList() {

        // A missing or non-list cache value leaves this list empty, so the dialog shows no names.
        var preinstallArray = java.util.ArrayList<CLPreinstallInfo>()
        val preinstallInstance = StaticUtils.getCacheValue("Cache_Key_CL_Save_Preinstall_Key")
        if (preinstallInstance != null && preinstallInstance is ArrayList<*>) {
            preinstallArray = preinstallInstance as ArrayList<CLPreinstallInfo>
        }
        // Names are added in the same order as preinstallArray, so a row position indexes both
        // lists.
        val resultArray = java.util.ArrayList<String>()
        for (info in preinstallArray) {
            resultArray.add(info.name)
        }

        infoDialog = CLPreinstallSelectDialog(
            this@showList.requireContext(),
            R.style.loading_dialog,
            resultArray,
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                if (preinstallArray.size > position) {
                    // The size check skips any position past the end of the stored list.
                    val preinstallInfo = preinstallArray[position]

                    // 读取之前判断一下，做对应的处理操作
                    val type = ColorActivityType.findByValue(preinstallInfo.type)
                    // This checks the preset type against the modes the current device supports,
                    // and leaves real-time picking before the preset is applied; an unsupported
                    // preset is not applied.
                    if (!readPresetAndDealWithParamType(type, preinstallInfo.param)) return@OnItemClickListener


                    // This runs only when readPresetAndDealWithParamType returned true; on false
                    // it has already dismissed infoDialog itself.
                    readPresetAndDealWithParam(preinstallInfo.param, type, preinstallInfo.light)

                    // The keyboard is closed through the tapped row view only when that view is
                    // non-null.
                    if (view != null) {
                        view.CloseKeyboard()
                    }
                    infoDialog.dismiss()

                }
            },
            object : InfoDialogDeleteDelegate {
                // Deletion uses the preinstallArray captured when the dialog was built and ignores
                // dataList; the whole list is saved back under the same key.
                override fun onClick(position: Int, dataList: List<String>) {
                    if (preinstallArray.size > position) {
                        preinstallArray.removeAt(position)

                        StaticUtils.saveCacheValue("Cache_Key_CL_Save_Preinstall_Key", preinstallArray)
                    }
                }
            }
        )
        infoDialog.show()
    }
