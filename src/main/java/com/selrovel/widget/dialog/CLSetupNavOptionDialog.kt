/*
 * Shows a small popup menu pinned near the top-left of the screen with three rows: intensity, add,
 * and a blackout/awakening toggle. The intensity and toggle rows are filled once in onCreate from
 * CLFixtureManager's current state, so they do not update while the dialog stays open. A tap on
 * any row reports index 0, 1 or 2 to the delegate and then closes the dialog.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.StaticUtils

class CLSetupNavOptionDialog(context: Context, val delegate: CLSetupNavOptionDialogDelegate):
    Dialog(context, R.style.loading_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_setup_nav_option)
        val window = this.window
        val display = window?.windowManager?.defaultDisplay
        display?.let {
            val width = it.width
            val params = window?.attributes
            // Shift the 180dp-wide dialog from the centre to 8dp from the left edge, 60dp from the top
            params?.x = -((width - StaticUtils.dp2px(180)) / 2) + StaticUtils.dp2px(8)
            params?.y = StaticUtils.dp2px(60)
            window?.attributes = params
        }
        // With only TOP gravity the dialog stays centred horizontally, so x is an offset from the
        // centre while y is measured down from the top edge.
        window?.setGravity(Gravity.TOP)
        // Exactly 100 prints as "100%" and anything else gets one decimal, so 42.5 shows "42.5%"
        // and 99.96 rounds to "100.0%".
        val intensityText = if (CLFixtureManager.intensity == 100.0f) "100%" else String.format("%.1f%%", CLFixtureManager.intensity)
        findViewById<TextView>(R.id.nav_option_light_title_txt).text = "${context.getString(R.string.intensity)} $intensityText"

        // The row offers the opposite of the current state: "awakening" with an untinted icon
        // during blackout, otherwise "blackout" with a tinted icon.
        if (CLFixtureManager.isBlackout) {
            findViewById<TextView>(R.id.nav_option_block_title_txt).text = "${context.getString(R.string.awakening)}"
            findViewById<ImageView>(R.id.nav_option_block_img).clearColorFilter()
        } else {
            findViewById<TextView>(R.id.nav_option_block_title_txt).text = "${context.getString(R.string.blackout)}"
            findViewById<ImageView>(R.id.nav_option_block_img).setColorFilter(context.getColor(R.color.deputy_title))
        }

        // The delegate is called before dismiss, so it runs while the dialog is still showing.
        findViewById<ConstraintLayout>(R.id.nav_option_light_bg_layout).setOnClickListener {
            delegate.selected(0)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.nav_option_add_bg_layout).setOnClickListener {
            delegate.selected(1)
            this.dismiss()
        }
        findViewById<ConstraintLayout>(R.id.nav_option_block_bg_layout).setOnClickListener {
            delegate.selected(2)
            this.dismiss()
        }
    }
}
