/*
 * Holds the title, value and arrow image views of one settings row, each looked up by ID once when
 * the holder is created.
 */
package com.selrovel.utils.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R

class CLSettingsArrowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: TextView = view.findViewById(R.id.settings_arrow_title_txt)
    val valueTxt: TextView = view.findViewById(R.id.settings_arrow_value_txt)
    val arrowImg: ImageView = view.findViewById(R.id.settings_arrow_arrow_img)
}
