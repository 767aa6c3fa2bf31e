/*
 * A dialog that collects a name in one of three modes (create group, rename group, rename fixture)
 * and checks it as it is typed. onCreate binds and styles the views, caps input at 32 characters,
 * and sends both buttons to the same external click listener. It then attaches the text watcher
 * and calls uiConfig to set the title, tip and starting text for editType. Each text change goes
 * to the validator for that mode. The validator picks one tip method, which sets the tip text and
 * colour and turns the confirm button on or off. show focuses the field and opens the keyboard,
 * while dismiss and touches outside the dialog close the keyboard.
 */
package com.selrovel.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.selrovel.R
import com.selrovel.Extension.CloseKeyboard
import com.selrovel.Extension.isCreateGroupValid
import com.selrovel.Extension.setCornerRadius
import com.selrovel.Extension.showKeyboard
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.isGroupNameExist
import com.selrovel.utils.CLEditNameType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 创建分组弹窗
 * @constructor
 *
 * @param context
 * @param themeResId
 * @param lastName 上次输入的值
 * @param clickListener
 */
class CLCreateGroupDialog(
    context: Context,
    themeResId: Int,
    var lastName: String = "",
    val editType: CLEditNameType = CLEditNameType.createGroup,
    private val clickListener: View.OnClickListener,
) : Dialog(context, themeResId) {

    lateinit var titleTxt: TextView
    lateinit var tipsTxt: TextView
    lateinit var bg: ViewGroup
    lateinit var nameEditText: EditText
    lateinit var confirmBtn: Button
    lateinit var cancelBtn: Button
    /**
     * Used both by the input filter in onCreate and by the length checks in the validators.
     */
    private val editTxtMaxLength = 32

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_create_group)
        titleTxt = findViewById(R.id.create_group_title_txt)
        tipsTxt = findViewById(R.id.create_group_tips_txt)
        bg = findViewById(R.id.create_group_bg_layout)
        nameEditText = findViewById(R.id.create_group_edit_txt)
        confirmBtn = findViewById(R.id.create_group_confirm_ben)
        cancelBtn = findViewById(R.id.create_group_cancel_btn)
        // 布局背景
        bg.setCornerRadius(12, Color.parseColor("#C9CACE"))
        nameEditText.setCornerRadius(4, Color.parseColor("#ffffff"))
        nameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(editTxtMaxLength))
        // 创建分组
        confirmBtn.setOnClickListener(clickListener)
        // Confirm starts disabled and is only turned on by uiConfig or a passing validation.
        confirmBtn.isEnabled = false
        // 取消创建
        cancelBtn.setOnClickListener(clickListener)
        // The watcher is attached before uiConfig, so the setText calls in uiConfig go through the
        // same validation as typed text.
        addTextChangeListener()
        setCancelable(true)
        uiConfig()
    }

    /**
     * UI刷新
     *
     */
    private fun uiConfig() {
        // Any other editType leaves the title and tip from the layout and keeps confirm disabled.
        when (editType) {
            CLEditNameType.createGroup -> {
                titleTxt.setText(R.string.create_group)
                tipsTxt.setText(R.string.enter_group_name)
                createDefaultName()
            }

            CLEditNameType.renameGroup -> {
                // The title shows the current group name after the edit label, for example "Edit
                // Living" when lastName is "Living".
                titleTxt.text = context.getString(R.string.edit) + " " + lastName
                tipsTxt.setText(R.string.enter_group_name)
                nameEditText.setText(lastName)
                // The existing name counts as acceptable, so confirm is enabled at once.
                confirmBtn.isEnabled = true
            }

            CLEditNameType.renameFixture -> {
                titleTxt.setText(R.string.edit_fixture)
                tipsTxt.setText(R.string.change_fixture_name)
                nameEditText.setText(lastName)
                // Runs the check directly so the tip and button match the starting text; an empty
                // lastName shows the red empty tip and disables confirm.
                renameFixtureChange(nameEditText.text.toString())
            }
            else -> {
            }
        }
    }

    override fun show() {
        super.show()
        nameEditText.isFocusable = true
        nameEditText.isFocusableInTouchMode = true
        nameEditText.requestFocus()
        // 稍作延迟后弹出键盘
        GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            nameEditText.showKeyboard()
        }
    }

    /**
     * 添加监听文字改变的的监听
     *
     */
    private fun addTextChangeListener() {
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                // The CharSequence is copied into a String before it is passed to the validators.
                StringBuilder(s.length).append(s).toString().let { originStr ->
                    when (editType) {
                        CLEditNameType.createGroup -> {
                            createGroupTextChange(originStr)
                        }

                        CLEditNameType.renameGroup -> {
                            renameGroupTextChange(originStr)
                        }

                        CLEditNameType.renameFixture -> {
                            renameFixtureChange(originStr)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * 创建分组文字改变
     *
     * @param originStr
     */
    private fun createGroupTextChange(originStr: String) {
        // Checks run in a fixed order and the first failure wins: empty or duplicate, then format,
        // then length. For example, an existing name "Group" shows the empty/unique tip even if it
        // is well formed.
        if (originStr.isEmpty() || CLFixtureManager.isGroupNameExist(originStr)) {
            showEmptyAndUniqueTips()
            return
        }
        if (!originStr.isCreateGroupValid()) {
            showInvalidTips()
            return
        }
        if (originStr.length > editTxtMaxLength) {
            showOverLengthTips()
            return
        }
        showNormalTips()
    }

    /**
     * 重命名分组文字改变的监听
     *
     * @param originStr
     */
    private fun renameGroupTextChange(originStr: String) {
        // The unchanged name is accepted before the duplicate lookup, so keeping the current name
        // is not rejected as a clash with itself.
        if (originStr == lastName) {
            showNormalTips()
            return
        }
        if (originStr.isEmpty() || CLFixtureManager.isGroupNameExist(originStr)) {
            showEmptyAndUniqueTips()
            return
        }
        if (!originStr.isCreateGroupValid()) {
            showInvalidTips()
            return
        }
        if (originStr.length > editTxtMaxLength) {
            showOverLengthTips()
            return
        }
        showNormalTips()
    }

    /**
     * 重命名灯具文字改变（主要区别就是多了tisks文字）
     *
     * @param originStr
     */
    private fun renameFixtureChange(originStr: String) {
        // Fixture names are only checked for emptiness, not uniqueness, unlike the group
        // validators.
        if (originStr.isEmpty()) {
            showEmptyAndUniqueTips()
            return
        }
        if (!originStr.isCreateGroupValid()) {
            showInvalidTips()
            return
        }
        if (originStr.length > editTxtMaxLength) {
            showOverLengthTips()
            return
        }
        showNormalRenameFixtureTips()
    }

    /**
     * 显示一般提示语
     *
     */
    private fun showNormalTips() {
        tipsTxt.text = context.getString(R.string.enter_group_name)
        tipsTxt.setTextColor(context.getColor(R.color.black))
        confirmBtn.isEnabled = true
    }

    /**
     * Same as showNormalTips except that it restores the fixture-rename tip text.
     */
    private fun showNormalRenameFixtureTips() {
        tipsTxt.setText(R.string.change_fixture_name)
        tipsTxt.setTextColor(context.getColor(R.color.black))
        confirmBtn.isEnabled = true
    }

    /**
     * 显示输入为空或者不是唯一的提示
     *
     */
    private fun showEmptyAndUniqueTips() {
        // All three error tips share this pattern: red text, a specific message, and confirm
        // disabled.
        tipsTxt.setTextColor(Color.parseColor("#FF0000"))
        tipsTxt.text = context.getString(R.string.please_enter_a_non_empty_and_unique_name)
        confirmBtn.isEnabled = false
    }

    /**
     * 显示输入内容超出长度提示
     *
     */
    private fun showOverLengthTips() {
        tipsTxt.setTextColor(Color.parseColor("#FF0000"))
        tipsTxt.text = context.getString(R.string.limitation_of_length_is_32)
        confirmBtn.isEnabled = false
    }

    /**
     * 显示输入内容格式错误提示
     *
     */
    private fun showInvalidTips() {
        tipsTxt.setTextColor(Color.parseColor("#FF0000"))
        tipsTxt.text = context.getString(R.string.only_the_following_formats_are_allowed)
        confirmBtn.isEnabled = false
    }

    /**
     * 创建默认名称
     *
     */
    private fun createDefaultName() {
        // Tries "Group", then "Group1" through "Group199", and stops at the first name that does
        // not exist. If "Group" and "Group1" exist, the result is "Group2". If every candidate
        // exists, the loop ends with "Group199" as the value.
        var count = 0
        var outStr = "Group"
        while (count < 200) {
            if (count > 0) {
                outStr = "Group" + count
            }
            val isExist = CLFixtureManager.isGroupNameExist(outStr)
            if (isExist == false) {
                break
            }
            count++
        }
        nameEditText.setText(outStr)
        // Confirm is enabled here whatever the loop found.
        confirmBtn.isEnabled = true
    }

    /**
     * The keyboard is closed before the window goes away, while nameEditText is still attached.
     */
    override fun dismiss() {
        nameEditText.CloseKeyboard()
        super.dismiss()
    }

    /**
     * The keyboard is closed only while the dialog is showing and the touch qualifies in
     * shouldCloseOnTouch; the event still goes to the default handling afterwards.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isShowing) {
            if (shouldCloseOnTouch(context, event)) {
                nameEditText.CloseKeyboard()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 点击外面关闭键盘
     *
     */
    private fun shouldCloseOnTouch(context: Context, event: MotionEvent): Boolean {
        // Only the initial ACTION_DOWN outside the bounds counts, and only when the window already
        // has a decor view.
        return if (event.action == MotionEvent.ACTION_DOWN && isOutOfBounds(context, event)) {
            this@CLCreateGroupDialog.window?.peekDecorView() != null
        } else false
    }

    /**
     * 判断是点击区域事件还是外部区域事件
     *
     */
    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        // With no window, every touch counts as outside.
        val decorView = this@CLCreateGroupDialog.window?.decorView ?: return true
        // The bounds are widened by the touch slop on every side. With a slop of 16 px and a decor
        // width of 300, x = 310 is still inside and x = 317 is outside; y = -10 is inside.
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }
}
