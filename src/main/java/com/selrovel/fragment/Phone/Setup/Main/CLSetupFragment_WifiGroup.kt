/*
 * Extension functions on CLSetupFragment that run the group section of the setup screen. They
 * style the group container, build a swipe list whose right-side menu offers rename and delete,
 * and open the dialogs or pad fragments for creating, renaming, deleting, listing and joining
 * groups. Group rows are looked up by index in CLFixtureManager.realGroupsArr, and fixtures to
 * group come from CLFixtureManager.selectedSet. Each dialog is stored in a fragment property
 * before show(), because its click listener reads that same property to get the typed name and to
 * dismiss it.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.DefaultDecoration
import com.selrovel.Extension.remove
import com.selrovel.Extension.setCornerRadius
import com.selrovel.R
import com.selrovel.activity.Pad.WifiRoot.CLPadRootActivity
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.deleteGroup
import com.selrovel.fragment.Pad.BelongGroup.CLPadBelongGroupFixtureListDialogDelegate
import com.selrovel.fragment.Pad.JoinGroup.CLJoinGroupSelectDelegate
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

/**
 * Needs the fragment view to exist, since every lookup uses view!!, so call it only after the view
 * is created.
 */
fun CLSetupFragment.wifiGroupRecyclerViewConfig() {
    view!!.findViewById<ConstraintLayout>(R.id.setup_group_container).setCornerRadius(16)
    (view!!.findViewById<ConstraintLayout>(R.id.setup_group_container).background as GradientDrawable).setColor(resources.getColor(R.color.effect_seg_bg))
    // Every row gets the same two right-side items, added in order: rename at menu index 0, then
    // delete at index 1. The click listener below depends on that order.
    val creator = SwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
        var cannotEditSwipeMenuItem = SwipeMenuItem(context)
        cannotEditSwipeMenuItem.setBackgroundColor(CLFixtureMoreStatus.rename.getColor(requireContext()))
        cannotEditSwipeMenuItem.text = CLFixtureMoreStatus.rename.getTitle(resources)
        cannotEditSwipeMenuItem.setTextColor(resources.getColor(R.color.white))
        cannotEditSwipeMenuItem.textSize = 12
        // -1 is the Android MATCH_PARENT value, so the item fills the row height.
        cannotEditSwipeMenuItem.height = -1
        cannotEditSwipeMenuItem.width = StaticUtils.dp2px(64)
        swipeRightMenu.addMenuItem(cannotEditSwipeMenuItem)

        // The variable is reused to build the second item, delete.
        cannotEditSwipeMenuItem = SwipeMenuItem(context)
        cannotEditSwipeMenuItem.setBackgroundColor(CLFixtureMoreStatus.deleteGroup.getColor(requireContext()))
        cannotEditSwipeMenuItem.text = CLFixtureMoreStatus.deleteGroup.getTitle(resources)
        cannotEditSwipeMenuItem.setTextColor(resources.getColor(R.color.white))
        cannotEditSwipeMenuItem.textSize = 12
        cannotEditSwipeMenuItem.height = -1
        cannotEditSwipeMenuItem.width = StaticUtils.dp2px(64)
        swipeRightMenu.addMenuItem(cannotEditSwipeMenuItem)
    }

    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).setSwipeMenuCreator(creator)
    // swipeMenuBridge.position is the index of the tapped menu item, and i is the row index into
    // realGroupsArr. The size check ignores rows past the end of the array: with 3 groups, a row
    // index of 3 does nothing.
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).setOnItemMenuClickListener { swipeMenuBridge, i ->
        swipeMenuBridge.closeMenu()
        val adapterPosition = swipeMenuBridge.position
        if (adapterPosition == 0) {
            if (CLFixtureManager.realGroupsArr.size > i) {
                renameGroup(CLFixtureManager.realGroupsArr[i])
            }
        } else if (adapterPosition == 1) {
            if (CLFixtureManager.realGroupsArr.size > i) {
                deleteGroup(CLFixtureManager.realGroupsArr[i])
            }
        }
    }
    // deleteGroup and renameGroup refresh groupAdapter, so this setup must run before either is
    // used.
    groupAdapter = CLSetupGroupRecyclerViewAdapter(requireContext())
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).layoutManager = LinearLayoutManager(context)
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).adapter = groupAdapter

    // Draws divider lines between group rows in the sep_line color.
    val decoration = DefaultDecoration(requireContext())
    decoration.setDivider(2)
    decoration.setMargin(16, 16)
    decoration.setColor(requireContext().getColor(R.color.sep_line))
    view!!.findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).addItemDecoration(decoration)
}



/**
 * Asks for confirmation first. Only the confirm button deletes, and then it refreshes both the
 * group list and the fixture list.
 */
fun CLSetupFragment.deleteGroup(group: CLGroupDBEntity) {
    alertDialog = CLAlertDialog(requireContext(), R.style.loading_dialog, requireContext().getString(R.string.warning),  requireContext().getString(R.string.delete_group_warning_tips), confirmBtnTitle = R.string.delete, clickListener = View.OnClickListener {
        when (it.id) {
            // The alert's button ids come from the com.pww resource class, not the app's own R.
            com.pww.R.id.alert_confirm_ben -> {
                CLFixtureManager.deleteGroup(group)
                groupAdapter.notifyDataSetChanged()
                fixtureAdapter.notifyDataSetChanged()
                alertDialog.dismiss()
            }
            com.pww.R.id.alert_cancel_btn -> {
                alertDialog.dismiss()
            }
        }
    })
    alertDialog.show()
}

/**
 * If a fixture is passed, only that fixture is grouped and the selection is ignored. For example,
 * with 3 fixtures selected and one passed, the list holds 1. With no fixture passed and nothing
 * selected, an error HUD is shown and no dialog opens.
 */
fun CLSetupFragment.createGroup(fixture: CLFixtureDBEntity? = null) {
    var fixturesList = mutableListOf<CLFixtureDBEntity>()
    fixturesList.addAll(CLFixtureManager.selectedSet)
    if (fixture != null) {
        // Replaces the selection copy, so the passed fixture always wins.
        fixturesList = mutableListOf(fixture)
    }
    if (fixturesList.isEmpty()) {
        StaticUtils.progressHUD_showError(requireContext().getString(R.string.create_group_empty_error_tips))
        return
    }
    createGroupDialog = CLCreateGroupDialog(requireContext(), R.style.loading_dialog, clickListener = View.OnClickListener {
        when (it.id) {
            R.id.create_group_confirm_ben -> {
                // The list was copied when this function was called, so selection changes made
                // while the dialog is open do not change what gets grouped.
                val name = createGroupDialog.nameEditText.text.toString()
                viewModel.createNewGroup(fixturesList, name)
                createGroupDialog.dismiss()
            }
            R.id.create_group_cancel_btn -> {
                createGroupDialog.dismiss()
            }
        }
    })
    createGroupDialog.show()
}

/**
 * Opens the same dialog in renameGroup mode with the current group name filled in.
 */
fun CLSetupFragment.renameGroup(group: CLGroupDBEntity) {
    createGroupDialog = CLCreateGroupDialog(requireContext(), R.style.loading_dialog, group.name, CLEditNameType.renameGroup, clickListener = View.OnClickListener {
        when (it.id) {
            R.id.create_group_cancel_btn -> {
                createGroupDialog.dismiss()
            }
            R.id.create_group_confirm_ben -> {
                val newName = createGroupDialog.nameEditText.text.toString()
                // The typed text is passed as entered. The group list is refreshed right after, so
                // the row shows the new name.
                viewModel.renameGroup(group, newName)
                groupAdapter.notifyDataSetChanged()
                createGroupDialog.dismiss()
            }
        }
    })
    createGroupDialog.show()
}

/**
 * On a pad the list appears as a fragment inside CLPadRootActivity, and nothing appears if the
 * current activity is not one. On a phone it is a dialog. Both routes send the chosen fixture
 * action to dealWithFixture.
 */
fun CLSetupFragment.showGroupFixtureListDialog(group: CLGroupDBEntity) {
    if (StaticUtils.isPad()) {
        (StaticUtils.getCurrentActivity() as? CLPadRootActivity)?.let { padRootActivity ->
            padGroupFixtureListFragment = padRootActivity.showBelongGroupFragment(group, object : CLPadBelongGroupFixtureListDialogDelegate {
                override fun click(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity) {
                    dealWithFixture(status, fixture)
                }
            })
        }
    } else {
        groupFixtureListDialog = CLBelongGroupFixtureListDialog(requireContext(), group, object : CLBelongGroupFixtureListDialogDelegate {
            override fun click(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity) {
                dealWithFixture(status, fixture)
            }
        })
        groupFixtureListDialog.show()
    }
}

/**
 * Stops with an error HUD when nothing is selected.
 */
fun CLSetupFragment.insertExistGroup() {
    if (CLFixtureManager.selectedSet.isEmpty()) {
        StaticUtils.progressHUD_showError(requireContext().getString(R.string.join_group_empty_error_tips))
        return
    }
    if (StaticUtils.isPad()) {
        (StaticUtils.getCurrentActivity() as? CLPadRootActivity)?.let { padRootActivity ->
            padJoinGroupFragment = padRootActivity.showJoinGroupFragment(object : CLJoinGroupSelectDelegate {
                override fun selectGroup(group: CLGroupDBEntity) {
                    val fixturesList = mutableListOf<CLFixtureDBEntity>()
                    fixturesList.addAll(CLFixtureManager.selectedSet)
                    viewModel.insertExistGroup(group, fixturesList)
                    // Removes the join fragment once the fixtures have been handed to the view
                    // model.
                    padJoinGroupFragment?.remove()
                }
            })
        }
    } else {
        // The phone route does the same as the pad route, but in a dialog that is dismissed after
        // the pick.
        joinGroupDialog = CLJoinGroupSelectDialog(requireContext(), object : CLJoinGroupSelectDialogDelegate {
            override fun selectGroup(group: CLGroupDBEntity) {
                val fixturesList = mutableListOf<CLFixtureDBEntity>()
                fixturesList.addAll(CLFixtureManager.selectedSet)
                viewModel.insertExistGroup(group, fixturesList)
                joinGroupDialog.dismiss()
            }
        })
        joinGroupDialog.show()
    }
}
