/*
 * Caches the single title text of a settings section header, found by ID once at construction.
 */
package com.selrovel.utils.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R

class CLSettingsSectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: TextView = view.findViewById(R.id.settings_section_header_title_txt)
}
