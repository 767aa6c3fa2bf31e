package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The intensity seek bar of the layouts fragment_tab_cct, _gel, _hsi, _sk and _source, as its
 * binding class types it. No code opens those layouts or sets more on this view than a SeekBar
 * holds.
 */
class MSeekBarLight(context: Context, attributeSet: AttributeSet) : SeekBar(context, attributeSet)
