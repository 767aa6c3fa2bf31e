package com.selrovel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The colour-temperature seek bar of the layouts fragment_tab_cct and fragment_tab_hsi, as its
 * binding class types it. No code opens those layouts or sets more on this view than a SeekBar
 * holds.
 */
class MSeekBarCCT(context: Context, attributeSet: AttributeSet) : SeekBar(context, attributeSet)
