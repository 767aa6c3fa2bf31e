/*
 * Sets up the Bluetooth group list on the setup screen. It rounds and tints the list's container
 * and gives each row a right-side swipe menu with rename and delete actions. It then attaches the
 * layout manager, the adapter and a divider. Menu taps are routed by the menu item's index to
 * viewModel.bleEventHandler, passing the group at the tapped row's position in
 * CLMeshManager.groupList, so rows must keep the same order as that list. It must run after the
 * fragment's view exists, since every step goes through requireView().
 */
package com.selrovel.fragment.Phone.Setup.Ble

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.DefaultDecoration
import com.selrovel.R
import com.selrovel.Extension.setCornerRadius
import com.selrovel.fragment.Phone.Setup.Main.CLSetupFragment
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import java.lang.ref.WeakReference

fun CLSetupFragment.bleGroupRecyclerViewConfig() {
    // The container is looked up twice: first to round its corners at 16, then to tint its
    // background. The cast requires that background to be a GradientDrawable at this point, or a
    // ClassCastException is thrown.
    requireView()
        .findViewById<ConstraintLayout>(R.id.setup_group_container)
        .setCornerRadius(16)
    (requireView().findViewById<ConstraintLayout>(R.id.setup_group_container)
        .background as GradientDrawable)
        .setColor(requireContext().getColor(R.color.effect_seg_bg))
    // The creator builds the right-side menu for every row. Items are numbered in the order they
    // are added, so rename is position 0 and delete is position 1, matching the when below.
    val creator =
        SwipeMenuCreator { _, rightMenu, _ ->
            val renameItem =
                SwipeMenuItem(context).apply {
                    // Both the button's title and its background color come from the
                    // CLFixtureMoreStatus entry.
                    val status =
                        CLFixtureMoreStatus.rename
                    setBackgroundColor(status.getColor(requireContext()))
                    text = status.getTitle(resources)
                    setTextColor(requireContext().getColor(R.color.white))
                    setTextSize(12)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Each button is 64 dp wide, converted to pixels, and fills the row's height.
                    width = StaticUtils.dp2px(64)
                }
            rightMenu.addMenuItem(renameItem)
            val deleteItem =
                SwipeMenuItem(context).apply {
                    val status =
                        CLFixtureMoreStatus.deleteGroup
                    setBackgroundColor(status.getColor(requireContext()))
                    text = status.getTitle(resources)
                    setTextColor(requireContext().getColor(R.color.white))
                    setTextSize(12)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = StaticUtils.dp2px(64)
                }
            rightMenu.addMenuItem(deleteItem)
        }
    requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView).apply {
        setSwipeMenuCreator(creator)
        // The menu is closed before the action runs, so it does not stay open afterwards.
        setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            when (menuBridge.position) {
                0 -> {
                    // Guards against a row position past the end of groupList. For example, with 3
                    // groups and adapterPosition 3 the tap is ignored instead of throwing
                    // IndexOutOfBoundsException.
                    if (CLMeshManager.groupList.size <= adapterPosition) return@setOnItemMenuClickListener
                    viewModel.bleEventHandler
                        .renameGroup(CLMeshManager.groupList[adapterPosition])
                }

                1 -> {
                    if (CLMeshManager.groupList.size <= adapterPosition) return@setOnItemMenuClickListener
                    viewModel.bleEventHandler
                        .deleteGroup(CLMeshManager.groupList[adapterPosition])
                }
            }
        }
    }
    requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
        .setLayoutManager(LinearLayoutManager(context))
    // The adapter gets the fragment through a WeakReference, so it does not hold the fragment
    // strongly. The adapter is kept in the fragment's bleGroupAdapter field.
    bleGroupAdapter =
        CLBleSetupGroupRecyclerViewAdapter(
            requireContext(),
            WeakReference(this),
        )
    requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
        .setAdapter(bleGroupAdapter)
    requireView().findViewById<SwipeRecyclerView>(R.id.setup_group_recyclerView)
        .addItemDecoration(
            DefaultDecoration(requireContext()).apply {
                // Dividers are 2 thick with a margin of 16 on each side, drawn in the sep_line
                // color.
                setDivider(2)
                setMargin(16, 16)
                setColor(requireContext().getColor(R.color.sep_line))
            },
        )
}
