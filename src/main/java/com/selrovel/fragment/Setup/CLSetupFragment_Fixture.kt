/*
 * Wires the setup screen's swipe list of ungrouped fixtures and the actions its menu buttons
 * trigger. fixtureRecyclerViewConfig installs the swipe menu through fixtureRecyclerMenuConfig,
 * which builds its buttons with createMenuItem. When a button is tapped, its index is mapped back
 * to a CLFixtureMoreStatus and passed to dealWithFixture. Rename and removal open dialogs held on
 * the fragment; on confirm they call the view model, then refresh the group fixture list dialog's
 * adapter only if that dialog was initialized. Both the menu and the click mapping read the shared
 * CLFixtureManager.notJoinGroupFixtureArr by row position.
 */
package com.selrovel.fragment.Setup

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLEditNameType
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLCreateGroupDialog
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

fun CLSetupFragment.fixtureRecyclerViewConfig() {
    fixtureRecyclerMenuConfig()
    view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.setOnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        // menuBridge.position is the index of the tapped button inside the row's menu, while
        // position is the row; for example, tapping the second button gives 1, which picks setting
        // from moreArr.
        val adapterPosition = menuBridge.position
        // Rows outside the shared list are ignored, so the code never indexes past its end.
        if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
            val fixture = CLFixtureManager.notJoinGroupFixtureArr[position]
            // Same order as the items added in fixtureRecyclerMenuConfig
            val moreArr = mutableListOf<CLFixtureMoreStatus>()
            moreArr.add(CLFixtureMoreStatus.rename)
            moreArr.add(CLFixtureMoreStatus.setting)
            moreArr.add(CLFixtureMoreStatus.removeFromFixture)
            // Skips a button index that has no matching status.
            if (moreArr.size > adapterPosition) {
                dealWithFixture(moreArr[adapterPosition], fixture)
            }
        }
    }


    // Each run creates a new adapter, which replaces any previous one.
    fixtureAdapter = CLSetupFixtureRecyclerViewAdapter(requireContext())
    view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.layoutManager =
        LinearLayoutManager(context)
    view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.adapter = fixtureAdapter
    val decoration = DefaultDecoration(requireContext())
    decoration.setDivider(2)
    // The divider is 2 thick, with a margin of 16 at each end.
    decoration.setMargin(16, 16)
    decoration.setColor(resources.getColor(R.color.sep_line))
    view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!.addItemDecoration(decoration)
}

fun CLSetupFragment.dealWithFixture(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity) {
    when (status) {
        CLFixtureMoreStatus.rename -> renameFixture(fixture)
        CLFixtureMoreStatus.setting -> {
            // The chosen fixture is stored in the shared manager before the settings activity
            // starts.
            CLFixtureManager.selectSettingFixture = fixture
            startSettingsActivity()
        }
        // This file's swipe menu never produces this status, so this branch serves other callers;
        // it redraws the group dialog's list only if that dialog exists.
        CLFixtureMoreStatus.removeFromGroup -> {
            viewModel.removeFromGroup(fixture)
            if (groupFixtureListDialogIsInitialized()) {
                groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
            }
        }
        CLFixtureMoreStatus.removeFromFixture -> removeFromFixture(fixture)
        else -> {}
    }

}

fun CLSetupFragment.fixtureRecyclerMenuConfig() {
    // Runs once per row: rename and setting are always added, but removeFromFixture only when the
    // row exists in notJoinGroupFixtureArr, so a row past its end gets two buttons.
    val mSwipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        val item1 = createMenuItem(CLFixtureMoreStatus.rename)
        val item2 = createMenuItem(CLFixtureMoreStatus.setting)
        val item3 = createMenuItem(CLFixtureMoreStatus.removeFromFixture)
        rightMenu.addMenuItem(item1)
        rightMenu.addMenuItem(item2)


        if (CLFixtureManager.notJoinGroupFixtureArr.size > position) {
            val swipeLeftFixture = CLFixtureManager.notJoinGroupFixtureArr[position]
            rightMenu.addMenuItem(item3)
        }
    }

    view?.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView)!!
        .setSwipeMenuCreator(mSwipeMenuCreator)
}

fun CLSetupFragment.createMenuItem(status: CLFixtureMoreStatus): SwipeMenuItem {
    val menuItem = SwipeMenuItem(context)
    menuItem.setBackgroundColor(status.getColor(requireContext()))
    menuItem.setText(status.getTitle(resources))
    menuItem.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    menuItem.setTextSize(12)
    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    // Each button fills the row height and is 64 dp wide, with its color and title taken from its
    // status.
    menuItem.setWidth(StaticUtils.dp2px(64))
    return menuItem
}

fun CLSetupFragment.renameFixture(fixture: CLFixtureDBEntity) {
    // The dialog opens prefilled with the current name; cancel only dismisses it.
    createGroupDialog = CLCreateGroupDialog(
        requireContext(),
        R.style.loading_dialog,
        fixture.name,
        CLEditNameType.renameFixture,
        { v ->
            when (v.id) {
                R.id.create_group_cancel_btn -> {
                    createGroupDialog.dismiss()
                }
                R.id.create_group_confirm_ben -> {
                    // On confirm, the typed text is saved first, then the dialog closes and the
                    // group list is redrawn if that dialog exists.
                    val newName = createGroupDialog.nameEditText.text.toString()
                    viewModel.renameFixture(fixture, newName)
                    createGroupDialog.dismiss()
                    if (groupFixtureListDialogIsInitialized()) {
                        groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    createGroupDialog.show()
}

fun CLSetupFragment.removeFromFixture(fixture: CLFixtureDBEntity) {
    // Removal happens only through this warning's confirm button; the button ids come from the
    // com.pww resource package.
    alertDialog = CLAlertDialog(
        requireContext(),
        R.style.loading_dialog,
        requireContext().getString(R.string.warning),
        requireContext().getString(R.string.remove_from_fixture_list),
        btnConfirmTitle = R.string.remove,
        onClickListener = { v ->
            when (v.id) {
                com.pww.R.id.alert_cancel_btn -> {
                    alertDialog.dismiss()
                }
                com.pww.R.id.alert_confirm_ben -> {
                    // The fixture is removed first, then the group list dialog, if created, is
                    // refreshed and the alert closes.
                    viewModel.removeFromFixture(fixture)
                    if (groupFixtureListDialogIsInitialized()) {
                        groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                    }
                    alertDialog.dismiss()
                }
            }
        })
    alertDialog.show()
}
