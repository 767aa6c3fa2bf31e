/*
 * Caches a settings row's title text and switch control, each found by ID once when the holder is
 * built.
 */
package com.selrovel.utils.viewHolder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R

class CLSettingsSwitchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleTxt: TextView = view.findViewById(R.id.settings_switch_title_txt)
    val switch: SwitchCompat = view.findViewById(R.id.settings_switch_switch)
}
