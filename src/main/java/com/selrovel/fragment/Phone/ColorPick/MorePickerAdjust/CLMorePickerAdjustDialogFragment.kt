/*
 * Edits one real-time multi-picker in a dialog: it lists the groups and ungrouped fixtures (Wi-Fi
 * mode) or mesh groups and peripherals (any other mode) that either belong to this picker or have
 * circleViewNum 0, and lets the user toggle membership, blinking, light, colour temperature and
 * the fold state of the sliders, or delete the picker. onViewCreated first fills the four row
 * lists from pickerModel and the global managers, then builds the adapter and sliders, derives the
 * CCT range from the selected items, and finally snapshots the layout for folding. Each row tap
 * changes pickerModel and the item's circleViewNum in place, so those changes reach the shared
 * manager objects directly, and then the CCT range is worked out again. Deleting clears those
 * marks, empties the picker, and removes it from CLMeshManager.morePickerModelList, posting the
 * removed index.
 */
package com.selrovel.fragment.Phone.ColorPick.MorePickerAdjust

import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.setCorner
import com.selrovel.Extension.setModelLayout
import com.selrovel.R
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.getSpecificDifferentTypeCCTMax
import com.selrovel.manager.getSpecificDifferentTypeCCTMin
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.getSpecificPeripheralsDifferentType
import com.selrovel.mesh.manager.main.getWifiSpecificFixturesDifferentType
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.model.CLMorePickerLiveModel
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.model.CLRealTimeMorePickerModel
import com.selrovel.utils.CLProgramOperationType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.sliderSetLightNum
import com.selrovel.widget.Combination.CustomSliderButtonView
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLInputDialog

/**
 * pickerModel is changed in place by every selection toggle. The default argument is a new, empty
 * model that is not in CLMeshManager.morePickerModelList, so removing it posts nothing.
 */
class CLMorePickerAdjustDialogFragment(val pickerModel:CLRealTimeMorePickerModel = CLRealTimeMorePickerModel()): DialogFragment() {

    /**
     * Built in recyclerViewConfig after the row lists are filled.
     */
    lateinit var adapter: CLMorePickerAdjustAdapter
    /**
     * True while constraintSetEnd is applied, false while constraintSetStart is applied; the arrow
     * click reads it to choose the next animation.
     */
    var hadFold = false
    /**
     * Kept as a field so the dialog's own click listener can dismiss it; a new dialog is built on
     * each delete tap.
     */
    private var alertDialog: CLAlertDialog? = null
    var delegate: CLMorePickerAdjustDelegate? = null
    lateinit var inputDialog: CLInputDialog
    /**
     * Both sets are cloned in sliderLayoutAnimateConfig, the last step of onViewCreated, before
     * the arrow can be tapped.
     */
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet

    /**
     * Kelvin value shown on the CCT button; resetPickModelCCTRange keeps it inside
     * adjustCCTMin..adjustCCTMax.
     */
    var selectCCT = 6500
    val defaultCCT = 6500
    /**
     * Percentage pushed into the light slider by resetLightUI and shown with one decimal by
     * resetLightBtnText.
     */
    var lightAdjust = 50f
    /**
     * Start range used by setupSubView to size the CCT slider (10000 - 2700 = 7300 steps) before
     * resetPickModelCCTRange replaces both bounds from the selected devices.
     */
    var adjustCCTMin = 2700
    var adjustCCTMax = 10000

    /**
     * Row order is groups first, then ungrouped items; selectFixture and both bind helpers turn an
     * adapter position into an index in these lists using that order.
     */
    var bleGroupList:MutableList<CLPeripheralGroupModel> = arrayListOf()
    var blePeripheralList:MutableList<CLPeripheralModel> = arrayListOf()
    var wifiGroupList:MutableList<CLGroupDBEntity> = arrayListOf()
    var wifiFixtureList:MutableList<CLFixtureDBEntity> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored instances are closed because the framework recreates a fragment through its
        // no-argument constructor, which would give it an empty default pickerModel instead of the
        // picker being edited.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_fragment_cl_more_picker_adjust, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row lists must be filled before anything reads getItemCount, and the layout snapshot
        // is taken last so it holds the constraints the earlier steps set up.
        recyclerViewConfig()
        setupSubView()
        sliderViewDelegate()
        inputViewDelegate()
        setModelLayout(3)
        resetPickModelCCTRange()
        resetCCTRange()
        sliderLayoutAnimateConfig()
    }

    private fun recyclerViewConfig(){

        // Fills the lists first, so the new adapter reports the right count the first time it is
        // laid out.
        filterMorePickerAdjustDataSource()

        adapter = CLMorePickerAdjustAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.more_picker_adjust_recycler_view).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.more_picker_adjust_recycler_view).adapter = adapter
        // A 2-unit divider in the sep_line colour, inset 16 on each side, drawn between rows.
        val divider = DefaultDecoration(requireContext()).apply {
            setDivider(2)
            setMargin(16, 16)
            setColor(ContextCompat.getColor(requireContext(), R.color.sep_line))
        }
        requireView().findViewById<RecyclerView>(R.id.more_picker_adjust_recycler_view).addItemDecoration(divider)
    }

    fun setupSubView(){

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(
            R.string.name_light)
        // The light slider gets 1000 steps and starts at its maximum; resetLightUI then moves it
        // to match lightAdjust.
        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<SeekBar>(R.id.slider).max = 1000

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<SeekBar>(R.id.slider).progress = 1000

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<TextView>(R.id.main_title_txt).text = resources.getString(R.string.cct)

        // Fixed labels; resetCCTUI replaces the button text with selectCCT straight away.
        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<Button>(R.id.button).text = "2700K"

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<TextView>(R.id.left_title_txt).text ="2700K"

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<TextView>(R.id.right_title_txt).text="10000K"

        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).switchCCTGradient()

        // CCT progress is stored as an offset from adjustCCTMin, so the slider covers only the
        // width of the range.
        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<SeekBar>(R.id.slider).max = adjustCCTMax - adjustCCTMin

        resetLightUI()
        resetCCTUI()

        // Tablets pass 16 for all four corner values of the background, and phones pass 0 for the
        // last two.
        if (StaticUtils.isPad()){
            requireView().findViewById<View>(R.id.more_picker_adjust_bg_layout).setCorner(
                16,
                16,
                16,
                16,
                requireContext().getColor(R.color.bg_light_black)
            )
        }
        else{
            requireView().findViewById<View>(R.id.more_picker_adjust_bg_layout).setCorner(
                16,
                16,
                0,
                0,
                requireContext().getColor(R.color.bg_light_black)
            )
        }


        requireView().findViewById<ImageView>(R.id.more_picker_adjust_delete_img).setOnClickListener {
            removePickerClickAction()
        }

        requireView().findViewById<ImageView>(R.id.more_picker_adjust_close_img).setOnClickListener {
            dismiss()
        }

        // Each tap applies the other ConstraintSet and flips hadFold so the next tap reverses it.
        requireView().findViewById<ImageView>(R.id.more_picker_adjust_arrow_img).setOnClickListener {
            if (hadFold){
                //execute unfold animation
                sliderLayoutUnfoldAnimation()
                hadFold = false
            }
            else{
                //execute fold animation
                sliderLayoutFoldAnimation()
                hadFold = true
            }
        }
    }

    /**
     * Both sets start as copies of the current root layout; only the end set is changed.
     */
    private fun sliderLayoutAnimateConfig(){
        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        constraintSetStart.clone(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        constraintSetEnd.clone(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        // Height 0 is ConstraintSet's MATCH_CONSTRAINT value, so these views are sized by their
        // constraints rather than their own heights.
        constraintSetEnd.constrainHeight(R.id.more_picker_adjust_root_layout, 0)
        // In the folded set, the light slider is pinned to the top, the CCT slider sits directly
        // below it, and the arrow moves 64dp below the top.
        constraintSetEnd.connect(R.id.more_picker_adjust_light_slider, ConstraintSet.TOP, R.id.more_picker_adjust_root_layout, ConstraintSet.TOP, 0)
        constraintSetEnd.constrainHeight(R.id.more_picker_adjust_light_slider, 0)
        constraintSetEnd.connect(R.id.more_picker_adjust_cct_slider, ConstraintSet.TOP, R.id.more_picker_adjust_light_slider, ConstraintSet.BOTTOM, 0)
        constraintSetEnd.constrainHeight(R.id.more_picker_adjust_cct_slider, 0)
        constraintSetEnd.connect(R.id.more_picker_adjust_arrow_img, ConstraintSet.TOP, R.id.more_picker_adjust_root_layout, ConstraintSet.TOP, StaticUtils.dp2px(64))
    }

    private fun sliderLayoutFoldAnimation(){
        // The transition must start before applyTo so the constraint change is animated instead of
        // jumping; rotating the arrow 180 degrees makes it point the other way while folded.
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        constraintSetEnd.applyTo(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        requireView().findViewById<ImageView>(R.id.more_picker_adjust_arrow_img).rotation = 180f
    }

    private fun sliderLayoutUnfoldAnimation(){
        TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        constraintSetStart.applyTo(requireView().findViewById<ConstraintLayout>(R.id.more_picker_adjust_root_layout))
        requireView().findViewById<ImageView>(R.id.more_picker_adjust_arrow_img).rotation = 0f
    }

    fun resetLightUI(){
        val slider: SeekBar = requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<SeekBar>(R.id.slider)
        // sliderSetLightNum turns the percentage into a slider position.
        StaticUtils.sliderSetLightNum(lightAdjust, slider)
        resetLightBtnText()
    }

    fun resetLightBtnText(){
        // An exact 100 shows as "100%"; any other value keeps one decimal, for example 42.5f gives
        // "42.5%". String.format uses the default locale, so the decimal separator can differ.
        if (lightAdjust == 100f){
            requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<Button>(R.id.button).text = "100%"
        }
        else{
            requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_light_slider).findViewById<Button>(R.id.button).text = String.format("%.1f%%", lightAdjust)
        }
    }

    fun resetCCTUI(){
        // Worked example: selectCCT 6500 with adjustCCTMin 2700 gives progress 3800. Negative
        // offsets are raised to 0, and SeekBar itself limits progress to its max.
        var sdCCTProgress = selectCCT-adjustCCTMin
        if (sdCCTProgress < 0){
            sdCCTProgress = 0
        }
        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<SeekBar>(R.id.slider).progress = sdCCTProgress
        resetCCTBtnText()


    }

    fun resetCCTBtnText(){
        requireView().findViewById<CustomSliderButtonView>(R.id.more_picker_adjust_cct_slider).findViewById<Button>(R.id.button).text = "${selectCCT}K"
    }

    private fun filterMorePickerAdjustDataSource(){
        // The picker's own items are added first, so its current members come first in their
        // section, followed by items that belong to no picker.
        if (CLMainManager.operationType == CLProgramOperationType.wifi){
            wifiGroupList.addAll(pickerModel.wifiGroupArr)
            wifiFixtureList.addAll(pickerModel.wifiFixturesArr)
            for (wifiGroupModel in CLFixtureManager.realGroupsArr){
                if (wifiGroupModel.circleViewNum == 0){
                    wifiGroupList.add(wifiGroupModel)
                }
            }
            for (wifiFixtureModel in CLFixtureManager.notJoinGroupFixtureArr){
                if (wifiFixtureModel.circleViewNum == 0){
                    wifiFixtureList.add(wifiFixtureModel)
                }
            }
        }
        else{
            bleGroupList.addAll(pickerModel.meshGroupsArr)
            blePeripheralList.addAll(pickerModel.meshPeripheralsArr)
            for (bleGroupModel in CLMeshManager.groupList){
                if (bleGroupModel.circleViewNum == 0){
                    bleGroupList.add(bleGroupModel)
                }
            }
            for (blePeripheralModel in CLMeshManager.notJoinGroupPeripheralsList){
                if (blePeripheralModel.circleViewNum == 0){
                    blePeripheralList.add(blePeripheralModel)
                }
            }
        }
    }

    private fun removePicker(){
        // Clears the mark on each selected group, on every fixture or peripheral inside it, and on
        // each selected ungrouped item before emptying the picker's arrays, so all of them show up
        // as free again elsewhere.
        if (CLMainManager.operationType == CLProgramOperationType.wifi){
            for (wifiGroupModel in pickerModel.wifiGroupArr){
                wifiGroupModel.circleViewNum = 0
                for (wifiFixtureModel in wifiGroupModel.fixtureList){
                    wifiFixtureModel.circleViewNum = 0
                }
            }
            for (wifiFixtureModel in pickerModel.wifiFixturesArr){
                wifiFixtureModel.circleViewNum = 0
            }
            pickerModel.wifiGroupArr.clear()
            pickerModel.wifiFixturesArr.clear()
        }
        else{
            for (bleGroupModel in pickerModel.meshGroupsArr){
                bleGroupModel.circleViewNum = 0
                for (blePeripheralModel in bleGroupModel.peripheralsList){
                    blePeripheralModel.circleViewNum = 0
                }
            }
            for (blePeripheralModel in pickerModel.meshPeripheralsArr){
                blePeripheralModel.circleViewNum = 0
            }
            pickerModel.meshGroupsArr.clear()
            pickerModel.meshPeripheralsArr.clear()
        }
        // indexOf uses equality to find this picker; postValue sends the removed index with false
        // to observers of morePickerSubject, and nothing is posted when the picker is not in the
        // list.
        val morePickerIndex = CLMeshManager.morePickerModelList.indexOf(pickerModel)
        if (morePickerIndex > -1){
            CLMeshManager.morePickerModelList.removeAt(morePickerIndex)
            CLMeshManager.morePickerSubject.postValue(CLMorePickerLiveModel(morePickerIndex, false))
        }
    }

    fun removePickerClickAction(){
        // Cancel only closes the alert; confirm removes the picker, then closes both the alert and
        // this dialog.
        alertDialog = CLAlertDialog(requireContext(),R.style.loading_dialog,requireContext().getString(R.string.warning),requireContext().getString(R.string.real_time_delete_tips),confirmBtnTitle = R.string.delete,clickListener = { v: View? ->
            when(v!!.id){
                R.id.alert_cancel_btn -> {
                    if(alertDialog==null)return@CLAlertDialog
                    alertDialog!!.dismiss()
                }
                R.id.alert_confirm_ben ->{
                    removePicker()
                    alertDialog?.dismiss()
                    dismiss()
                }
            }
        })
        alertDialog?.show()
    }

    /**
     * Turns a flat row index into a group or item: with 3 groups and 2 items, index 4 is item 4 -
     * 3 = 1. An index past both sections changes nothing. The selected item is added with
     * circleViewNum set to pickerModel.num; if it was already selected, it is removed and reset to
     * 0.
     */
    fun selectFixture(index:Int){
        if (CLMainManager.operationType == CLProgramOperationType.wifi){
            if (wifiGroupList.size > index){
                //group click
                val groupModel = wifiGroupList[index]
                if (pickerModel.wifiGroupArr.contains(groupModel)){
                    //remove | repeat
                    pickerModel.wifiGroupArr.remove(groupModel)
                    groupModel.circleViewNum = 0
                }
                else{
                    //choose | add
                    groupModel.circleViewNum = pickerModel.num
                    pickerModel.wifiGroupArr.add(groupModel)
                }
            }
            else if (wifiFixtureList.size > (index-wifiGroupList.size)){
                //fixture click
                val fixtureModel = wifiFixtureList[index-wifiGroupList.size]
                if (pickerModel.wifiFixturesArr.contains(fixtureModel)){
                    //remove | repeat
                    pickerModel.wifiFixturesArr.remove(fixtureModel)
                    fixtureModel.circleViewNum = 0
                }
                else{
                    //choose | add
                    pickerModel.wifiFixturesArr.add(fixtureModel)
                    fixtureModel.circleViewNum = pickerModel.num
                }
            }
        }
        else{
            if (bleGroupList.size > index){
                //group click
                val groupModel = bleGroupList[index]
                if (pickerModel.meshGroupsArr.contains(groupModel)){
                    //remove | repeat
                    pickerModel.meshGroupsArr.remove(groupModel)
                    groupModel.circleViewNum = 0
                }
                else{
                    //choose | add
                    groupModel.circleViewNum = pickerModel.num
                    pickerModel.meshGroupsArr.add(groupModel)
                }
            }
            else if (blePeripheralList.size > (index-bleGroupList.size)){
                //fixture click
                val peripheralModel = blePeripheralList[index-bleGroupList.size]
                if (pickerModel.meshPeripheralsArr.contains(peripheralModel)){
                    //remove | repeat
                    pickerModel.meshPeripheralsArr.remove(peripheralModel)
                    peripheralModel.circleViewNum = 0
                }
                else{
                    //choose | add
                    peripheralModel.circleViewNum = pickerModel.num
                    pickerModel.meshPeripheralsArr.add(peripheralModel)
                }
            }
        }
    }

    /**
     * Gathers every device inside the selected groups plus the selected ungrouped devices and
     * passes them to the type matcher, whose result chooses the bounds. selectCCT is then clamped
     * to the bounds; for example, a range of 3200–5600 turns 6500 into 5600.
     */
    fun resetPickModelCCTRange(){
        if (CLMainManager.operationType == CLProgramOperationType.wifi){
            val fixtureList: ArrayList<CLFixtureDBEntity> = arrayListOf()
            for (wifiGroupModel in pickerModel.wifiGroupArr){
                fixtureList.addAll(wifiGroupModel.fixtureList)
            }
            fixtureList.addAll(pickerModel.wifiFixturesArr)
            val matchType = CLMeshManager.getWifiSpecificFixturesDifferentType(fixtureList)
            adjustCCTMin = CLMainManager.getSpecificDifferentTypeCCTMin(matchType)
            adjustCCTMax = CLMainManager.getSpecificDifferentTypeCCTMax(matchType)
        }
        else{
            val peripheralList: ArrayList<CLPeripheralModel> = arrayListOf()
            for (bleGroupModel in pickerModel.meshGroupsArr){
                peripheralList.addAll(bleGroupModel.peripheralsList)
            }
            peripheralList.addAll(pickerModel.meshPeripheralsArr)
            val matchType = CLMeshManager.getSpecificPeripheralsDifferentType(peripheralList)
            adjustCCTMin = CLMainManager.getSpecificDifferentTypeCCTMin(matchType)
            adjustCCTMax = CLMainManager.getSpecificDifferentTypeCCTMax(matchType)
        }
        if (selectCCT > adjustCCTMax){
            selectCCT = adjustCCTMax
        }
        if (selectCCT < adjustCCTMin){
            selectCCT = adjustCCTMin
        }
    }

    /**
     * An inner class, so it reads the fragment's row lists and pickerModel directly instead of
     * keeping its own copies.
     */
    inner class CLMorePickerAdjustAdapter(context: Context) :
        RecyclerView.Adapter<CLMorePickerAdjustAdapter.CLMorePickerAdjustViewHolder>(){

        inner class CLMorePickerAdjustViewHolder(
            itemView: View
        ): RecyclerView.ViewHolder(itemView){
            val nameTxt = itemView.findViewById<TextView>(R.id.item_real_time_create_name_txt)
            val blinkImg = itemView.findViewById<ImageView>(R.id.item_real_time_create_blink_img)
            val selectedImg = itemView.findViewById<ImageView>(R.id.item_real_time_create_selected_img)

            /**
             * Sets the name and picks the blink and selection icons from the two flags; the bind
             * helpers and blink listeners call it to redraw a row.
             */
            fun reset(name:String, isBlink:Boolean, isSelect:Boolean){
                nameTxt.text = name
                if (isBlink){
                    blinkImg.setImageResource(R.mipmap.common_blinking_bulb)
                }
                else{
                    blinkImg.setImageResource(R.mipmap.common_not_blinking_bulb)
                }
                if (isSelect){
                    selectedImg.setImageResource(R.mipmap.manually_finish)
                }
                else{
                    selectedImg.setImageResource(R.mipmap.manually_normal)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CLMorePickerAdjustViewHolder {
            // Inflate the layout
            val contentView: View = LayoutInflater.from(context).inflate(
                R.layout.item_real_time_create_more_picker,
                parent, false)
            return CLMorePickerAdjustViewHolder(
                contentView)
        }

        override fun onBindViewHolder(
            holder: CLMorePickerAdjustViewHolder,
            position: Int
        ) {
            // Each mode reads its own pair of lists, matching getItemCount.
            if (CLMainManager.operationType == CLProgramOperationType.wifi){
                //wifi
                dealWithWifiHolder(holder, position)
            }
            else{
                dealWithBleHolder(holder, position)
            }

            // The listener captures the position at bind time. After the toggle, notifyItemChanged
            // rebinds the row so its check icon updates, and the CCT range is worked out again for
            // the new selection.
            holder.itemView.setOnClickListener{
                selectFixture(position)
                notifyItemChanged(position)
                resetPickModelCCTRange()
                resetCCTRange()
            }
        }

        override fun getItemCount(): Int {
            // Count is the group section plus the ungrouped section for the current mode.
            return if (CLMainManager.operationType == CLProgramOperationType.wifi){
                wifiGroupList.size+wifiFixtureList.size
            } else{
                bleGroupList.size+blePeripheralList.size
            }
        }

        /**
         * isSelect is worked out once per bind and reused by the blink listener, since blinking
         * does not change selection.
         */
        fun dealWithWifiHolder(holder: CLMorePickerAdjustViewHolder, position: Int){
            if (wifiGroupList.size > position){
                //group
                val groupModel = wifiGroupList[position]
                val isSelect = pickerModel.wifiGroupArr.contains(groupModel)

                holder.reset(groupModel.name, groupModel.isBlink, isSelect)

                // A group blink tap flips the group's flag, copies it to every fixture in the
                // group, and sends each fixture's new status through CLArtnetManager.
                holder.blinkImg.setOnClickListener {
                    groupModel.isBlink = !groupModel.isBlink
                    for (provisionDBEntity in groupModel.fixtureList){
                        provisionDBEntity.isBlink = groupModel.isBlink
                        CLArtnetManager.resetBlinkStatus(provisionDBEntity)
                    }
                    holder.reset(groupModel.name, groupModel.isBlink, isSelect)
                }
            }
            else if (wifiFixtureList.size > (position-wifiGroupList.size)){
                //fixture
                val fixtureModel = wifiFixtureList[position-wifiGroupList.size]
                val isSelect = pickerModel.wifiFixturesArr.contains(fixtureModel)

                holder.reset(fixtureModel.name, fixtureModel.isBlink, isSelect)

                holder.blinkImg.setOnClickListener {
                    fixtureModel.isBlink = !fixtureModel.isBlink
                    CLArtnetManager.resetBlinkStatus(fixtureModel)
                    holder.reset(fixtureModel.name, fixtureModel.isBlink, isSelect)
                }
            }
        }

        /**
         * Mesh version of dealWithWifiHolder: peripherals are labelled with currentName, and blink
         * changes go through CLMeshManager.resetBlinkStatus for each peripheral.
         */
        fun dealWithBleHolder(holder: CLMorePickerAdjustViewHolder, position: Int){
            if (bleGroupList.size > position){
                //group
                val groupModel = bleGroupList[position]
                val isSelect = pickerModel.meshGroupsArr.contains(groupModel)

                holder.reset(groupModel.name, groupModel.isBlink, isSelect)

                // Flips the group's flag, copies it to every peripheral in the group, and resends
                // each one's status.
                holder.blinkImg.setOnClickListener {
                    groupModel.isBlink = !groupModel.isBlink
                    for (peripheralModel in groupModel.peripheralsList){
                        peripheralModel.isBlink = groupModel.isBlink
                        CLMeshManager.resetBlinkStatus(peripheralModel)
                    }
                    holder.reset(groupModel.name, groupModel.isBlink, isSelect)
                }
            }
            else if (blePeripheralList.size > (position-bleGroupList.size)){
                //fixture
                val peripheralModel = blePeripheralList[position-bleGroupList.size]
                val isSelect = pickerModel.meshPeripheralsArr.contains(peripheralModel)

                holder.reset(peripheralModel.currentName, peripheralModel.isBlink, isSelect)

                holder.blinkImg.setOnClickListener {
                    peripheralModel.isBlink = !peripheralModel.isBlink
                    CLMeshManager.resetBlinkStatus(peripheralModel)
                    holder.reset(peripheralModel.currentName, peripheralModel.isBlink, isSelect)
                }
            }
        }

    }
}
