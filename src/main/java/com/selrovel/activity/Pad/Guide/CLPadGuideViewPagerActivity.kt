/*
 * Shows a one-page ViewPager2 guide whose image and tip depend on whether
 * CLMainManager.operationType is Bluetooth or Wi-Fi. A Next button closes the activity and tells
 * CLMainManager to advance the guide. onCreate inflates the layout, builds and attaches the
 * adapter, registers a page-change callback, wires the button and fixes the orientation. onDestroy
 * unregisters that callback, so UIConfig must have run first for the lateinit field to be set.
 */
package com.selrovel.activity.Pad.Guide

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

class CLPadGuideViewPagerActivity : AppCompatActivity() {
    
    /**
     * Assigned in setupAdapter, which UIConfig calls before handing the adapter to the pager.
     */
    lateinit var adapter: RecyclerView.Adapter<CLPadGuideViewPagerActivityViewHolder>
    
    inner class CLPadGuideViewPagerActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img =  view.findViewById<ImageView>(R.id.item_guide_viewpage_img)
        val titleTxt = view.findViewById<TextView>(R.id.item_guide_viewpage_title_txt)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clpad_guide_view_pager)
        UIConfig()
        valueTitleAction()
        bindViewModel()
        orientationConfig()
        
    }
    
    private fun UIConfig(){
        setupAdapter()
        findViewById<ViewPager2>(R.id.guide_activity_view_page).adapter = adapter
        // Tints the first page indicator with the theme blue and gives it a 4 dp corner radius.
        findViewById<View>(R.id.guide_activity_page_control_0_view).setCornerRadius(4,getColor(R.color.theme_blue))
        // Every page selection sets the heading to the Wi-Fi page-one title string, whatever the
        // operation type.
        changeCallback = object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.guide_activity_title_txt).text = getString(R.string.guide_wifi_page1_title)
            }
        }
        changeCallback.let {
            findViewById<ViewPager2>(R.id.guide_activity_view_page).registerOnPageChangeCallback(it)
        }
    }
    
    private fun setupAdapter(){
        adapter = object : RecyclerView.Adapter<CLPadGuideViewPagerActivityViewHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CLPadGuideViewPagerActivityViewHolder {
                // attachToRoot is false because the pager's RecyclerView adds the item view
                // itself.
                return CLPadGuideViewPagerActivityViewHolder(LayoutInflater.from(this@CLPadGuideViewPagerActivity).inflate(R.layout.item_guide_viewpager_content,parent,false))
            }
            override fun onBindViewHolder(holder: CLPadGuideViewPagerActivityViewHolder, position: Int) {
                if (CLMainManager.operationType == CLProgramOperationType.bluetooth){
                    holder.img.setImageResource(R.mipmap.guide_ble_en_page1_step1)
                    holder.titleTxt.text = this@CLPadGuideViewPagerActivity.getString(R.string.guide_ble_page1_step1_tips)
                }else if (CLMainManager.operationType == CLProgramOperationType.wifi){
                    holder.img.setImageResource(R.mipmap.guide_wifi_en_page1_step1)
                    holder.titleTxt.text = this@CLPadGuideViewPagerActivity.getString(R.string.guide_wifi_page1_step1_tips)
                }
            }
            override fun getItemCount(): Int {
                // Returns one page for Bluetooth or Wi-Fi and zero otherwise; with zero,
                // onBindViewHolder is never called and the pager stays empty.
                return if (CLMainManager.operationType == CLProgramOperationType.bluetooth || CLMainManager.operationType == CLProgramOperationType.wifi){
                    1
                } else{
                    0
                }
            }
        }
    }
    
    lateinit var changeCallback: ViewPager2.OnPageChangeCallback
    
    private fun valueTitleAction(){
        // The activity finishes before the manager is told to move on, so the next guide step
        // starts while this screen is already closing.
        findViewById<Button>(R.id.guide_activity_next_btn).setOnClickListener { 
            finish()
            CLMainManager.sendGuideNextStep()
        }
    }
    
    private fun bindViewModel(){
    }
    
    
    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the pager from holding the callback, which captures this activity,
        // after destruction.
        this.changeCallback.let { findViewById<ViewPager2>(R.id.guide_activity_view_page).unregisterOnPageChangeCallback(it) }
    }
    
    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced with the one LanguageUtils.setLocal returns, so resources
        // load in the chosen language.
        newBase?.run { super.attachBaseContext(LanguageUtils.setLocal(newBase)) }
    }
    
    fun orientationConfig(){
        // A true protrait_only resource locks the screen to portrait, and false locks it to
        // landscape.
        requestedOrientation =  if (resources.getBoolean(R.bool.protrait_only)){
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }else{
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
