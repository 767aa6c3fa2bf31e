/*
 * Shows the fan mode choices (auto, off, low, medium, full) and marks the one that matches
 * BlueManager's current fanType. Tapping a row sends that mode's code through setFanMsg, stores it
 * with setFanType, shows a success toast and closes the screen. The activity registers itself with
 * PWMApplication when it is created. Its base context is wrapped by LanguageUtils so its text
 * follows the selected language.
 */
package com.selrovel.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.selrovel.R
import com.selrovel.app.PWMApplication
import com.selrovel.manager.BlueManager
import com.selrovel.utils.LanguageUtils

class FanModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fan_mode)
        resetSubView()
        resetSubViewEvent()
        // The activity is added to the application's activity list once it has been created.
        PWMApplication.getInstance().addActivity(this)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * All marks are hidden first, then at most one is shown. If fanType matches none of the five
     * codes, no row is marked.
     */
    fun resetSubView() {
        hideAllSelImg()
        val fanType = BlueManager.getInstance().fanType
        // Each branch compares the stored integer fanType with one FanType entry's code.
        if (fanType == BlueManager.FanType.kFanModeTypeAuto.code) {
            findViewById<ImageView>(R.id.fan_auto_sel_img).setVisibility(View.VISIBLE)
        } else if (fanType == BlueManager.FanType.kFanModeTypeOff.code) {
            findViewById<ImageView>(R.id.fan_off_sel_img).setVisibility(View.VISIBLE)
        } else if (fanType == BlueManager.FanType.kFanModeTypeLow.code) {
            findViewById<ImageView>(R.id.fan_low_sel_img).setVisibility(View.VISIBLE)
        } else if (fanType == BlueManager.FanType.kFanModeTypeMedium.code) {
            findViewById<ImageView>(R.id.fan_middle_sel_img).setVisibility(View.VISIBLE)
        } else if (fanType == BlueManager.FanType.kFanModeTypeFull.code) {
            findViewById<ImageView>(R.id.fan_full_sel_img).setVisibility(View.VISIBLE)
        }
    }

    fun resetSubViewEvent() {
        findViewById<ConstraintLayout>(R.id.fan_auto_view).setOnClickListener(View.OnClickListener {
            // setFanMsg runs before setFanType with the same code. The marks are not redrawn
            // because the screen closes; the next opening reads the stored fanType again.
            BlueManager.getInstance().setFanMsg(BlueManager.FanType.kFanModeTypeAuto.code)
            BlueManager.getInstance().setFanType(BlueManager.FanType.kFanModeTypeAuto.code)
            // The toast text comes from this activity's resources, which are already wrapped with
            // the chosen locale.
            Toast.makeText(this@FanModeActivity, this@FanModeActivity.resources.getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        })
        findViewById<ConstraintLayout>(R.id.fan_off_view).setOnClickListener(View.OnClickListener {
            BlueManager.getInstance().setFanMsg(BlueManager.FanType.kFanModeTypeOff.code)
            BlueManager.getInstance().setFanType(BlueManager.FanType.kFanModeTypeOff.code)
            Toast.makeText(this@FanModeActivity, this@FanModeActivity.resources.getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        })
        findViewById<ConstraintLayout>(R.id.fan_low_view).setOnClickListener(View.OnClickListener {
            BlueManager.getInstance().setFanMsg(BlueManager.FanType.kFanModeTypeLow.code)
            BlueManager.getInstance().setFanType(BlueManager.FanType.kFanModeTypeLow.code)
            Toast.makeText(this@FanModeActivity, this@FanModeActivity.resources.getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        })
        findViewById<ConstraintLayout>(R.id.fan_middle_view).setOnClickListener(View.OnClickListener {
            BlueManager.getInstance().setFanMsg(BlueManager.FanType.kFanModeTypeMedium.code)
            BlueManager.getInstance().setFanType(BlueManager.FanType.kFanModeTypeMedium.code)
            Toast.makeText(this@FanModeActivity, this@FanModeActivity.resources.getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        })
        findViewById<ConstraintLayout>(R.id.fan_full_view).setOnClickListener(View.OnClickListener {
            BlueManager.getInstance().setFanMsg(BlueManager.FanType.kFanModeTypeFull.code)
            BlueManager.getInstance().setFanType(BlueManager.FanType.kFanModeTypeFull.code)
            Toast.makeText(this@FanModeActivity, this@FanModeActivity.resources.getString(R.string.success), Toast.LENGTH_SHORT).show()
            finish()
        })
        // The back image only closes the screen and changes no fan setting.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener { finish() })
    }

    fun hideAllSelImg() {
        // INVISIBLE keeps each mark's space, so the rows do not shift when the selection changes.
        findViewById<ImageView>(R.id.fan_auto_sel_img).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.fan_off_sel_img).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.fan_low_sel_img).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.fan_middle_sel_img).setVisibility(View.INVISIBLE)
        findViewById<ImageView>(R.id.fan_full_sel_img).setVisibility(View.INVISIBLE)
    }

    /**
     * Only a non-null context is wrapped with LanguageUtils.setLocal and passed to super.
     */
    protected override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(LanguageUtils.setLocal(newBase))
        }
    }
}
