/*
 * A step progress bar with four connector lines, five step icons and five titles, looked up once
 * at inflation and kept in index-ordered lists. reset restyles every element from a zero-based
 * current-step index and an optional list of titles.
 */
package com.selrovel.widget.Manually.AddManuallyStepView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R

class CLAddManuallyStepView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {
    /**
     * Line i is drawn solid once step exceeds i, and dotted otherwise.
     */
    var lineList: List<View> = listOf()
    var imgList: List<ImageView> = listOf()
    var titleList: List<TextView> = listOf()

    init {
        View.inflate(context, R.layout.layout_add_manually_step, this)

        lineList = listOf(findViewById(R.id.add_manually_line_0),
            findViewById(R.id.add_manually_line_1), findViewById(R.id.add_manually_line_2),
            findViewById(R.id.add_manually_line_3))

        imgList = listOf(findViewById(R.id.add_manually_step_0_img),
            findViewById(R.id.add_manually_step_1_img), findViewById(R.id.add_manually_step_2_img),
            findViewById(R.id.add_manually_step_3_img), findViewById(R.id.add_manually_step_4_img))

        titleList = listOf(findViewById(R.id.add_manually_step_0_title_txt),
            findViewById(R.id.add_manually_step_1_title_txt), findViewById(R.id.add_manually_step_2_title_txt),
            findViewById(R.id.add_manually_step_3_title_txt), findViewById(R.id.add_manually_step_4_title_txt))
    }

    fun reset(step: Int, titleStringList: List<String>) {
        lineList.indices.forEach {
            if (step > it) {
                // Clearing the background resource first removes the dotted drawable before the
                // solid color is set.
                lineList[it].setBackgroundResource(0)
                lineList[it].setBackgroundColor(context.getColor(R.color.theme_blue))
            }
            else {
                lineList[it].setBackgroundResource(R.drawable.shape_add_manually_dotted_line)
            }
        }

        imgList.indices.forEach {
            if (step == it) {
                imgList[it].setImageResource(R.mipmap.manually_current)
            }
            else if (step > it) {
                imgList[it].setImageResource(R.mipmap.manually_finish)
            }
            else {
                imgList[it].setImageResource(R.mipmap.manually_normal)
            }
        }

        titleList.indices.forEach {
            // The current step's title is blank. When titleStringList is shorter than the list of
            // titles, the extra titles are cleared instead of raising an index error.
            if (step > it && titleStringList.size > it) {
                titleList[it].text = titleStringList[it]
            }
            else {
                titleList[it].text = ""
            }
        }
    }

}
