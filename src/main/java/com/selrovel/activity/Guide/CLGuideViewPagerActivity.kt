/*
 * Shows a one-page guide for the current operation mode in a ViewPager2 and closes when the next
 * button is pressed. onCreate builds the adapter, attaches it to the pager, styles the indicator
 * and registers a page-change callback that onDestroy unregisters. The adapter reads
 * CLMainManager.operationType on every count and bind. Bluetooth and wifi each give one page with
 * their own image and tip, and any other mode gives zero pages. The next button finishes the
 * activity and then asks CLMainManager for the next guide step.
 */
package com.selrovel.activity.Guide

import android.content.Context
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

    lateinit var adapter: RecyclerView.Adapter<CLGuideViewPagerActivityViewHolder>
    lateinit var changeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clguide_view_pager)

        // Must run first: adapter and changeCallback are lateinit and are only assigned inside
        // UIConfig.
        UIConfig()
        valueTitleAction()

        bindViewModel()

    }

    //region 初始化
    private fun UIConfig() {
        setupAdapter()

        // setupAdapter has just assigned adapter; reading it before that call would throw
        // UninitializedPropertyAccessException.
        findViewById<ViewPager2>(R.id.guide_activity_view_page).adapter = adapter

        //Config 指示器
        val indicatorView = findViewById<View>(R.id.guide_activity_page_control_0_view)
        // Rounds the indicator with radius 4 and fills it with the theme blue colour.
        indicatorView.setCornerRadius(4, getColor(R.color.theme_blue))

        changeCallback = object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
               // Every selected position sets the same wifi page title, whatever the mode or
               // position.
               findViewById<TextView>(R.id.guide_activity_title_txt).text = getString(R.string.guide_wifi_page1_title)
            }
        }

        findViewById<ViewPager2>(R.id.guide_activity_view_page).registerOnPageChangeCallback(changeCallback)

    }

    private fun setupAdapter() {

        adapter = object: RecyclerView.Adapter<CLGuideViewPagerActivityViewHolder>(){
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CLGuideViewPagerActivityViewHolder {
                return CLGuideViewPagerActivityViewHolder(
                    LayoutInflater.from(this@CLGuideViewPagerActivity)
                        .inflate(R.layout.item_guide_viewpager_content, parent, false)
                )
            }

            override fun onBindViewHolder(holder: CLGuideViewPagerActivityViewHolder, position: Int) {

                // Only bluetooth and wifi bind content; getItemCount returns 0 for other modes, so
                // binding is not reached for them.
                if(CLMainManager.operationType == CLProgramOperationType.bluetooth) {
                    holder.img.setImageResource(R.mipmap.guide_ble_en_page1_step1)
                    holder.titleTxt.text = this@CLGuideViewPagerActivity.getString(R.string.guide_ble_page1_step1_tips)
                }
                else if(CLMainManager.operationType == CLProgramOperationType.wifi) {
                    holder.img.setImageResource(R.mipmap.guide_wifi_en_page1_step1)
                    holder.titleTxt.text = this@CLGuideViewPagerActivity.getString(R.string.guide_wifi_page1_step1_tips)
                }
            }


            override fun getItemCount(): Int {
                // Mirrors the branches in onBindViewHolder: wifi gives 1 page, while an unlisted
                // mode gives 0 and the pager stays empty.
                return if(CLMainManager.operationType == CLProgramOperationType.bluetooth
                    || CLMainManager.operationType == CLProgramOperationType.wifi) 1
                        else 0
            }

        }



    }

    private fun valueTitleAction() {
        findViewById<Button>(R.id.guide_activity_next_btn).setOnClickListener {
            // finish only schedules the close, so sendGuideNextStep still runs within this click.
            finish()
            CLMainManager.sendGuideNextStep()
        }
    }
    //endregion

    //region Data
    override fun onDestroy() {
        super.onDestroy()
        // changeCallback was assigned in UIConfig during onCreate, so it is set by the time the
        // activity is destroyed.
        findViewById<ViewPager2>(R.id.guide_activity_view_page).unregisterOnPageChangeCallback(changeCallback)
    }
    //endregion

    //region 语言设置


    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null, super.attachBaseContext is never called and no base context is
        // attached.
        newBase?.let{
            super.attachBaseContext(LanguageUtils.setLocal(newBase))
        }
    }

    //endregion

    //region ViewModel

    private fun bindViewModel() {

    }
    //endregion

    //internal
    inner class CLGuideViewPagerActivityViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val img = view.findViewById<ImageView>(R.id.item_guide_viewpage_img)
        val titleTxt = view.findViewById<TextView>(R.id.item_guide_viewpage_title_txt)
    }

}
