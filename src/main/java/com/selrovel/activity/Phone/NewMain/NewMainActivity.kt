/*
 * Hosts a single color-control fragment inside new_main_bg_layout and applies the stored locale to
 * its context. On every resume it checks whether the guide screen should open. Back moves the
 * whole task to the background instead of finishing the activity.
 */
package com.selrovel.activity.Phone.NewMain

import android.content.Context
import android.os.Bundle
import com.selrovel.Extension.add
import com.selrovel.R
import com.selrovel.fragment.Phone.ColorController.CLColorControlFragment
import com.selrovel.utils.LanguageUtils
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity

class NewMainActivity : CLBaseActivity<CLNewMainViewModel>() {

    override var viewModel: CLNewMainViewModel = CLNewMainViewModel()
    lateinit var colorFragment: CLColorControlFragment

    override fun layoutId(): Int {
        return R.layout.activity_new_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so it is looked up
        // first. A new one is created and added only when none is found, which avoids stacking
        // duplicates in the container.
        colorFragment = supportFragmentManager.findFragmentById(R.id.new_main_bg_layout) as? CLColorControlFragment
            ?: CLColorControlFragment().also { it.add(R.id.new_main_bg_layout, supportFragmentManager) }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        StaticUtils.shouldStartGuideActivity(this)
    }

    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            super.attachBaseContext(LanguageUtils.setLocal(it))
        }
    }

    override fun configureLocalizedString() {
        super.configureLocalizedString()
    }
}
