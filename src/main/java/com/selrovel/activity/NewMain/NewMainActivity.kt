/*
 * Hosts a color control fragment on the main screen and runs a background heartbeat for the
 * Bluetooth link while the activity lives. onCreate adds the fragment into new_main_bg_layout and
 * starts a Timer whose task runs every 500 ms on the timer's own thread. onDestroy cancels that
 * timer before calling super. onResume checks whether the guide screen should be opened. Back
 * moves the task to the background instead of finishing the activity.
 */
package com.selrovel.activity.NewMain

import android.content.Context
import android.os.Bundle
import com.selrovel.Extension.add
import com.selrovel.R
import com.selrovel.fragment.ColorController.CLColorControlFragment
import com.selrovel.manager.BlueManager
import com.selrovel.utils.LanguageUtils
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLBaseActivity
import java.util.Timer
import java.util.TimerTask

class NewMainActivity : CLBaseActivity<CLNewMainViewModel>() {

    override var viewModel = CLNewMainViewModel()

    private lateinit var timer: Timer

    lateinit var colorFragment: CLColorControlFragment

    override fun configureLocalizedString() {
        super.configureLocalizedString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Fragment
        colorFragment = CLColorControlFragment()
        colorFragment.add(
            R.id.new_main_bg_layout,
            supportFragmentManager
        )

        // Heartbeat check every 500 ms; sends when nothing was sent for 2900 ms
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (BlueManager.getInstance() != null && BlueManager.getInstance().CheckManager()) {
                    // Example: with lastSendTime 1000 and timestamp 3950 the gap is 2950, which is
                    // at least 2900, so a heartbeat goes out; at 3800 the gap is 2800 and nothing
                    // is sent.
                    if (BlueManager.getInstance().timestamp - BlueManager.getInstance().lastSendTime >= 2900) {
                        BlueManager.getInstance().sendheart()
                    }
                }
            }
        }, 0, 500)
    }

    override fun onResume() {
        super.onResume()


        StaticUtils.shouldStartGuideActivity(this)

    }

    override fun onBackPressed() {
        // The activity is not finished, so the timer and fragment stay alive while the task is in
        // the background.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        // Stops all future runs; without it the task would keep firing after the activity is gone.
        timer.cancel()
        super.onDestroy()
    }




    //region 语言设置


    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null, super.attachBaseContext is never called.
        newBase?.let{
            super.attachBaseContext(LanguageUtils.setLocal(newBase))
        }
    }

    //endregion

    override fun layoutId() = R.layout.activity_new_main

    override fun initView(savedInstanceState: Bundle?) {
    }
}
