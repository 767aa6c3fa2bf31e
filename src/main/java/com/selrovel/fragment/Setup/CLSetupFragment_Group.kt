/*
 * Extension functions on CLSetupFragment that set up the group list and run the dialogs for
 * creating, renaming, deleting, joining and viewing groups. groupRecyclerViewConfig gives each row
 * a rename and a delete swipe item. Tapping one looks up the group in
 * CLFixtureManager.realGroupsArr by row position and opens the rename or delete dialog. Each
 * dialog-opening function stores its dialog in a fragment property so that its click listener can
 * dismiss it. Confirm actions go to viewModel or CLFixtureManager. groupRecyclerViewConfig must
 * run first, because rename and delete refresh groupAdapter, which it assigns.
 */
package com.selrovel.fragment.Setup

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.deleteGroup
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.CLGroupDBEntity
import com.selrovel.utils.CLEditNameType
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLBelongGroupFixtureListDialog
import com.selrovel.widget.dialog.CLBelongGroupFixtureListDialogDelegate
import com.selrovel.widget.dialog.CLCreateGroupDialog
import com.selrovel.widget.dialog.CLJoinGroupSelectDialog
import com.selrovel.widget.dialog.CLJoinGroupSelectDialogDelegate
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

fun CLSetupFragment.groupRecyclerViewConfig() {
    // set background color
    val containerView = view?.findViewById<ConstraintLayout>(R.id.setup_group_container)!!
    // The cast below requires the background to be a GradientDrawable once setCornerRadius has
    // run; any other drawable type throws ClassCastException.
    containerView.setCornerRadius(16)
    val containerRoundRect = containerView.background
    (containerRoundRect as GradientDrawable).setColor(resources.getColor(R.color.effect_seg_bg))

    val groupsRecyclerView = view?.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)!!
    // The creator ignores position and builds the same two items for every row, in a fixed order:
    // rename is index 0 and delete is index 1, which the when in the click listener relies on.
    val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        // add rename menu
        var swipeMenuItem = SwipeMenuItem(context)
        val renameStatus = CLFixtureMoreStatus.rename
        swipeMenuItem.backgroundColor = renameStatus.getColor(requireContext())
        swipeMenuItem.text = renameStatus.getTitle(resources)
        swipeMenuItem.textColor = resources.getColor(R.color.white)
        swipeMenuItem.textSize = 12
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the row
        // height.
        swipeMenuItem.height = -1
        // Converts 64 dp to pixels, so the button width stays the same physical size on every
        // screen density.
        swipeMenuItem.width = StaticUtils.dp2px(64)
        rightMenu.addMenuItem(swipeMenuItem)
        // add delete menu
        swipeMenuItem = SwipeMenuItem(context)
        val deleteStatus = CLFixtureMoreStatus.deleteGroup
        swipeMenuItem.backgroundColor = deleteStatus.getColor(requireContext())
        swipeMenuItem.text = deleteStatus.getTitle(resources)
        swipeMenuItem.textColor = resources.getColor(R.color.white)
        swipeMenuItem.textSize = 12
        swipeMenuItem.height = -1
        swipeMenuItem.width = StaticUtils.dp2px(64)
        rightMenu.addMenuItem(swipeMenuItem)
    }
    groupsRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
    groupsRecyclerView.setOnItemMenuClickListener { menuBridge, position ->
        // 先关闭菜单
        menuBridge.closeMenu()
        // menuBridge.position is the index of the tapped item inside the swipe menu, while the
        // lambda's position is the adapter row. The size checks skip rows beyond the list, and
        // group!! throws if the list holds null at that index.
        when (menuBridge.position) {
            0 -> { // 编辑Group名称
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    renameGroup(group!!)
                }
            }
            1 -> { // 删除Group
                if (CLFixtureManager.realGroupsArr.size > position) {
                    val group = CLFixtureManager.realGroupsArr[position]
                    deleteGroup(group!!)
                }
            }
            else -> {}
        }
    }
    // group recyclerview config
    val mContext = requireContext()
    groupAdapter = CLSetupGroupRecyclerViewAdapter(mContext)
    groupsRecyclerView.layoutManager = LinearLayoutManager(context)
    groupsRecyclerView.adapter = groupAdapter
    // add line
    val divider = DefaultDecoration(requireContext())
    divider.setDivider(2)
    divider.setMargin(16, 16)
    divider.setColor(requireContext().getColor(R.color.sep_line))
    groupsRecyclerView.addItemDecoration(divider)
}

/**
 * 删除灯组
 */
fun CLSetupFragment.deleteGroup(group: CLGroupDBEntity) {
    val title = requireContext().getString(R.string.warning)
    val message = requireContext().getString(R.string.delete_group_warning_tips)
    // 弹窗按钮监听
    val listener = View.OnClickListener { view ->
        when (view.id) {
            // These button ids come from com.pww.R, not from this module's R.
            com.pww.R.id.alert_cancel_btn -> { //cancel
                alertDialog.dismiss()
            }
            com.pww.R.id.alert_confirm_ben -> { //确认
                // The group is deleted before both adapters are refreshed, so the group list and
                // the fixture list redraw from the updated data.
                CLFixtureManager.deleteGroup(group)
                groupAdapter.notifyDataSetChanged()
                fixtureAdapter.notifyDataSetChanged()

                alertDialog.dismiss()
            }
        }
    }
    // 删除灯组警告弹窗
    alertDialog = CLAlertDialog(
        requireContext(),
        R.style.loading_dialog,
        title,
        message,
        confirmName = R.string.delete,
        viewClickListener = listener
    )
    // The dialog is kept in the fragment's alertDialog property, which the listener above reads
    // when it dismisses it.
    alertDialog.show()
}

/**
 * 创建灯组
 */
fun CLSetupFragment.createGroup(fixture: CLFixtureDBEntity? = null) {
    // 建组
    val fixturesList: MutableList<CLFixtureDBEntity> = if (fixture == null) {
        // With no fixture argument, the current selection is copied into a new list, so the
        // fixtures grouped on confirm are the ones selected when the dialog opened.
        CLFixtureManager.selectedSet.toMutableList()
    } else {
        mutableListOf(fixture)
    }
    // 建组灯条为空
    if (fixturesList.isEmpty()) {
        // An empty selection shows an error and returns without opening any dialog.
        StaticUtils.progressHUD_showError(requireContext().getString(R.string.create_group_empty_error_tips))
        return
    }
    // 名称输入监听
    val listener = View.OnClickListener { view ->
        when (view.id) {
            R.id.create_group_cancel_btn -> { //cancel
                createGroupDialog.dismiss()
            }
            R.id.create_group_confirm_ben -> { //確認創建灯组
                // The name is read from the text field only when confirm is tapped.
                val name = createGroupDialog.nameEditText.text.toString()
                viewModel.createNewGroup(fixturesList, name)

                createGroupDialog.dismiss()
            }
        }
    }
    // 建组弹窗
    createGroupDialog = CLCreateGroupDialog(requireContext(), R.style.loading_dialog, viewClickListener = listener)
    createGroupDialog.show()
}

/**
 * 灯组重命名
 */
fun CLSetupFragment.renameGroup(group: CLGroupDBEntity) {
    // The rename dialog reuses CLCreateGroupDialog, pre-filled with the current name and given the
    // renameGroup edit type.
    val name = group.name
    val editType = CLEditNameType.renameGroup
    // 名称输入监听
    val listener = View.OnClickListener { view ->
        when (view.id) {
            R.id.create_group_cancel_btn -> { //cancel
                createGroupDialog.dismiss()
            }
            R.id.create_group_confirm_ben -> { //確認重命名灯组
                // This name shadows the outer one and holds the edited text.
                val name = createGroupDialog.nameEditText.text.toString()
                viewModel.renameGroup(group, name)

                // The group list is refreshed right after the rename call so the row shows the new
                // name.
                groupAdapter.notifyDataSetChanged()
                createGroupDialog.dismiss()
            }
        }
    }
    // 重命名弹窗
    createGroupDialog =
        CLCreateGroupDialog(requireContext(), R.style.loading_dialog, name, editType, viewClickListener = listener)
    createGroupDialog.show()
}

/**
 * 展示灯组下灯条
 */
fun CLSetupFragment.showGroupFixtureListDialog(group: CLGroupDBEntity) {
    // Each click inside the member list is forwarded to dealWithFixture with its status and
    // fixture.
    val listener = object : CLBelongGroupFixtureListDialogDelegate {
        override fun click(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity) {
            dealWithFixture(status, fixture)
        }
    }
    groupFixtureListDialog = CLBelongGroupFixtureListDialog(requireContext(), group, listener)
    groupFixtureListDialog.show()
}

/**
 * 加入已存在的组
 */
fun CLSetupFragment.insertExistGroup() {
    // With nothing selected, an error is shown and the group picker never opens.
    if (CLFixtureManager.selectedSet.isEmpty()) {
        StaticUtils.progressHUD_showError(requireContext().getString(R.string.join_group_empty_error_tips))
        return
    }
    val listener = object : CLJoinGroupSelectDialogDelegate {
        override fun selectGroup(group: CLGroupDBEntity) {
            // The selection is read when a group is picked, not when the picker opened.
            val fixturesList = CLFixtureManager.selectedSet.toMutableList()
            viewModel.insertExistGroup(group, fixturesList)
            joinGroupDialog.dismiss()
        }
    }
    joinGroupDialog = CLJoinGroupSelectDialog(requireContext(), listener)
    joinGroupDialog.show()
}
