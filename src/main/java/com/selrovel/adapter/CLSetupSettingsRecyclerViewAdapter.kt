/*
 * Shows the settings of the fixture selected in CLFixtureManager as a list of rows, one row per
 * CLSettingCellType in dataSource. getItemViewType maps each cell type to a layout resource id,
 * and onCreateViewHolder uses that same id both to inflate the row and to pick the holder class,
 * so the two when blocks must stay in step. onBindViewHolder sends each holder to a bind helper
 * that reads the selected fixture and the editable values in the shared CLSetupSettingsViewModel.
 * Pop-select rows write the user's choice back into that view model, and the sync row hands the
 * fixture to CLArtnetManager.
 */
package com.selrovel.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selrovel.R
import com.selrovel.activity.Phone.SetupSettings.CLSetupSettingsViewModel
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.syncTimeWithFixture
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getNameWithType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLManuallyBrandType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingCellType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.alertDialog_showList
import com.selrovel.utils.static_utils.getFixTitle
import com.selrovel.utils.static_utils.getSelectTitlesArrWithCellType
import com.selrovel.utils.static_utils.getSelectTypeArrWithCellType
import com.selrovel.utils.viewHolder.CLSettingsArrowViewHolder
import com.selrovel.utils.viewHolder.CLSettingsPopSelectViewHolder
import com.selrovel.utils.viewHolder.CLSettingsSectionHeaderViewHolder
import com.selrovel.utils.viewHolder.CLSettingsStartAddressViewHolder
import com.selrovel.utils.viewHolder.CLSettingsStatusViewHolder

class CLSetupSettingsRecyclerViewAdapter(val context: Context, private val settingsViewModel: CLSetupSettingsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row order follows this list exactly, and setData replaces the whole list rather than merging
     * into it.
     */
    var dataSource = listOf<CLSettingCellType>()

    fun setData(list: List<CLSettingCellType>) {
        dataSource = list
        // No diffing is done, so every visible row is rebound; without this call the RecyclerView
        // would keep the old item count and contents.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is the layout resource id returned by getItemViewType, so it can be inflated
        // directly; for example StartAddress gives item_settings_start_address, which becomes a
        // CLSettingsStartAddressViewHolder.
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_settings_arrow -> CLSettingsArrowViewHolder(view)
            R.layout.item_settings_pop_select -> CLSettingsPopSelectViewHolder(view)
            R.layout.item_settings_section_header -> CLSettingsSectionHeaderViewHolder(view)
            R.layout.item_settings_start_address -> CLSettingsStartAddressViewHolder(view)
            else -> CLSettingsStatusViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Falls back to StartAddress when position is past the end of the list, so binding never
        // indexes out of range.
        var type = CLSettingCellType.StartAddress
        if (dataSource.count() > position) {
            type = dataSource[position]
        }
        // Dispatch goes by holder class, which was fixed by the layout chosen in getItemViewType,
        // rather than by the cell type itself.
        if (holder is CLSettingsSectionHeaderViewHolder) {
            holder.titleTxt.setText(type.title)
        }
        else
            if (holder is CLSettingsStartAddressViewHolder) {
                // With no selected fixture, this row is not reset and keeps whatever a recycled
                // holder last showed; the view model's start address is converted to Int before it
                // is passed on.
                CLFixtureManager.selectSettingFixture?.let {
                    holder.resetValue(settingsViewModel.currentStartAddress.toInt(), it, settingsViewModel)
                }
            }
            else
                if (holder is CLSettingsPopSelectViewHolder) {
                    bindPopViewHolder(holder, type)
                }
                else
                    if (holder is CLSettingsArrowViewHolder) {
                        bindArrowViewHolder(holder, type)
                    }
                    else
                        if (holder is CLSettingsStatusViewHolder) {
                            bindStatusViewHolder(holder, type)
                        }
    }

    override fun getItemCount(): Int {
        return dataSource.count()
    }

    override fun getItemViewType(position: Int): Int {

        if (dataSource.count() > position) {

            val type = dataSource[position]

            when (type) {
                CLSettingCellType.StartAddress -> return R.layout.item_settings_start_address
                // These three types share one layout, and bindPopViewHolder tells them apart by
                // type.
                CLSettingCellType.FanMode, CLSettingCellType.SignalLossBehavior, CLSettingCellType.SelectCurve -> return R.layout.item_settings_pop_select
                CLSettingCellType.SyncLightDate -> return R.layout.item_settings_arrow
                // Any type not listed here, such as Name, UID or the temperature rows, falls
                // through to the status layout.
                CLSettingCellType.FixtureSetting, CLSettingCellType.FixtureStatus -> return R.layout.item_settings_section_header
                else -> return R.layout.item_settings_status
            }
        }

        return super.getItemViewType(position)
    }

    ///////////////////////////////////////////////
    /////            Cell process            /////
    /////////////////////////////////////////////

    private fun bindPopViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {

        // The cast holds because onBindViewHolder only calls this after checking that the holder
        // is a CLSettingsPopSelectViewHolder.
        val popHolder = holder as CLSettingsPopSelectViewHolder
        popHolder.titleTxt.setText(type.title)

        when (type) {
            // For NeoColor fixtures the fan label comes from the neocolor strings, keyed by
            // fanMode.num 0 or 1; any other num leaves the button text unchanged.
            CLSettingCellType.FanMode -> if (CLFixtureManager.selectSettingFixture != null && CLFixtureManager.selectSettingFixture!!.fixType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor.num) {
                if (settingsViewModel.fanMode.num == 0) popHolder.popBtn.setText(context.getString(R.string.neocolor_fan_off))
                else
                    if (settingsViewModel.fanMode.num == 1) popHolder.popBtn.setText(context.getString(R.string.neocolor_fan_on))
            }
            else
                popHolder.popBtn.setText(settingsViewModel.fanMode.title)
            CLSettingCellType.SignalLossBehavior -> popHolder.popBtn.setText(settingsViewModel.lostBehavior.title)
            CLSettingCellType.SelectCurve -> popHolder.popBtn.setText(settingsViewModel.curveType.title)
            else -> { }
        }

        // The listener captures type and popHolder at bind time and is set again on every bind, so
        // a recycled holder acts on its current row.
        popHolder.popBtn.setOnClickListener { v ->

            var titlesArr = StaticUtils.getSelectTitlesArrWithCellType(type)
            // titlesArr and typeArr are parallel lists, so the dialog index which picks both the
            // title shown and the value stored.
            var typeArr = StaticUtils.getSelectTypeArrWithCellType(type)

            // NeoColor fixtures only offer fan off/on
            if (type == CLSettingCellType.FanMode && CLFixtureManager.selectSettingFixture != null && CLFixtureManager.selectSettingFixture!!.fixType == CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor.num) {
                titlesArr = arrayOf(context.getString(R.string.neocolor_fan_off), context.getString(R.string.neocolor_fan_on))
                typeArr = listOf(0, 1)
            }

            StaticUtils.alertDialog_showList(context, context.getString(type.title), titlesArr,DialogInterface.OnClickListener { dialog, which ->

                if (typeArr.count() > which) {
                    when (type) {
                        CLSettingCellType.FanMode -> {
                            val fanMode = CLSettingFanMode.findByValue(typeArr[which])
                            settingsViewModel.fanMode = fanMode
                            // The label is read from titlesArr at the mode's num, not at which.
                            // For example, a NeoColor user picks "on" at which 1, typeArr[1] is 1,
                            // and findByValue(1) returns a mode whose num then selects the title.
                            popHolder.popBtn.setText(titlesArr[fanMode.num])
                        }
                        CLSettingCellType.SignalLossBehavior -> {
                            val lostBhevior = CLSettingLostBehavior.findByValue(typeArr[which])
                            settingsViewModel.lostBehavior = lostBhevior
                            // Unlike fan mode, these two rows always display the enum's own title
                            // resource.
                            popHolder.popBtn.setText((settingsViewModel.lostBehavior.title))
                        }
                        CLSettingCellType.SelectCurve -> {
                            val curveType = CLSelectCurveType.findByValue(typeArr[which])
                            settingsViewModel.curveType = curveType
                            popHolder.popBtn.setText(settingsViewModel.curveType.title)
                        }
                        else -> { }
                    }
                }
            })
        }
    }

    private fun bindStatusViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {

        // The cast holds because onBindViewHolder only calls this for status holders.
        val statusHolder = holder as CLSettingsStatusViewHolder
        statusHolder.titleTxt.setText(type.title)

        // Without a selected fixture only the title is set, and the value text keeps its previous
        // content.
        val fixture = CLFixtureManager.selectSettingFixture ?: return
            when (type) {
                // Manually added fixtures show their stored brand; all other fixtures are shown as
                // Chromatech.
                CLSettingCellType.Manufacturer -> if (fixture.isManually)
                    statusHolder.valueTxt.setText(CLManuallyBrandType.findByValue(fixture.manuallyBrand).getTitle())
                else
                    statusHolder.valueTxt.setText(CLManuallyBrandType.Chromatech.getTitle())
                CLSettingCellType.SoftwareVersion -> statusHolder.valueTxt.setText(fixture.getSoftwareVersionStr())
                // For manual fixtures the name comes from the brand plus the manual fixture type;
                // otherwise the numeric fixType is narrowed to Byte and looked up by
                // CLFixtureManager.
                CLSettingCellType.FixtureName -> if (fixture.isManually)
                    statusHolder.valueTxt.setText(StaticUtils.getFixTitle(fixture.manuallyBrand, fixture.manuallyFixType))
                else
                    statusHolder.valueTxt.setText(CLFixtureManager.getNameWithType(fixture.fixType.toByte()))
                CLSettingCellType.Name -> statusHolder.valueTxt.setText(fixture.name)
                CLSettingCellType.UID -> statusHolder.valueTxt.setText(fixture.uidStr)
                CLSettingCellType.LEDTemperture -> statusHolder.valueTxt.setText(fixture.getLEDTempertureStr())
                CLSettingCellType.DRVTemperture -> statusHolder.valueTxt.setText(fixture.getDRVTempertureStr())
                else -> {
                }
            }
    }

    private fun bindArrowViewHolder(holder: RecyclerView.ViewHolder, type: CLSettingCellType) {

        val arrowHolder = holder as CLSettingsArrowViewHolder
        arrowHolder.titleTxt.setText(type.title)
        // Every arrow row hides the arrow image.
        arrowHolder.arrowImg.visibility = View.INVISIBLE

        // Taps only do something on the SyncLightDate row while a fixture is selected; in every
        // other case the click is ignored.
        arrowHolder.itemView.setOnClickListener {

            if (type == CLSettingCellType.SyncLightDate) {
                CLFixtureManager.selectSettingFixture?.let {
                    CLArtnetManager.syncTimeWithFixture(it)
                }
            }
        }
    }
}
