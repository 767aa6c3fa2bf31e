/*
 * Lets the user choose between English and Chinese. The current choice is marked with a check
 * image. Tapping a row passes that language's num to LanguageUtils.selectLanguage, shows a toast
 * and closes the screen. Like the other settings screens, it registers with PWMApplication and
 * wraps its base context with the selected locale.
 */
package com.selrovel.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.selrovel.R
import com.selrovel.app.PWMApplication
import com.selrovel.utils.LanguageType
import com.selrovel.utils.LanguageUtils

class LanguageSelectActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_select)
        resetSubview()
        resetSubviewEvent()
        PWMApplication.getInstance().addActivity(this)
    }


    override fun attachBaseContext(base: Context?) {
        // The non-null assertion throws if base is null. The screen's strings come from the locale
        // LanguageUtils applies here.
        super.attachBaseContext(LanguageUtils.setLocal(base!!))
    }

    fun resetSubview() {
        // Any language type other than english marks the Chinese row.
        if (LanguageUtils.getSelectLanguageType() == LanguageType.english) {
            findViewById<ImageView>(R.id.english_sel_img).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.chinese_sel_img).setVisibility(View.INVISIBLE)
        } else {
            findViewById<ImageView>(R.id.english_sel_img).setVisibility(View.INVISIBLE)
            findViewById<ImageView>(R.id.chinese_sel_img).setVisibility(View.VISIBLE)
        }
    }

    fun resetSubviewEvent() {
        findViewById<RelativeLayout>(R.id.english_select).setOnClickListener(View.OnClickListener {
            // The language's num code is passed with this activity as the context. The toast and
            // finish follow right after the call returns.
            LanguageUtils.selectLanguage(LanguageType.english.num, this@LanguageSelectActivity)
            Toast.makeText(this@LanguageSelectActivity, this@LanguageSelectActivity.resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            finish()
        })
        findViewById<RelativeLayout>(R.id.chinese_select).setOnClickListener(View.OnClickListener {
            LanguageUtils.selectLanguage(LanguageType.chinese.num, this@LanguageSelectActivity)
            Toast.makeText(this@LanguageSelectActivity, this@LanguageSelectActivity.resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            finish()
        })
        // The back image closes the screen without changing the language.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(View.OnClickListener { finish() })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
