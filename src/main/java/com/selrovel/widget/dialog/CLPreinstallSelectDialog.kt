/*
 * Shows a dialog listing the strings in dataList, and each row has a delete button. Row taps go to
 * the supplied AdapterView.OnItemClickListener. A delete press first calls the delegate with the
 * position and the list, then removes that entry from dataList and refreshes the rows. dataList is
 * the caller's own MutableList, so removals made here change the caller's list as well.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.InfoDialogDeleteDelegate

class CLPreinstallSelectDialog(
    context: Context, theme: Int,
    val dataList: MutableList<String>,
    val onClickListener: AdapterView.OnItemClickListener,
    val delegate: InfoDialogDeleteDelegate
) :
    Dialog(context, theme) {

    lateinit var listView: ListView
    lateinit var adapter: CLPreinstallAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.info_dialog)
        // Both back and a touch outside the dialog close it, in addition to the close button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        listView = findViewById<View>(R.id.list) as ListView
        listView.setItemsCanFocus(false)
        adapter = CLPreinstallAdapter()
        listView.adapter = adapter
        listView.onItemClickListener = onClickListener
        findViewById<ConstraintLayout>(R.id.bg_layout).setCornerRadius(
            4,
            context.getColor(R.color.slider_bg)
        )
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
    }

    inner class CLPreinstallAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return dataList?.size!!
        }

        override fun getItem(position: Int): Any? {
            return dataList!![position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses convertView when the list supplies one and inflates info_dialog_item otherwise.
         * It then sets the row text and a delete listener that holds this row's position.
         */
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup?
        ): View? {
            var convertView = convertView
            val lin = LayoutInflater.from(context)
            val itemView = View(context)
            if (convertView == null) {
                convertView = lin.inflate(R.layout.info_dialog_item, parent, false)
            }
            convertView!!.findViewById<TextView>(R.id.Textviewname)
                .setText(dataList!![position])
            val btnDel = convertView.findViewById<Button>(R.id.btn_del)
            // The delegate runs before the removal, so it still sees the entry at position.
            // notifyDataSetChanged then rebuilds the rows, and each later item moves up one place,
            // so removing index 1 from three entries leaves the old index 2 at index 1.
            btnDel.setOnClickListener {
                if (delegate != null) {
                    delegate.onClick(position, dataList)
                    dataList!!.removeAt(position)
                    notifyDataSetChanged()
                }
            }
            return convertView
        }
    }
}
