/*
 * Sets up the fragment's ungrouped-fixture swipe list. A menu creator builds each row's
 * right-swipe menu, a click listener maps a tapped menu item back to an action, and then the
 * adapter, layout manager and divider are attached. The creator and the listener both build their
 * menus from CLMeshManager.notJoinGroupPeripheralsList and isBelongGroup, so the item order must
 * match in both. It needs the fragment's view to exist, since each lookup uses view!!.
 */
package com.selrovel.fragment.Phone.Setup.Ble

import androidx.recyclerview.widget.LinearLayoutManager

import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.fragment.Phone.Setup.Main.createMenuItem
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLFixtureMoreStatus
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.lang.ref.WeakReference

fun CLSetupFragment.bleFixtureRecyclerViewConfig() {
    // Every row gets rename, setting and remove; a fixture that belongs to a group also gets
    // remove-from-group, for four items instead of three.
    val creator: SwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
        val renameMenuItem = this.createMenuItem(CLFixtureMoreStatus.rename)
        val settingMenuItem = this.createMenuItem(CLFixtureMoreStatus.setting)
        val removeMenuItem = this.createMenuItem(CLFixtureMoreStatus.removeFromFixture)
        val removeFromMenuItem = this.createMenuItem(CLFixtureMoreStatus.removeFromGroup)
        rightMenu.addMenuItem(renameMenuItem)
        rightMenu.addMenuItem( settingMenuItem)
        rightMenu.addMenuItem( removeMenuItem)
        if(CLMeshManager.notJoinGroupPeripheralsList.size > position) {
            val peripheral = CLMeshManager.notJoinGroupPeripheralsList[position]
            if(peripheral.isBelongGroup) {
                rightMenu.addMenuItem(removeFromMenuItem)
            }
        }
    }

    this.view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).setSwipeMenuCreator(creator)
    //menu item click event
    this.view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).setOnItemMenuClickListener { menuBridge, menuPosition ->
        menuBridge.closeMenu()
        // Here menuBridge.position is used as the index of the tapped menu item and menuPosition
        // as the list row.
        val position = menuBridge.position
        if(CLMeshManager.notJoinGroupPeripheralsList.size > menuPosition) {
            val fixture = CLMeshManager.notJoinGroupPeripheralsList[menuPosition]
            // Rebuilt in the creator's order, so index 3 maps to removeFromGroup only for a
            // fixture with isBelongGroup set, and the size check drops any index with no matching
            // item.
            val menuItems = arrayListOf(CLFixtureMoreStatus.rename, CLFixtureMoreStatus.setting, CLFixtureMoreStatus.removeFromFixture)
            if(fixture.isBelongGroup) {
                menuItems.add(CLFixtureMoreStatus.removeFromGroup)
            }

            if(menuItems.size > position) {
                val type = menuItems[position]
                viewModel.bleEventHandler.dealWithPeripheralModel(fixture, type)
            }
        }
    }


    // The adapter keeps the fragment only weakly.
    this.bleFixtureAdapter =
        CLBleSetupFixtureRecyclerViewAdapter(
            this.requireContext(), WeakReference(this)
        )
    this.view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).adapter = this.bleFixtureAdapter
    this.view!!.findViewById<SwipeRecyclerView>(R.id.setup_fixture_recyclerView).layoutManager = LinearLayoutManager(this.context)
    // 2-pixel dividers in the sep_line colour, inset 16 on each side.
    val decoration = DefaultDecoration(this.requireContext())
    decoration.setDivider(2)
    decoration.setMargin(16, 16)
    decoration.setColor(this.requireContext().getColor(R.color.sep_line))
    this.view!!.findViewById<SwipeRecyclerView>(
        R.id.setup_fixture_recyclerView
    ).addItemDecoration(decoration)
}
