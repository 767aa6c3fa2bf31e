/*
 * Shows a dialog that lists strings under a "select" title and reports the tapped row's index to a
 * delegate, then closes itself. On tablets the dialog is centred and 395dp wide. Elsewhere it sits
 * at the bottom at full width, and in both cases it is 80% of the display height. Rows come from
 * an inner RecyclerView adapter, spaced by an inner item decoration.
 */
package com.selrovel.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class SelectEffectParamDialogFragment(var delegate: SelectEffectInterface, var data: ArrayList<String>, val title: String) : DialogFragment() {
    /**
     * The no-argument constructor gives a delegate that does nothing and an empty list. The
     * framework uses it when it re-creates the fragment.
     */
    constructor() : this(object : SelectEffectInterface { override fun selectIndex(index: Int) {} }, arrayListOf(), "")

    lateinit var adapter: SelectEffectRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance was built with the no-argument constructor and holds no real
        // delegate or data, so it closes at once instead of showing an empty list.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_effect_parm_select_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        setupSubview()
        setupSubviewEvent()
    }

    fun setupSubview() {
        // The title reads as the localized "select" string, a space, then the title argument.
        requireView().findViewById<TextView>(R.id.title_txt).text = resources.getString(R.string.select) + " $title"
        context?.let {
            adapter = SelectEffectRecyclerViewAdapter(it, data)
            requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            // This adds 16dp on the left and right of every row and 24dp below it.
            requireView().findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(ListSpaceDecoration( StaticUtils.dp2px(16), StaticUtils.dp2px(24)))
        }

        if (StaticUtils.isPad()) {
            val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.root_layout)
            // On tablets the root layout gets rounded corners with a radius of 4, in the dark
            // background colour.
            rootLayout.setCornerRadius(4, requireContext().getColor(R.color.bg_light_black) )
        }
    }

    fun setupSubviewEvent() {
        requireView().findViewById<Button>(R.id.close_btn).setOnClickListener {
            dismiss()
        }
    }

    fun setupLayout() {
        // Screen height comes from the current activity's display. For example, a height of 2000
        // px gives a dialog 1600 px tall.
        val metric = DisplayMetrics()
        StaticUtils.getCurrentActivity()?.windowManager?.defaultDisplay?.getMetrics(metric)
        val heightPixels = metric.heightPixels
        val decorView = dialog?.window?.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && decorView != null) {
            // The window background is cleared so that only the inflated layout's own background
            // is drawn.
            decorView.background = ColorDrawable(Color.TRANSPARENT)
        }
        val attributes = dialog?.window?.attributes
        if (StaticUtils.isPad()) {
            attributes?.gravity = Gravity.CENTER
            attributes?.width = StaticUtils.dp2px(395)
            attributes?.height = (heightPixels * 0.80).toInt()
        } else {
            attributes?.gravity = Gravity.BOTTOM
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = (heightPixels * 0.80).toInt()
        }

        // The edited attributes are assigned back to the window so that the new size and gravity
        // take effect.
        this.dialog?.window?.attributes = attributes

        // Zero padding lets the layout reach the edges of the window, which matters for the
        // full-width bottom sheet on phones.
        decorView?.setPadding(0, 0, 0, 0)
    }

    inner class SelectEffectRecyclerViewAdapter(val context: Context, var data: ArrayList<String>) : RecyclerView.Adapter<SelectEffectRecyclerViewAdapter.SelectEffectViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectEffectViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_effect_select_parm, parent, false)
            return SelectEffectViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: SelectEffectViewHolder, position: Int) {
            val model = data[position]

            holder.item_txt.text = model
            holder.itemView.setOnClickListener {
                // The position is captured when the row is bound, and the delegate is called
                // before the dialog closes.
                delegate.selectIndex(position)
                dismiss()
            }
        }

        override fun getItemCount(): Int {
           return data.size
        }

        inner class SelectEffectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val item_txt: TextView = itemView.findViewById(R.id.item_txt)
        }
    }

    inner class ListSpaceDecoration(val rowSpace: Int, val columnSpace: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * No top offset is set, so the first row touches the top of the list, and rows are
         * separated only by each row's bottom space.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            //给矩形设置左、右、下矩形框大小，即：将item的原始大小变为原始大小+设置的矩形框大小
            outRect.left = rowSpace
            outRect.right = rowSpace
            outRect.bottom = columnSpace
        }
    }
}
