/*
 * Shows a guide pager whose single page depends on CLMainManager.operationType: a Bluetooth or
 * Wi-Fi image with matching tip text, or no pages for any other type. onCreate builds the adapter
 * and page-change callback, wires the next button, then sets the orientation from a boolean
 * resource. The callback is registered in UIConfig and unregistered in onDestroy. Pressing next
 * closes the screen and calls CLMainManager.sendGuideNextStep. The base context is wrapped by
 * LanguageUtils.setLocal so strings resolve in the chosen language.
 */
package com.selrovel.activity.Phone.Guide

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.manager.CLMainManager
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.LanguageUtils

class CLGuideViewPagerActivity : AppCompatActivity() {
    /**
     * Built in setupAdapter; as a lateinit it must be assigned before UIConfig hands it to the
     * pager.
     */
    lateinit var adapter: RecyclerView.Adapter<CLGuideViewPagerActivityViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clguide_view_pager)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        orientationConfig()
    }

    private fun UIConfig() {
        // Must run before the next line, which reads the lateinit adapter.
        setupAdapter()
        findViewById<ViewPager2>(R.id.guide_activity_view_page).adapter = adapter
        findViewById<View>(R.id.guide_activity_page_control_0_view).setCornerRadius(4, this@CLGuideViewPagerActivity.getColor(R.color.theme_blue))
        changeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selected position gets the same Wi-Fi page title, whatever the operation
                // type.
                findViewById<TextView>(R.id.guide_activity_title_txt).text = this@CLGuideViewPagerActivity.getString(R.string.guide_wifi_page1_title)
            }
        }

        findViewById<ViewPager2>(R.id.guide_activity_view_page).registerOnPageChangeCallback(changeCallback)
    }

    /**
     * Assigned in UIConfig during onCreate and read again in onDestroy to unregister it.
     */
    lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    private fun setupAdapter() {
        adapter = object : RecyclerView.Adapter<CLGuideViewPagerActivityViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CLGuideViewPagerActivityViewHolder {
                val view = LayoutInflater.from(this@CLGuideViewPagerActivity).inflate(R.layout.item_guide_viewpager_content, parent, false)
                return CLGuideViewPagerActivityViewHolder(view)
            }

            override fun onBindViewHolder(holder: CLGuideViewPagerActivityViewHolder, position: Int) {
                // If operationType is neither bluetooth nor wifi, the views keep the layout's
                // defaults; getItemCount returns 0 in that case, so no page is bound anyway.
                if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                    holder.img.setImageResource(R.mipmap.guide_ble_en_page1_step1)
                    holder.titleTxt.text = this@CLGuideViewPagerActivity.getString(R.string.guide_ble_page1_step1_tips)
                } else if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                    holder.img.setImageResource(R.mipmap.guide_wifi_en_page1_step1)
                    holder.titleTxt.text = this@CLGuideViewPagerActivity.getString(R.string.guide_wifi_page1_step1_tips)
                }
            }

            override fun getItemCount(): Int {
                // Bluetooth and Wi-Fi each have one page, so wifi gives 1; any other type leaves
                // the pager empty.
                if (CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                    return 1
                } else if (CLMainManager.operationType == CLProgramOperationType.wifi) {
                    return 1
                } else {
                    return 0
                }
            }
        }
    }

    private fun valueTitleAction() {
        findViewById<Button>(R.id.guide_activity_next_btn).setOnClickListener {
            // The activity finishes before the next step is requested from CLMainManager.
            this@CLGuideViewPagerActivity.finish()
            CLMainManager.sendGuideNextStep()
        }
    }

    inner class CLGuideViewPagerActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img = view.findViewById<ImageView>(R.id.item_guide_viewpage_img)
        val titleTxt = view.findViewById<TextView>(R.id.item_guide_viewpage_title_txt)
    }

    private fun bindViewModel() {

    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the callback registered in UIConfig.
        findViewById<ViewPager2>(R.id.guide_activity_view_page).unregisterOnPageChangeCallback(changeCallback)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.apply {
            // The context returned by LanguageUtils.setLocal becomes the base, so getString calls
            // in this activity use it.
            super.attachBaseContext(LanguageUtils.setLocal(newBase))
        }
    }

    fun orientationConfig() {
        // true locks portrait and false locks landscape; the value comes from resources, so it can
        // differ by configuration.
        requestedOrientation = if (resources.getBoolean(R.bool.protrait_only)) { ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
