/*
 * Shows a grouped list with one group per sACN universe in CLFixtureManager.sACNModel. Each group
 * has a header, a switch row for the universe's enable flag and a row with an edit field for its
 * universe number. Rows read their values from the model when bound and write changes straight
 * back to it, keyed by the group position. The back image closes the screen.
 */
package com.selrovel.activity.Phone.SACN

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.utils.mvvmBase.CLBaseActivity
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError

class CLWifiSACNActivity : CLBaseActivity<CLWifiSACNViewModel>() {
    override var viewModel = CLWifiSACNViewModel()
    override fun layoutId(): Int = R.layout.activity_clwifi_sacnactivity

    override fun initView(savedInstanceState: Bundle?) {
        UIConfig()
    }


    /**
     * Assigned in UIConfig, which initView calls; using it before then throws because it is
     * lateinit.
     */
    lateinit var adapter: CLWifiSACNAdapter

    fun UIConfig() {
        val context = this@CLWifiSACNActivity
        adapter = CLWifiSACNAdapter(context)
        findViewById<RecyclerView>(R.id.wifi_sacn_recycler_view).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.wifi_sacn_recycler_view).adapter = adapter
        val dividerOne = DefaultDecoration(context).apply {
            setDivider(1)
            setColor(getColor(R.color.sep_line))
        }
        findViewById<RecyclerView>(R.id.wifi_sacn_recycler_view).addItemDecoration(dividerOne)
        findViewById<ImageView>(R.id.wifi_sacn_back_img).setOnClickListener {
            this.finish()
        }
    }

    /**
     * Each group is one universe with a header and two children. getChildViewType returns a layout
     * id, and getChildLayout uses that id directly as the layout.
     */
    inner class CLWifiSACNAdapter(val context: Context) :
        GroupedRecyclerViewAdapter(context) {

        /**
         * Rows are recycled across universes, so every bind rebuilds the listeners and filters for
         * the current groupPosition.
         */
        override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
            if (childPosition == 0) {
                val title = holder?.get<TextView>(R.id.settings_switch_title_txt)
                val enable = holder?.get<SwitchCompat>(R.id.settings_switch_switch)
                title?.text = context.getString(R.string.sacn_universe_enable)
                // The old listener is cleared before isChecked is set, so setting the checked
                // state does not fire the listener of the universe this row showed before and
                // write the value there.
                enable?.setOnCheckedChangeListener(null)
                enable?.isChecked = CLFixtureManager.sACNModel.getUniverseEnable(groupPosition)
                enable?.setOnCheckedChangeListener { _, value ->
                    CLFixtureManager.sACNModel.setUniverseEnable(groupPosition, value)
                }
            } else {
                val title = holder?.get<TextView>(R.id.sacn_universe_title_txt)
                val editText = holder?.get<EditText>(R.id.sacn_universe_edit_text)

                title?.text = context.getString(R.string.crmx_universe)

                // The filter of the universe this row was bound for before is removed first, so
                // showing this universe's number is not stored there.
                editText?.filters = arrayOf()
                editText?.setText(CLFixtureManager.sACNModel.getUniverseNum(groupPosition).toString())
                // The filter builds the text the edit would produce. Returning the typed slice
                // accepts the edit, and returning "" drops the typed characters.
                editText?.filters = arrayOf(object : InputFilter {
                    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                        if (source != null && dest != null) {
                            // For example, with dest "12" and "3" typed at the end, the text is
                            // "123".
                            val text = dest.replaceRange(dstart,dend, source.subSequence(start, end)).toString()
                            // Clearing the field is allowed, but nothing is stored, so the model
                            // keeps the previous number.
                            if (text.isEmpty()) {
                                return source.subSequence(start, end)
                            }
                            // 是否是数字
                            if (TextUtils.isDigitsOnly(text)) {
                                // Values too long for an Int count as out of range
                                val number = text.toIntOrNull() ?: 0
                                // Accepts 1 to 63998 and stores it for this universe. For example,
                                // "63999" or "0" shows the error and the typed characters are
                                // discarded.
                                if (number >= 1 && number <= 63998) {
                                    // A value is stored on every accepted keystroke, so typing
                                    // "120" stores 1, then 12, then 120.
                                    CLFixtureManager.sACNModel.setUniverseNum(groupPosition, number)
                                    return source.subSequence(start, end)
                                } else {
                                    StaticUtils.progressHUD_showError(this@CLWifiSACNActivity.getString(R.string.sacn_universe_error_tips))
                                    // For a deletion the source is empty, so returning "" still
                                    // lets it happen. For example, deleting the "1" from "10"
                                    // leaves "0" in the field but not in the model.
                                    return ""
                                }
                            }
                        }
                        // Reached when source or dest is null, or when the text contains any
                        // non-digit, such as "-".
                        return ""
                    }

                })
            }
        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            // The header shows the zero-based group position, so the first universe reads
            // "Universe 0".
            holder?.setText(com.pww.R.id.title_txt,"Universe $groupPosition")
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

        }

        override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
            return if (childPosition == 0) {
                R.layout.item_setting_switch
            } else {
                R.layout.item_sacn_universe
            }
        }

        /**
         * Read from the model on each call, so the group count follows the model's current
         * universe count.
         */
        override fun getGroupCount(): Int = CLFixtureManager.sACNModel.getUniverseCount()

        /**
         * Two rows per universe: the enable switch at index 0 and the universe number at index 1.
         */
        override fun getChildrenCount(groupPosition: Int): Int = 2

        override fun hasHeader(groupPosition: Int): Boolean = true

        override fun getHeaderLayout(viewType: Int): Int = R.layout.header_sacn_universe

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        override fun getFooterLayout(viewType: Int): Int {
            return 0
        }

        /**
         * The view type is already the layout resource id chosen in getChildViewType.
         */
        override fun getChildLayout(viewType: Int): Int = viewType
    }
}
