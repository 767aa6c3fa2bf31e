/*
 * Draws the RadioButton children of a RadioGroup as a joined segmented control, with rounded outer
 * corners and animated colour changes. The constructors set default colours and radius, apply the
 * XML attributes, and then install the check listener; onFinishInflate builds the backgrounds.
 * Each child gets a TransitionDrawable that goes from the unselected to the selected colour. These
 * are stored in drawableMap by view id, so the listener can animate both the new and the previous
 * selection. The delegate then receives the checked child's position.
 */
package com.selrovel.widget.Segment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.selrovel.R
import com.selrovel.utils.StaticUtils

class CLSegmentedGroup : RadioGroup {

    /*
    分段选择器 可以自定义多个item
    在xml中可设置 圆角半径 / 选中文字颜色 / 选中背景颜色 / 未选中文字颜色 / 未选中背景颜色
    */

    var delegate: CLSegmentedGroupDelegate? = null
    var segmentIndex = 0
    var segmentNum = 0

    /**
     * Id of the previously checked button; it is 0 until the listener first fires, so the first
     * selection reverses no other button.
     */
    var lastCheckId = 0

    /**
     * Radius in dp. The setter fills the corner arrays in GradientDrawable order (top-left,
     * top-right, bottom-right, bottom-left, with an x and a y for each), so left segments round
     * only their left corners and right segments only their right ones. Setting it does not
     * rebuild existing backgrounds.
     */
    var cornerRadius = 12f
        set(value) {
            field = value
            leftRadii = floatArrayOf(
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(0F), StaticUtils.dp2px(0F),
                StaticUtils.dp2px(0F), StaticUtils.dp2px(0F),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value)
            )
            rightRadii = floatArrayOf(
                StaticUtils.dp2px(0F), StaticUtils.dp2px(0F),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(0F), StaticUtils.dp2px(0F)
            )
            middleRadii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
            defaultRadii = floatArrayOf(
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value),
                StaticUtils.dp2px(value), StaticUtils.dp2px(value)
            )
        }

    /**
     * Each colour setter rebuilds every child's background at once, so setting all four colours
     * rebuilds the backgrounds four times.
     */
    var selectedTextColor: Int =  0
        set(value) {
            field = value
            updateBackground()
        }

    var unSelectedTextColor: Int =  0
        set(value) {
            field = value
            updateBackground()
        }

    var selectedBtnColor: Int =  0
        set(value) {
            field = value
            updateBackground()
        }

    var unSelectedBtnColor: Int =  0
        set(value) {
            field = value
            updateBackground()
        }

    var radii = FloatArray(0)
    var leftRadii = FloatArray(0)
    var rightRadii = FloatArray(0)
    var middleRadii = FloatArray(0)
    var defaultRadii = FloatArray(0)
    var drawableMap: MutableMap<Int, TransitionDrawable> = mutableMapOf()

    constructor(context: Context) : super(context) {
        intiNormalProperty()
        bindViewModel()
    }

    /**
     * Defaults come first, then the XML attributes override them, and only then is the listener
     * installed.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intiNormalProperty()
        initAttrs(attributeSet)
        bindViewModel()
    }

    //region init
    private fun intiNormalProperty() {
        selectedTextColor = context.getColor(R.color.white)
        unSelectedTextColor = context.getColor(R.color.theme_blue)
        selectedBtnColor = context.getColor(R.color.theme_blue)
        unSelectedBtnColor = context.getColor(R.color.button_bg)
        cornerRadius = 12f
    }

    private fun initAttrs(attributeSet: AttributeSet) {
        // The indexes 0 to 4 below are positions in R.styleable.CLSegmentedGroup and must follow
        // its declared order.
        val attributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CLSegmentedGroup,
            0,
            0
        )
        // getDimension returns pixels, so dividing by density gives dp: an 8dp value on a
        // density-2 screen reads as 16px and is stored as 8.
        cornerRadius = attributes.getDimension(0, 12f * resources.displayMetrics.density) / resources.displayMetrics.density
        selectedTextColor =
            attributes.getColor(
                2,
                context.getColor(R.color.white)
            )
        unSelectedTextColor =
            attributes.getColor(
                4,
                context.getColor(R.color.theme_blue)
            )
        selectedBtnColor =
            attributes.getColor(
                1,
                context.getColor(R.color.theme_blue)
            )
                unSelectedBtnColor = attributes.getColor(
            3,
            context.getColor(R.color.button_bg)
        )
        attributes.recycle()
    }
    //endregion

    fun bindViewModel() {
        // Each reverseTransition call flips the drawable's direction, so the newly checked button
        // fades to the selected colour while the previous one fades back, both over 200 ms.
        setOnCheckedChangeListener { _, checkId ->
            val selectedDrawable = drawableMap[checkId]
            selectedDrawable?.reverseTransition(200)

            if (lastCheckId != 0) {
                val last = drawableMap[lastCheckId]
                last?.reverseTransition(200)
            }

            lastCheckId = checkId
            // On clearCheck the id is -1, findViewById returns null and the delegate receives -1;
            // otherwise it receives the child's position.
            val allChildren = children
            val checkedButton = findViewById<View>(checkId)
            val selectedIndex = allChildren.indexOf(checkedButton)
            delegate?.checkedChange(selectedIndex)
        }
    }

    /**
     * Children declared in XML exist only after inflation, so backgrounds are built here rather
     * than in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateBackground()
    }

    /**
     * With no children, as when the constructor sets the colour defaults, this does nothing.
     */
    fun updateBackground() {
        var i = 0
        val count = childCount
        while (i < count) {
            val view = getChildAt(i)
            updateBackground(view)
            if (i == count - 1) {
                break
            }
            i++
        }
    }

    fun updateBackground(view: View) {
        val selectedDrawable = GradientDrawable()
        selectedDrawable.shape = GradientDrawable.RECTANGLE
        val unSelectedDrawable = GradientDrawable()
        unSelectedDrawable.shape = GradientDrawable.RECTANGLE

        val textColors = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val textColorStateList = ColorStateList(
            textColors, intArrayOf(
                unSelectedTextColor,
                selectedTextColor
            )
        )
        (view as? RadioButton)?.setTextColor(textColorStateList)
        selectedDrawable.setColor(selectedBtnColor)
        selectedDrawable.cornerRadii = getRadii(indexOfChild(view))
        unSelectedDrawable.setColor(unSelectedBtnColor)
        unSelectedDrawable.cornerRadii = getRadii(indexOfChild(view))
        val transitionDrawable = TransitionDrawable(arrayOf<Drawable>(unSelectedDrawable, selectedDrawable))
        // Any child that is not a RadioButton makes this cast throw.
        val rb = view as RadioButton
        // A button that is already checked starts on the selected layer with no animation.
        if (rb.isChecked) {
            transitionDrawable.reverseTransition(0)
        }
        val stateListDrawable = StateListDrawable()
        // The wildcard entry serves the same transition in every state, so pressed or checked
        // states alone never change the background.
        stateListDrawable.addState(StateSet.WILD_CARD, transitionDrawable)
        drawableMap[rb.id] = transitionDrawable

        rb.background = stateListDrawable
    }

    /**
     * With three children, index 0 gets leftRadii, 1 gets middleRadii and 2 gets rightRadii; a
     * lone child has all four corners rounded.
     */
    fun getRadii(index: Int): FloatArray {
        return if (childCount == 1) {
            defaultRadii
        } else if (index == 0) {
            leftRadii
        } else if (index == childCount - 1) {
            rightRadii
        } else {
            middleRadii
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        drawableMap.remove(child?.id)
    }

    fun setSelectIndex(index: Int) {
        // An index at or past the child count is ignored; a valid one goes through check, which
        // fires the listener and then the delegate.
        if (children.count() > index) {
            val view = children.elementAt(index)
            check(view.id)
        }
    }
}
