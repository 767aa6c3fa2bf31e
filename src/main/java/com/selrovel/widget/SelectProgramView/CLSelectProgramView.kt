/*
 * Inflates a row layout into this ConstraintLayout and fills it from a CLProgramOperationType: its
 * image, title and description. Callers call initialize first. It stores the type and draws the
 * unselected style. After that, assigning isSelect switches the background and check icon between
 * the two styles. configureLocalizedString re-reads the texts and image from the stored type.
 */
package com.selrovel.widget.SelectProgramView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.CLProgramOperationType

class CLSelectProgramView(ctx: Context, attributeSet: AttributeSet) :
    ConstraintLayout(ctx, attributeSet) {
    /**
     * Defaults to wifi, so calling configureLocalizedString before initialize shows the wifi
     * entry.
     */
    var type: CLProgramOperationType = CLProgramOperationType.wifi
    var isSelect: Boolean = false
        set(value) {
            field = value
            if (isSelect) {
                selected()
            } else {
                unSelected()
            }
        }

    init {
        // Attaches the inflated children to this view itself, which is why the findViewById calls
        // below can reach them.
        LayoutInflater.from(ctx).inflate(R.layout.custom_select_program_view, this)
    }

    fun initialize(itemType: CLProgramOperationType) {
        type = itemType
        findViewById<ImageView>(R.id.select_program_content_img).setImageResource(itemType.img)
        findViewById<TextView>(R.id.select_program_main_txt).text = context.getString(itemType.title)
        findViewById<TextView>(R.id.select_program_deputy_txt).text =
            context.getString(itemType.desTitle)
        // Draws the unselected style without writing isSelect, so the field keeps whatever value
        // it had.
        unSelected()
    }

    fun selected() {
        val bgLayout = findViewById<ConstraintLayout>(R.id.select_program_bg_layout)
        // Only the two colors differ from unSelected; the 16 and 1 arguments are the same in both
        // styles.
        bgLayout.setCornerRadius(
            16,
            context.getColor(R.color.slider_bg),
            context.getColor(R.color.theme_blue),
            1
        )
        findViewById<ImageView>(R.id.select_program_select_img).setImageResource(R.drawable.ic_common_selected_blue)
    }

    fun unSelected() {
        val bgLayout = findViewById<ConstraintLayout>(R.id.select_program_bg_layout)
        bgLayout.setCornerRadius(
            16,
            context.getColor(R.color.effect_seg_bg),
            context.getColor(R.color.sep_line),
            1
        )
        findViewById<ImageView>(R.id.select_program_select_img).setImageResource(R.drawable.ic_common_unselected_blue)
    }

    /**
     * Re-resolves title and desTitle through context.getString, so calling it after the app's
     * locale changes refreshes the texts for the stored type.
     */
    fun configureLocalizedString() {
        findViewById<ImageView>(R.id.select_program_content_img).setImageResource(type.img)

        findViewById<TextView>(R.id.select_program_main_txt).text = context.getString(type.title)
        findViewById<TextView>(R.id.select_program_deputy_txt).text =
            context.getString(type.desTitle)
    }
}
