/*
 * Extension functions on CLSetupFragment that drive the list of fixtures not in any group: a swipe
 * RecyclerView whose rows each reveal rename, setting and remove buttons. A button tap maps its
 * menu position back to a status and passes it to dealWithFixture, which opens a rename dialog,
 * the settings screen or a remove confirmation. Each dialog is stored in a fragment field so its
 * click listener can dismiss it later. The viewModel performs each data change, and the group
 * fixture list dialog's adapter is refreshed only when that dialog exists. Every step calls
 * requireView or requireContext, so these run only while the fragment has a view.
 */
package com.selrovel.fragment.Phone.Setup.Main

import android.view.View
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

// FixtureRecyclerView
fun CLSetupFragment.fixtureRecyclerViewConfig() {
    this.fixtureRecyclerMenuConfig()
    this.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).setOnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        val productPosition = menuBridge.position
        // The row index is used directly as an index into notJoinGroupFixtureArr; a row outside
        // that list's current size makes the tap do nothing.
        if (CLFixtureManager.notJoinGroupFixtureArr.size > adapterPosition) {
            val fixtureInfo = CLFixtureManager.notJoinGroupFixtureArr[adapterPosition]
            // This order must match the order in which fixtureRecyclerMenuConfig adds the buttons;
            // for example, the third button gives position 2, which maps to removeFromFixture.
            val operateArray = arrayOf(CLFixtureMoreStatus.rename, CLFixtureMoreStatus.setting, CLFixtureMoreStatus.removeFromFixture)
            // A button position beyond the three known statuses is ignored.
            if (operateArray.size > productPosition) {
                val operateStatus = operateArray[productPosition]
                dealWithFixture(operateStatus, fixtureInfo)
            }
        }
    }
    this.fixtureAdapter = CLSetupFixtureRecyclerViewAdapter(this.requireContext())
    this.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).layoutManager = LinearLayoutManager(this.context)
    this.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).adapter = this.fixtureAdapter

    // 设置RV的分割线
    val itemDecoration = DefaultDecoration(this.requireContext())
    itemDecoration.setDivider(2);
    itemDecoration.setMargin(16, 16)
    itemDecoration.setColor(this.resources.getColor(R.color.sep_line))
    this.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).addItemDecoration(itemDecoration)
}

/**
 * The swipe menu in this file never yields removeFromGroup, and any status without a branch falls
 * into the empty else and does nothing.
 */
fun CLSetupFragment.dealWithFixture(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity) {
    when (status) {
        CLFixtureMoreStatus.rename -> {
            // rename
            this.renameFixture(fixture)
        }

        CLFixtureMoreStatus.setting -> {
            // settings
            CLFixtureManager.selectSettingFixture = fixture
            this.startSettingsActivity()
        }

        CLFixtureMoreStatus.removeFromGroup -> {
            // remove from group
            this.viewModel.removeFromGroup(fixture)
            // On a pad, the group panel fragment reloads if present; on a phone, only the group
            // list dialog's adapter is notified.
            if (StaticUtils.isPad()) {
                this.padGroupFixtureListFragment?.reload()
            } else {
                // This check keeps the code from reading groupFixtureListDialog before it has been
                // assigned.
                if (this.groupFixtureListDialogIsInitialized()) {
                    this.groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                }
            }
        }

        CLFixtureMoreStatus.removeFromFixture -> {
            // remove from fixture
            this.removeFromFixture(fixture)
        }

        else -> {}
    }
}

fun CLSetupFragment.fixtureRecyclerMenuConfig() {
    // Every row gets the same three right-side buttons, each styled by createMenuItem from its
    // status.
    val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val rename = createMenuItem(CLFixtureMoreStatus.rename)
        val setting = createMenuItem(CLFixtureMoreStatus.setting)
        val remove = createMenuItem(CLFixtureMoreStatus.removeFromFixture)
        rightMenu.addMenuItem(rename)
        rightMenu.addMenuItem(setting)
        rightMenu.addMenuItem(remove)
    }
    this.requireView().findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).setSwipeMenuCreator(swipeMenuCreator)
}

fun CLSetupFragment.createMenuItem(status: CLFixtureMoreStatus): SwipeMenuItem {
    val menuItem = SwipeMenuItem(this.context)
    menuItem.setBackgroundColor(status.getColor(this.requireContext()))
    menuItem.setText(status.getTitle(this.resources))
    menuItem.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.white))
    menuItem.setTextSize(12)
    menuItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    // Each button is 64 dp wide (converted to pixels) and fills the row's height.
    menuItem.setWidth(StaticUtils.dp2px(64))
    return menuItem
}

fun CLSetupFragment.renameFixture(fixture: CLFixtureDBEntity) {
    val setOnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.create_group_cancel_btn -> {
                this.createGroupDialog.dismiss()
            }

            R.id.create_group_confirm_ben -> {
                // The name is read from the dialog's text field at confirm time and passed on
                // exactly as typed.
                val fixtureName = this.createGroupDialog.nameEditText.text.toString()
                this.viewModel.renameFixture(fixture, fixtureName)
                this.createGroupDialog.dismiss()
                if (this.groupFixtureListDialogIsInitialized()) {
                    this.groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    // The dialog is prefilled with the fixture's current name. It is assigned to the field before
    // show because the listener reads this.createGroupDialog when clicked.
    this.createGroupDialog = CLCreateGroupDialog(this.requireContext(), R.style.loading_dialog, fixture.name, CLEditNameType.renameFixture, setOnClickListener)
    this.createGroupDialog.show()
}

fun CLSetupFragment.removeFromFixture(fixture: CLFixtureDBEntity) {
    val setOnClickListener = View.OnClickListener { view ->
        when (view.id) {
            // These ids come from com.pww.R, the resource package of the alert layout, not from
            // the app's R.
            com.pww.R.id.alert_cancel_btn -> {
                this.alertDialog.dismiss()
            }

            com.pww.R.id.alert_confirm_ben -> {
                // Confirming removes the fixture and refreshes the list before the alert is
                // dismissed; cancelling only dismisses it.
                this.viewModel.removeFromFixture(fixture)
                if (this.groupFixtureListDialogIsInitialized()) {
                    this.groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                }
                this.alertDialog.dismiss()
            }
        }
    }

    this.alertDialog = CLAlertDialog(
        this.requireContext(), R.style.loading_dialog, this.requireContext().getString(R.string.warning),
        this.requireContext().getString(R.string.remove_from_fixture_list), confirmBtnTitle = R.string.remove,
        clickListener = setOnClickListener
    )
    this.alertDialog.show()
}
