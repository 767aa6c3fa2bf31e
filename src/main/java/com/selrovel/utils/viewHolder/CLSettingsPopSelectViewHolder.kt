/*
 * Caches the title text and pop-up button of one settings row, each found by ID once when the
 * holder is built.
 */
package com.selrovel.utils.viewHolder

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R

class CLSettingsPopSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: TextView = view.findViewById(R.id.settings_pop_select_title_txt)
    val popBtn: Button = view.findViewById(R.id.settings_pop_select_btn)
}
