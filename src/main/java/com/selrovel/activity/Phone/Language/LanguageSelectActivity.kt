/*
 * Shows a two-option language picker, marking the stored language with a check image. Tapping a
 * row stores English or Chinese through LanguageUtils, shows a success toast and closes the
 * screen. The context is wrapped with the stored locale before creation, so the layout's strings
 * follow that choice.
 */
package com.selrovel.activity.Phone.Language

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.selrovel.R
import com.selrovel.utils.LanguageType
import com.selrovel.utils.LanguageUtils

class LanguageSelectActivity :
    AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_language_select)

        resetSubview()
        resetSubviewEvent()
    }

    override fun attachBaseContext(base: Context?) {
        // base is force-unwrapped, so a null context throws here instead of skipping the locale
        // wrap as NewMainActivity does.
        super.attachBaseContext(
            LanguageUtils.setLocal(
                base!!
            )
        )
    }

    fun resetSubview() {
        // Any type other than english, including chinese, falls to the else branch and marks the
        // Chinese row.
        if (LanguageUtils.getSelectLanguageType() == LanguageType.english) {
            findViewById<ImageView>(R.id.english_sel_img).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.chinese_sel_img).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.english_sel_img).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.chinese_sel_img).visibility = View.VISIBLE
        }
    }

    fun resetSubviewEvent() {
        findViewById<RelativeLayout>(R.id.english_select).setOnClickListener {
            // The enum's num value is what gets stored, and the screen closes right after, so the
            // check marks are not refreshed here.
            LanguageUtils.selectLanguage(LanguageType.english.num, this)
            Toast.makeText(this, resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            finish()
        }

        findViewById<RelativeLayout>(R.id.chinese_select).setOnClickListener {
            LanguageUtils.selectLanguage(LanguageType.chinese.num, this)
            Toast.makeText(this, resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            finish()
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }
}
