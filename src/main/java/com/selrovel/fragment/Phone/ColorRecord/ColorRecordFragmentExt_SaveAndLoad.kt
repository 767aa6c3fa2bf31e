/*
 * Keeps named color-record models as a JSON list in one cache entry and lets the user save or pick
 * from it. saveRecord asks for a name, rejects one already stored, puts the current recordModel
 * first in the list and writes it back. loadRecord shows the stored names, applies the chosen
 * model to the preview, and rewrites the cache after a delete. Both functions must use the same
 * key and list type.
 */
package com.selrovel.fragment.Phone.ColorRecord

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.InfoDialogDeleteDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

fun ColorRecordFragment.saveRecord() {
    val context = activity
    val name = requireContext().getString(R.string.save_to_list)
    val hint = requireContext().getString(R.string.name_input)
    saveDialog = CLInputDialog(activity, R.style.loading_dialog, name, hint, 1) { view ->
        val txt = saveDialog.editTxt.text.toString().trim()
        // A blank or whitespace-only name leaves the dialog open and saves nothing.
        if (txt.isEmpty()) {
            return@CLInputDialog
        }
        // 获取数据
        val gson = Gson()
        // A missing cache value becomes "", which Gson parses to null, so control goes to the else
        // branch.
        val str = StaticUtils.getCacheValue("chromalink_save_color_record_arr_key") as? String ?: ""
        val type = object : TypeToken<MutableList<CLRecordColorModel?>?>() {}.type
        val arr: MutableList<CLRecordColorModel>? = gson.fromJson(str, type)
        if (arr != null && arr.size > 0) {
            for (model in arr) {
                // The comparison is exact, so "Red" and "red" count as different names.
                if (model.name == txt) {
                    Toast.makeText(context, R.string.preset_name_already_exist, Toast.LENGTH_SHORT).show()
                    return@CLInputDialog
                }
            }
            recordModel?.let {
                it.name = txt
                // Index 0 puts the newest save first, and loadRecord lists names in this order.
                arr.add(0, it)
            }
            val saveStr = gson.toJson(arr)
            StaticUtils.saveCacheValue("chromalink_save_color_record_arr_key", saveStr)
        } else {
            val newArr = ArrayList<CLRecordColorModel>()
            recordModel?.let {
                it.name = txt
                newArr.add(0, it)
            }
            val saveStr = gson.toJson(newArr)
            StaticUtils.saveCacheValue("chromalink_save_color_record_arr_key", saveStr)
        }
        view.CloseKeyboard()
        saveDialog.dismiss()
        // Reached only after a write; blank or duplicate names return before this line.
        recordState = CLColorRecordState.finish
    }
    saveDialog.show()
}

fun ColorRecordFragment.loadRecord() {
    val gson = Gson()
    val str = StaticUtils.getCacheValue("chromalink_save_color_record_arr_key") as? String ?: ""
    val type = object : TypeToken<MutableList<CLRecordColorModel?>?>() {}.type
    // Both dialog callbacks capture arr, so a deletion changes the list that later taps index
    // into.
    val arr: MutableList<CLRecordColorModel>? = gson.fromJson(str, type)
    var strArr = ArrayList<String>()
    if (arr != null) {
        for (data in arr) {
            strArr.add(data.name)
        }
    }
    activity
    infoDialog = CLPreinstallSelectDialog(
        requireContext(),
        R.style.loading_dialog,
        strArr,
        { parent, view, i, l ->
            if (arr != null && arr.size > i) {
                recordModel = arr[i]
                // Recording stops before the preview is set up with the loaded model.
                stopRecord()
                recordPreviewView.UIConfig(recordModel!!)
                view?.CloseKeyboard()
                infoDialog.dismiss()
            }
        },
        object : InfoDialogDeleteDelegate {
            override fun onClick(position: Int, dataList: List<String>) {
                if (arr != null && arr.size > position) {
                    // Removing by position works because strArr was built in the same order as
                    // arr.
                    arr.removeAt(position)
                }
                // If arr is null this writes "null", which the next load reads back as null.
                val saveArrStr = gson.toJson(arr)
                StaticUtils.saveCacheValue("chromalink_save_color_record_arr_key", saveArrStr)
            }
        })
    infoDialog.show()
}
