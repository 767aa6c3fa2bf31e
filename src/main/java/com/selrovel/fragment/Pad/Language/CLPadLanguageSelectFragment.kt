/*
 * Lets the user pick English or Chinese: on setup it marks the current choice with a check image,
 * and each row's click stores the new language, confirms with a toast and closes the fragment.
 * initView needs the view to exist, since both helpers call requireView.
 */
package com.selrovel.fragment.Pad.Language

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.selrovel.Extension.remove
import com.selrovel.R
import com.selrovel.utils.LanguageType
import com.selrovel.utils.LanguageUtils
import com.selrovel.utils.mvvmBase.CLBaseFragment

class CLPadLanguageSelectFragment : CLBaseFragment<CLPadLanguageSelectViewModel>() {

    override var viewModel = CLPadLanguageSelectViewModel()
    override fun layoutId(): Int { return R.layout.fragment_pad_cl_language_select }
    override fun configureLocalizedString() { }
    override fun initView(savedInstanceState: Bundle?) {

        resetSubview()
        resetSubviewEvent()
    }

    /**
     * Any language type other than english shows the Chinese check, so exactly one of the two
     * images is visible.
     */
    fun resetSubview() {

        if (LanguageUtils.getSelectLanguageType() == LanguageType.english) {

            requireView().findViewById<ImageView>(R.id.english_sel_img).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.chinese_sel_img).visibility = View.INVISIBLE
        } else {

            requireView().findViewById<ImageView>(R.id.english_sel_img).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.chinese_sel_img).visibility = View.VISIBLE
        }
    }

    /**
     * Each language row saves its choice and shows the toast before calling remove(), so the
     * context is used while the fragment is still in place; the back arrow only closes it without
     * changing the language.
     */
    fun resetSubviewEvent() {

        requireView().findViewById<RelativeLayout>(R.id.english_select).setOnClickListener {

            LanguageUtils.selectLanguage(LanguageType.english.num, requireContext())
            Toast.makeText(requireContext(), resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            remove()
        }

        requireView().findViewById<RelativeLayout>(R.id.chinese_select).setOnClickListener {

            LanguageUtils.selectLanguage(LanguageType.chinese.num, requireContext())
            Toast.makeText(requireContext(), resources.getString(R.string.setting_language_success), Toast.LENGTH_SHORT).show()
            remove()
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            remove()
        }
    }
}
