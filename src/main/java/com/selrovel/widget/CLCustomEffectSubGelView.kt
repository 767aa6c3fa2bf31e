/*
 * Shows a searchable three-column grid of gel colour filters for two brands at two colour
 * temperatures, and writes the chosen filter back into a shared Bluetooth parameter object.
 * initialize must run first: it loads the four filter lists from assets, builds the layout and
 * adapter, wires the listeners, picks the list for the current brand and temperature, and starts
 * watching the search flag. The brand and temperature buttons, item clicks and the locate button
 * all change param, then call updateRecyclerView to pick the active list and restore the saved
 * selection, and notify the delegate. Search mode swaps the grid's source from totalList to a
 * filtered searchList and animates the header between two constraint sets.
 */
package com.selrovel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.phillipcalvin.iconbutton.IconButton
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.adapter.GridItem
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.EffectType
import com.selrovel.utils.GridSpaceItemDecoration
import com.selrovel.utils.StaticUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class CLCustomEffectSubGelView : ConstraintLayout {
    lateinit var adapter: GelRecyclerViewAdapter
    lateinit var viewLifecycleOwner: LifecycleOwner
    lateinit var constraintSetStart: ConstraintSet
    lateinit var constraintSetEnd: ConstraintSet
    lateinit var effectType: EffectType
    lateinit var param: CLBluetoothParam
    lateinit var delegate: EffectSubGelInterface
    /**
     * Holds the same list object as one of the four brand and temperature lists, not a copy, so
     * isSelect flags set through it stay on those items after switching lists.
     */
    var totalList = ArrayList<GridItem>()
    lateinit var lee3200List: ArrayList<GridItem>
    lateinit var lee5600List: ArrayList<GridItem>
    lateinit var rosco3200List: ArrayList<GridItem>
    lateinit var rosco5600List: ArrayList<GridItem>
    /**
     * A new list on each filter pass, but it holds the same item objects as totalList, so a
     * selected item can be looked up in either list.
     */
    var searchList = ArrayList<GridItem>()
    /**
     * The one item currently marked isSelect; each new selection clears the previous item's flag
     * first, so at most one item shows the border.
     */
    var selectFilterInfo: GridItem? = null
    /**
     * Starts false, so the value!! reads elsewhere succeed; toggled only by the search icon.
     */
    var isSearching: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The only use is to start the observer registration in bindViewModel on the main thread.
     */
    val basicCoroutineScope = CoroutineScope(CoroutineName("EffectSubGelFragment"))

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.custom_effect_sub_gel_view, this)
    }

    /**
     * The order matters: UIConfig creates the lateinit lists, constraint sets and adapter that
     * updateRecyclerView and bindViewModel read. On the first call selectFilterInfo is null, so
     * updateUI writes nothing.
     */
    fun initialize(viewLifecycleOwner: LifecycleOwner, effectType: EffectType, param: CLBluetoothParam, delegate: EffectSubGelInterface) {
        this.effectType = effectType;
        this.viewLifecycleOwner = viewLifecycleOwner
        this.param = param
        this.delegate = delegate

        UIConfig()
        valueTitleAction()
        updateUI()
        updateRecyclerView()
        bindViewModel()
    }

    /**
     * updateUI runs before param is replaced, so the current selection's c_id is stored in the
     * outgoing param's map; the grid is then rebuilt from the new param's brand, temperature and
     * saved index.
     */
    fun resetParam(param: CLBluetoothParam) {
        updateUI()
        this.param = param
        updateRecyclerView()
    }

    fun bindViewModel() {
        basicCoroutineScope.launch(Dispatchers.Main) {
            // Runs on each change of the search flag, and once on registration with the current
            // value. With false at start, this first pass reapplies the start layout and hides the
            // search field.
            isSearching.observe(viewLifecycleOwner) {
                if (it) {
                    TransitionManager.beginDelayedTransition(findViewById(R.id.gel_sub_root_layout))
                    // The end set stretches search_bg from the temperature button's right edge,
                    // 8dp apart, with zero width, so the search field fills the header.
                    constraintSetEnd.applyTo(findViewById(R.id.gel_sub_root_layout))
                    findViewById<EditText>(R.id.search_edit_text).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = true
                    findViewById<EditText>(R.id.search_edit_text).isFocusable = true
                    findViewById<EditText>(R.id.search_edit_text).isSelected = true
                    // Clearing the text fires afterTextChanged while the flag is already true, so
                    // searchList is reset to a full copy of totalList before the keyboard opens.
                    findViewById<EditText>(R.id.search_edit_text).setText("")
                    findViewById<EditText>(R.id.search_edit_text).requestFocus()
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(findViewById<EditText>(R.id.search_edit_text), 0)

                }
                else {
                    TransitionManager.beginDelayedTransition(findViewById(R.id.gel_sub_root_layout))
                    constraintSetStart.applyTo(findViewById(R.id.gel_sub_root_layout))
                    // The flag is already false here, so the text watcher only refreshes the grid;
                    // getItemCount then switches back to totalList.
                    findViewById<EditText>(R.id.search_edit_text).setText("")
                    findViewById<EditText>(R.id.search_edit_text).visibility = View.INVISIBLE
                    findViewById<EditText>(R.id.search_edit_text).isFocusableInTouchMode = false
                    findViewById<EditText>(R.id.search_edit_text).isFocusable = false
                    val imm = findViewById<EditText>(R.id.search_edit_text).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.search_edit_text).windowToken, 0)
                    adapter.notifyDataSetChanged()
                    if (selectFilterInfo != null) {
                        // Scrolls the full list back to the selected item, since its position in
                        // the filtered list differs.
                        if (totalList.contains(selectFilterInfo)) {
                            val index = totalList.indexOf(selectFilterInfo!!)
                            findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(index)
                        }
                    }
                }
            }
        }
    }

    fun UIConfig() {
        // Arguments are (brand, cct): brand 1 reads LEE assets, anything else Rosco; cct 1 reads
        // 5600K, anything else 3200K.
        lee3200List = readSpecificJson(1, 0)
        lee5600List = readSpecificJson(1, 1)
        rosco3200List = readSpecificJson(0, 0)
        rosco5600List = readSpecificJson(0, 1)

        val shapeBG = GradientDrawable()
        shapeBG.cornerRadius = StaticUtils.dp2px(16).toFloat()
        shapeBG.setColor(context.getColor(R.color.slider_bg))
        findViewById<ConstraintLayout>(R.id.search_bg).background = shapeBG

        findViewById<ImageView>(R.id.position_img).setCornerRadius(16, context.getColor(R.color.slider_bg))

        constraintSetStart = ConstraintSet()
        constraintSetEnd = ConstraintSet()
        // Both sets start as copies of the inflated layout, so constraintSetStart restores the
        // layout exactly as the XML defines it.
        constraintSetStart.clone(findViewById<ConstraintLayout>(R.id.gel_sub_root_layout))
        constraintSetEnd.clone(findViewById<ConstraintLayout>(R.id.gel_sub_root_layout))

        val m = StaticUtils.dp2px(8).toInt()
        constraintSetEnd.connect(com.pww.R.id.search_bg, ConstraintSet.LEFT, com.pww.R.id.cct_button, ConstraintSet.RIGHT, m)

        constraintSetEnd.constrainWidth(com.pww.R.id.search_bg, 0);

        adapter = GelRecyclerViewAdapter(context)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(GridSpaceItemDecoration(3, StaticUtils.dp2px(24), StaticUtils.dp2px(10)))

        //關閉itemview 動畫
        findViewById<RecyclerView>(R.id.recyclerview).itemAnimator?.also {
            it.changeDuration = 0
            it.addDuration = 0
            it.moveDuration = 0
            it.removeDuration = 0
        }
        (findViewById<RecyclerView>(R.id.recyclerview).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    /**
     * Saves the current selection's c_id under RoscoIndex or LEEIndex, picked by the param's brand
     * at call time; it does nothing when no item is selected.
     */
    private fun resetSelectedFilterMap() {
        if (param.gelNumber == 0) {
            selectFilterInfo?.let {
                param.selectedFilterMap.put("RoscoIndex", it.c_id)
            }
        }
        else {
            selectFilterInfo?.let {
                param.selectedFilterMap.put("LEEIndex", it.c_id)
            }
        }
    }

    private fun updateUI() {
        resetSelectedFilterMap()
    }

    /**
     * gelNumber 0 means Rosco and any other value LEE; a temperature of 3200 picks the 3200K list
     * and any other value the 5600K list.
     */
    private fun updateRecyclerView() {
        if (param.gelNumber == 0) {

            if (param.gelColorTemperatureNumber == 3200) {
                totalList = rosco3200List
            }
            else {
                totalList = rosco5600List
            }
        }
        else {
            if (param.gelColorTemperatureNumber == 3200) {
                totalList = lee3200List
            }
            else {
                totalList = lee5600List
            }
        }

        // Clears the old selection's flag before the list swap, so an item in a list that is no
        // longer shown does not stay marked.
        if (selectFilterInfo != null) {
            selectFilterInfo!!.isSelect = false
        }

        val filterKeyString = if (param.gelNumber == 0)
            "Rosco"
        else
            "LEE"

        // The keys Rosco and LEE store a list index, while RoscoIndex and LEEIndex store a c_id.
        // Example: picking the third Rosco item with c_id 27 stores Rosco=2 and RoscoIndex=27. A
        // missing key gives index 0, the first item, and the saved index must be within range of
        // the chosen list.
        var selectIndex = 0
        resetBrandBtnTitle()
        resetTemperatureBtnTitle()
        param.selectedFilterMap?.also {
            selectIndex = it[filterKeyString] ?: 0
            totalList[selectIndex].also{
                it.isSelect = true
                selectFilterInfo = it
                // Sets the param's card number, selected c_id and RGB from the restored item, so
                // it matches the grid even when the user did not tap anything.
                param.gelColorCardNumber = selectIndex
                param.gelSelectNumber = it.c_id
                param.selectedColorDict = mutableMapOf<String, Int>().also{ it["r"] = selectFilterInfo!!.r ;it["g"] = selectFilterInfo!!.g ;it["b"] = selectFilterInfo!!.b  }
            }
        }

        // In search mode the current query is applied again to the new totalList, and the grid
        // scrolls only if the selected item passes the filter.
        if (isSearching.value!!) {
            resetSearchFilterateList(findViewById<EditText>(R.id.search_edit_text).text.toString())
            selectFilterInfo?.let {
                if (searchList.contains(it)) {
                    val index = searchList.indexOf(it)
                    findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(index)
                }
            }
        }
        else {
            adapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recyclerview).scrollToPosition(selectIndex)
        }
    }

    private fun resetBrandBtnTitle() {
        if (param.gelNumber == 0) {
            findViewById<IconButton>(R.id.brand_button).setText("Rosco")
        } else {
            findViewById<IconButton>(R.id.brand_button).setText("Lee")
        }
    }

    private fun resetTemperatureBtnTitle() {
        if (param.gelColorTemperatureNumber == 3200) {
            findViewById<IconButton>(R.id.cct_button).setText("3200K")
        } else {
            findViewById<IconButton>(R.id.cct_button).setText("5600K")
        }
    }

    /**
     * Matching is a case-insensitive substring test on "c_id e_name". Example: c_id 27 with e_name
     * Medium Red gives "27 medium red", which matches "RED" and "7 m" but not "28". An empty query
     * copies the whole list.
     */
    private fun resetSearchFilterateList(searchStr: String) {
        if (isSearching.value!!) {
            if (searchStr.length == 0) {
                searchList = ArrayList<GridItem>(totalList)
                adapter.notifyDataSetChanged()
            } else {
                val resultList = totalList.filter {
                    ((it.c_id.toString() + " " + it.e_name).lowercase().contains(searchStr.lowercase())) }

                searchList = ArrayList(resultList)
                adapter.notifyDataSetChanged()
            }
        }
        else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun valueTitleAction() {
        // Toggles between Rosco and LEE; updateRecyclerView then restores that brand's saved
        // index.
        findViewById<IconButton>(R.id.brand_button).setOnClickListener {

            // updateUI runs before gelNumber flips, so the previous selection's c_id is written
            // under the previous brand's key.
            updateUI()
            if (param.gelNumber == 0) {
                param.gelNumber = 1 // lee
            } else {
                param.gelNumber = 0 // rosco
            }

            updateRecyclerView()
            delegate.paramChange()
        }

        findViewById<IconButton>(R.id.cct_button).setOnClickListener {

            // Toggles between 3200 and 5600; the brand is unchanged, so updateUI afterwards still
            // writes under the same brand key.
            if (param.gelColorTemperatureNumber == 3200) {
                param.gelColorTemperatureNumber = 5600
            } else {
                param.gelColorTemperatureNumber = 3200
            }

            updateUI()
            updateRecyclerView()
            delegate.paramChange()
        }

        findViewById<ImageView>(R.id.search_img).setOnClickListener {
            // The observer in bindViewModel does the layout, focus and keyboard work for each
            // toggle.
            isSearching.value = !(isSearching.value ?: false)
        }

        // Picks the active list again and scrolls back to the saved selection without changing
        // brand or temperature.
        findViewById<ImageView>(R.id.position_img).setOnClickListener {
            updateRecyclerView()
        }

        findViewById<EditText>(R.id.search_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit filters totalList again; with a null Editable the full list is copied.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    resetSearchFilterateList(s.toString())
                } else {
                    searchList = ArrayList(totalList)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Reads totalList or searchList from the enclosing view, chosen by the search flag, so every
     * list change must be followed by notifyDataSetChanged.
     */
    inner class GelRecyclerViewAdapter(val context: Context) :
        RecyclerView.Adapter<GelRecyclerViewAdapter.GelViewHolder>() {

        override fun onBindViewHolder(
            holder: GelViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Forwarding to super calls the two-argument bind below, so payload updates redraw the
            // whole cell.
            super.onBindViewHolder(holder, position, payloads)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GelViewHolder {
            return GelViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_gel, parent, false)
            )
        }

        override fun onBindViewHolder(holder: GelViewHolder, position: Int) {

            var item = GridItem()
            // If the position is beyond searchList, a blank GridItem is drawn instead of throwing.
            if (isSearching.value!!) {
                if (searchList.size > position) item = searchList[position]
            }
            else {
                item = totalList[position]
            }

            // The swatch uses the item's R, G and B values, read from the asset file's R, G and B
            // keys.
            holder.item_img?.setBackgroundColor(Color.rgb(item.r, item.g, item.b))
            holder.item_txt?.text = item.c_id.toString() + " " + item.e_name
            if (item.isSelect) {
                holder.item_border?.visibility = View.VISIBLE
                holder.item_select?.visibility = View.VISIBLE
            }
            else {
                holder.item_border?.visibility = View.INVISIBLE
                holder.item_select?.visibility = View.INVISIBLE
            }

            // Each rebind sets a new listener that captures this position's item, so a recycled
            // holder always selects its current item.
            holder.itemView?.setOnClickListener {

                if (selectFilterInfo != null) {
                    selectFilterInfo!!.isSelect = false
                }

                selectFilterInfo = item
                selectFilterInfo!!.isSelect = true
                // Redraws every cell, which removes the old item's border and shows the new one.
                adapter.notifyDataSetChanged()

                val filterKeyString = if (param.gelNumber == 0)
                    "Rosco"
                else
                    "LEE"

                // The saved index is the position in totalList, not in searchList, so a selection
                // made while searching comes back when search closes or the list is rebuilt.
                if (totalList.contains(item)) {
                    val index = totalList.indexOf(item)
                    param.gelColorCardNumber = index
                    param.gelSelectNumber = item.c_id
                    param.selectedFilterMap.put(filterKeyString, index)
                    param.selectedColorDict = mutableMapOf<String, Int>().also{ it["r"] = item.r ;it["g"] = item.g ;it["b"] = item.b }
                    if (param.gelNumber == 0) {
                        param.selectedFilterMap.put("RoscoIndex", item.c_id)
                    }
                    else {
                        param.selectedFilterMap.put("LEEIndex", item.c_id)
                    }
                }
                // Called on every tap, even if the item was not found in totalList and param was
                // left unchanged.
                delegate.paramChange()
            }
        }

        override fun getItemCount(): Int {
            // Must use the same source as onBindViewHolder, so that positions in the grid map onto
            // the list shown.
            if (isSearching.value!!) {
                return searchList.size
            }
            else {
                return totalList.size
            }
        }

        inner class GelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val item_img: ImageView = view.findViewById(R.id.item_img)
            val item_txt: TextView = view.findViewById(R.id.item_txt)
            val item_select: ImageView = view.findViewById(R.id.select_img)
            val item_border: ImageView = view.findViewById(R.id.border_img)
        }
    }

    /**
     * Opens the asset named brand_cct.txt, for example LEE_5600K.txt, and parses a JSON array of
     * objects that have R, G, B, c_id, c_name and e_name. Each item's id is its position in the
     * array.
     */
    fun readSpecificJson(brand: Int, cct: Int) : ArrayList<GridItem> {
        val brand = if (brand == 1) "LEE" else "Rosco"
        val cct = if (cct == 1) "5600K" else "3200K"
        var dataList = ArrayList<GridItem>()
        var jsonFile: InputStream? = null
        try {
            // On failure the message is logged and jsonFile stays null, so jsonString is null as
            // well.
            jsonFile = this.resources.assets.open("${brand}_${cct}.txt")
        } catch (e: IOException) {
            e.message?.let {
                Log.e("tag", it)
            }
        }
        val jsonString: String? = jsonFile?.let { readTextFile(it) }
        val jsonArray = JSONArray(jsonString)

        for (i in 0 until jsonArray.length()) {
            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
            dataList.add(GridItem().also {
                it.b = jsonObject.getInt("B")
                it.r = jsonObject.getInt("R")
                it.g = jsonObject.getInt("G")
                it.id  = i
                it.c_id = jsonObject.getInt("c_id")
                it.c_name = jsonObject.getString("c_name")
                it.e_name = jsonObject.getString("e_name")
            })
        }
        return dataList
    }

    /**
     * Copies the stream in 1024-byte chunks and decodes it with the platform default charset; a
     * read error returns whatever bytes were read before it.
     */
    private fun readTextFile(inputStream: InputStream): String {
        val outputStream = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        var len: Int
        try {
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {

        }
        return outputStream.toString()
    }

    /**
     * Can be called before initialize: the check on the lateinit adapter stops it from failing
     * when the view is not yet set up.
     */
    fun reload() {
        if (this::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
        else {
            print("")
        }
    }

    /**
     * Shows the button that scrolls the grid back to the selected filter.
     */
    fun showPositionImg() {
        findViewById<ImageView>(R.id.position_img).visibility = View.VISIBLE
    }
}
