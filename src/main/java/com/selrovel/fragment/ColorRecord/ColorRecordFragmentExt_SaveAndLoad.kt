/*
 * Lets the user name and store the current color record, and later pick or delete stored records.
 * Both functions share one JSON array of CLRecordColorModel kept in the cache under
 * CL_Save_Color_Record_Arr_Key. saveRecord reads that array, prepends the fragment's recordModel
 * and writes it back. loadRecord reads the array once and shows its names in a selection dialog;
 * picking an entry assigns recordModel and previews it, and deleting one removes it and rewrites
 * the array.
 */
package com.selrovel.fragment.ColorRecord

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.R
import com.selrovel.model.CLRecordColorModel
import com.selrovel.utils.CLColorRecordState
import com.selrovel.utils.InfoDialogDeleteDelegate
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.const_.CL_Save_Color_Record_Arr_Key
import com.selrovel.utils.static_utils.getCacheValue
import com.selrovel.utils.static_utils.saveCacheValue
import com.selrovel.widget.dialog.CLInputDialog
import com.selrovel.widget.dialog.CLPreinstallSelectDialog

fun ColorRecordFragment.saveRecord(){
    val context = this.activity_2
    val title = requireContext().getString(R.string.save_to_list)
    val name = requireContext().getString(R.string.name_input)
    // Runs on the dialog's confirm button. A name that is blank after trimming, or already used,
    // returns early and leaves the dialog open, so recordState only becomes finish after a write.
    val listener = View.OnClickListener{
        val nameTxt: String = this.saveDialog.editTxt.text.toString().trim()
        if( nameTxt.isEmpty() ){
            return@OnClickListener
        }
        val gson = Gson()
        var cacheRecordArrStrObj = StaticUtils.getCacheValue(CL_Save_Color_Record_Arr_Key )
        // A missing or non-String cache value falls back to an empty string, which Gson parses to
        // null, sending control to the else branch.
        val cacheRecordArrStr = if(cacheRecordArrStrObj is String)cacheRecordArrStrObj else ""
        val value = object: TypeToken<List<CLRecordColorModel>>() {}.type
        val colorRecordArr: MutableList< CLRecordColorModel >? = gson.fromJson(cacheRecordArrStr, value )
        if (colorRecordArr != null && colorRecordArr.isNotEmpty() ){
            // Names are compared exactly, so a preset whose name differs only in case counts as a
            // different preset.
            for( model in colorRecordArr ){
                if (model.name == nameTxt) {
                    val tipMsg = R.string.preset_name_already_exist
                    Toast.makeText(context, tipMsg, Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
            }
            val recordModel = this.recordModel
            if(recordModel != null){
                recordModel.name = nameTxt
                // Index 0 keeps the newest record first: saving C over stored [A, B] writes [C, A,
                // B]. With no recordModel, the list is rewritten unchanged and the dialog still
                // closes.
                colorRecordArr.add(0, recordModel)
            }
            var colorRecordArrStr = gson.toJson(colorRecordArr)
            StaticUtils.saveCacheValue(CL_Save_Color_Record_Arr_Key, colorRecordArrStr)
        }else{
            val colorRecordArr: MutableList<CLRecordColorModel> = mutableListOf()
            val recordModel = this.recordModel
            if(recordModel != null){
                recordModel.name = nameTxt
                colorRecordArr.add(0, recordModel)
            }
            var colorRecordArrStr = gson.toJson(colorRecordArr)
            StaticUtils.saveCacheValue(CL_Save_Color_Record_Arr_Key, colorRecordArrStr)
        }
        CloseKeyboard(it)
        this.saveDialog.dismiss()
        this.recordState = CLColorRecordState.finish
    }
    this.saveDialog = CLInputDialog(context, R.style.loading_dialog, title, name, 1, listener)
    this.saveDialog.show()
}

fun ColorRecordFragment.loadRecord(){
    val gson = Gson()
    var cacheRecordArrStrObj = StaticUtils.getCacheValue(CL_Save_Color_Record_Arr_Key )
    val cacheRecordArrStr = if(cacheRecordArrStrObj is String)cacheRecordArrStrObj else ""
    val value = object: TypeToken<List<CLRecordColorModel>>() {}.type
    val recordArr: MutableList< CLRecordColorModel >? = gson.fromJson(cacheRecordArrStr, value )
    // Names are collected in stored order, so a dialog position indexes the same entry in
    // recordArr.
    val recordNameArr: MutableList< String > = mutableListOf()
    if (recordArr != null){
        for( model in recordArr ){
            recordNameArr.add(model.name)
        }
    }
    this.activity_2
    val context = requireContext()
    // Picking an entry stops any recording before the preview view is configured with the chosen
    // model; the size check ignores positions past the end of the list.
    val listener = AdapterView.OnItemClickListener { parent, view, position, id ->
        if (recordArr!!.size > position){
            this.recordModel = recordArr[position]
            this.stopRecord()
            this.recordPreviewView.UIConfig(this.recordModel!!)
            if (view != null) {
                CloseKeyboard(view)
            }
            infoDialog.dismiss()
        }
    }
    val deleteDelegate = object: InfoDialogDeleteDelegate(){
        // Removes the entry from the same local recordArr that the pick listener reads, so later
        // picks in this dialog stay aligned, then persists the whole shortened array.
        override fun onClick(position: Int, dataList: MutableList<String>) {
            if (recordArr!!.size > position){
                recordArr!!.removeAt(position)
            }
            val newRecordArrStr = gson.toJson(recordArr)
            StaticUtils.saveCacheValue(CL_Save_Color_Record_Arr_Key, newRecordArrStr)
        }
    }
    this.infoDialog = CLPreinstallSelectDialog(context, R.style.loading_dialog, recordNameArr, listener, deleteDelegate )
    this.infoDialog.show()

}
