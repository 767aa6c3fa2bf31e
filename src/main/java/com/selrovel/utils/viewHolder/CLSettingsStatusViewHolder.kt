/*
 * Caches a settings row's title and value texts, each looked up by ID once when the holder is
 * created.
 */
package com.selrovel.utils.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R

class CLSettingsStatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: TextView = view.findViewById(R.id.settings_status_title_txt)
    val valueTxt: TextView = view.findViewById(R.id.settings_status_value_txt)
}
