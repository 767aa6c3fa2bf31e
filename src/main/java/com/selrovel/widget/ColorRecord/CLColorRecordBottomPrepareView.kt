/*
 * Inflates the color-record bottom control bar and forwards its taps to a
 * CLColorRecordBottomPrepareViewDelegate. The view is passive until initialize is called. That
 * call wires the start and area buttons. It installs a segment-group delegate that turns the
 * chosen index into a CLColorRecordMediaType, swaps the start button's icon for Photo versus any
 * other type, and then reports the type. Finally it fills the photo and video radio labels from
 * each type's title resource.
 */
package com.selrovel.widget.ColorRecord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.utils.CLColorRecordMediaType
import com.selrovel.widget.Button.CLCustomArrowBtn
import com.selrovel.widget.Segment.CLSegmentedGroup
import com.selrovel.widget.Segment.CLSegmentedGroupDelegate

class CLColorRecordBottomPrepareView(context: Context, attributes: AttributeSet): ConstraintLayout(context, attributes) {

    var delegate: CLColorRecordBottomPrepareViewDelegate? = null

    init {
        // Passing this as the root attaches the layout's children to this ConstraintLayout, which
        // is why the later findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_c_l_color_record_bottom_prepare,this)
    }

    fun initialize(delegate: CLColorRecordBottomPrepareViewDelegate) {
        this.delegate = delegate
        findViewById<ImageView>(R.id.record_start_btn).setOnClickListener {
            // The lambdas capture the initialize parameter, not the delegate field, so assigning
            // the field later does not redirect these taps.
            delegate.startClick()
        }
        findViewById<CLCustomArrowBtn>(R.id.area_option_view).setOnClickListener {
            delegate.areaBtnClick()
        }
        findViewById<CLSegmentedGroup>(R.id.record_bottom_prepare_type_seg).delegate = object : CLSegmentedGroupDelegate {
            override fun checkedChange(index: Int) {
                var type: CLColorRecordMediaType = CLColorRecordMediaType.findByValue(index)
                // The icon is changed before segClick, so the button already shows the new type
                // when the delegate runs.
                if (type == CLColorRecordMediaType.Photo) {
                    findViewById<ImageView>(R.id.record_start_btn).setImageResource(R.mipmap.icon_common_color_pick_chosen)
                } else {
                    findViewById<ImageView>(R.id.record_start_btn).setImageResource(R.mipmap.common_color_record_start)
                }
                delegate.segClick(type)
            }
        }
        configureLocalizedString()
    }

    fun configureLocalizedString() {
        findViewById<RadioButton>(R.id.record_bottom_prepare_type_seg_photo).text = context.getString(CLColorRecordMediaType.Photo.title)
        findViewById<RadioButton>(R.id.record_bottom_prepare_type_seg_video).text = context.getString(CLColorRecordMediaType.Video.title)
    }
}
