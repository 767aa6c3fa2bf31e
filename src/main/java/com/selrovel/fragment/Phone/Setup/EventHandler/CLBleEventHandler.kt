/*
 * Responds to the setup screen's actions on fixtures and groups: toggling selection, renaming,
 * removing, grouping, opening settings, deleting groups and toggling blink. Each action changes
 * the shared models held by CLMeshManager. Selection changes then push parameters through
 * CLMainManager's live data or send commands. Structural changes end in setupOperationComplete,
 * which saves and refreshes. Dialogs are built on the fragment reached through two weak
 * references, the view model and then its fragment, so an action quietly does nothing once either
 * is cleared.
 */
package com.selrovel.fragment.Phone.Setup.EventHandler

import android.view.View
import com.selrovel.R
import com.selrovel.fragment.Phone.Setup.BleSetupSettings.CLBleSetupSettingsDialogFragment
import com.selrovel.fragment.Phone.Setup.JoinGroupSelectDialog.CLBleJoinGroupSelectDialog
import com.selrovel.fragment.Phone.Setup.JoinGroupSelectDialog.CLBleJoinGroupSelectDialogDelegate
import com.selrovel.fragment.Phone.Setup.ViewModel.CLSetupViewModel
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.deleteGroupModel
import com.selrovel.mesh.manager.main.deletePeripheralModel
import com.selrovel.mesh.manager.main.filterBelongGroupFixture
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.mesh.manager.main.resetAllGroupAndPeripheralColorMode
import com.selrovel.mesh.manager.main.resetBlinkStatus
import com.selrovel.mesh.manager.main.resetDifferentType
import com.selrovel.mesh.manager.main.resetGroupParam
import com.selrovel.mesh.manager.main.resetPeripheralParam
import com.selrovel.mesh.manager.main.saveAllGroupPeripherals
import com.selrovel.mesh.manager.main.saveAllPeripherals
import com.selrovel.mesh.manager.main.sendPeripheralModelCurrentParamCommand
import com.selrovel.mesh.manager.main.shouldShowEditCRMXNavBtn
import com.selrovel.model.CLPeripheralGroupModel
import com.selrovel.model.CLPeripheralModel
import com.selrovel.utils.CLEditNameType
import com.selrovel.utils.CLFixtureMoreStatus
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.mvvmBase.CLEventHandler
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.widget.dialog.CLAlertDialog
import com.selrovel.widget.dialog.CLCreateGroupDialog
import java.lang.ref.WeakReference

/**
 * Holds no state of its own beyond the weakly referenced view model handed to the CLEventHandler
 * base, which every method reads again each time it needs the fragment.
 */
class CLBleEventHandler(viewModel: WeakReference<CLSetupViewModel>): CLEventHandler<CLSetupViewModel>(viewModel) {

    /**
     * 选择灯具
     */
    fun selectPeripheral(peripheralModel: CLPeripheralModel){
        // Selection is a toggle, so a second call on the same fixture restores the previous state,
        // and everything below runs on the new value.
        peripheralModel.isSelected = !peripheralModel.isSelected
        CLMeshManager.resetPeripheralParam(peripheralModel)
        //非组灯具
        CLMeshManager.refreshAllSelectPeripherals()
        //刷新全部展开列表中灯具灯珠模式
        CLMeshManager.resetAllGroupAndPeripheralColorMode()
        //刷新灯具灯珠模式不一致状态
        CLMeshManager.resetDifferentType()
        //同步参数
        if (peripheralModel.isSelected){
            // The current param is posted only when it exists, but the command on the next step is
            // sent for every newly selected fixture, with or without a param.
            peripheralModel.param?.let {
                CLMainManager.readParamLiveData.postValue(it)
            }
            // Deselection sends no command; instead the flag posted below asks the subscriber to
            // recompute the mixed state.
            CLMeshManager.sendPeripheralModelCurrentParamCommand(peripheralModel)
        }else{
            //取消选择后在订阅里处理
            CLMainManager.unSelectDealWithDifferent.postValue(true)
        }
        // Runs on both branches, after selection and colour-mode state have been refreshed.
        CLMeshManager.shouldShowEditCRMXNavBtn()
    }

    /**
     * 处理灯具相关事件
     */
    fun dealWithPeripheralModel(peripheralModel: CLPeripheralModel, status: CLFixtureMoreStatus){
        // Statuses without a branch, such as deleteGroup, are ignored for fixtures.
        when(status) {
            CLFixtureMoreStatus.rename -> {
                //重命名
                renamePeripheral(peripheralModel)
            }
            CLFixtureMoreStatus.setting -> {
                clickSetting(peripheralModel)
            }
            CLFixtureMoreStatus.removeFromGroup -> {
                //从组中移除
                removeFromGroup(peripheralModel)
            }
            CLFixtureMoreStatus.removeFromFixture -> {
                //从已有灯具中移除
                removePeripheralModel(peripheralModel)
            }
            else -> {}
        }
    }

    /**
     * 从已有灯具中移除灯具
     */
    fun removePeripheralModel(peripheralModel: CLPeripheralModel) {
        // If the view model or its fragment has been released, no dialog is shown and the fixture
        // stays.
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            fragment.alertDialog = CLAlertDialog(
                fragment.requireContext(),
                R.style.loading_dialog,
                title = fragment.requireContext().getString(R.string.warning),
                tips = fragment.requireContext().getString(R.string.remove_from_fixture_list),
                confirmBtnTitle = R.string.remove,
                clickListener = View.OnClickListener {
                    when (it.id) {
                        // Button ids come from com.pww.R, the resources of the alert dialog's
                        // layout; cancel only dismisses.
                        com.pww.R.id.alert_cancel_btn -> fragment.alertDialog.dismiss()
                        com.pww.R.id.alert_confirm_ben -> {
                            // The connection is dropped before the model is deleted, and
                            // setupOperationComplete then saves the shortened lists and refreshes
                            // the screen.
                            peripheralModel.forceDisconnectBle()
                            CLMeshManager.deletePeripheralModel(peripheralModel)
                            setupOperationComplete()
                            fragment.alertDialog.dismiss()
                        }
                    }
                }
            )

            // The dialog is kept on the fragment so the click listener can reach it through
            // fragment.alertDialog to dismiss it.
            fragment.alertDialog.show()

        }

    }

    /**
     * 重命名灯具
     */
    fun renamePeripheral(peripheralModel: CLPeripheralModel) {
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            fragment.createGroupDialog = CLCreateGroupDialog(
                fragment.requireContext(),
                R.style.loading_dialog,
                lastName = peripheralModel.currentName,
                editType = CLEditNameType.renameFixture,
                clickListener = View.OnClickListener {
                    when(it.id){
                        R.id.create_group_confirm_ben -> {
                            //保存
                            peripheralModel.currentName = fragment.createGroupDialog.nameEditText.text.toString()
                            // Both saves run because a renamed fixture may also sit in a group's
                            // peripheralsList.
                            CLMeshManager.saveAllPeripherals()
                            CLMeshManager.saveAllGroupPeripherals()
                            // Unlike setupOperationComplete, only the reload flow is emitted here;
                            // selection and group filtering are left as they are.
                            CLMainManager.bleSetupReloadFlowEmit()
                            fragment.createGroupDialog.dismiss()
                            //刷新弹窗
                            viewModel.get() ?: return@OnClickListener
                            val fragment =  viewModel.get()?.fragment ?: return@OnClickListener
                            val bleFragment =  fragment.get() ?: return@OnClickListener
                            // The group fixture list dialog may never have been opened, so its
                            // adapter is touched only once it is initialised.
                            if (bleFragment.groupFixtureListDialogIsInitialized()){
                                bleFragment.groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                            }
                        }
                        R.id.create_group_cancel_btn -> {
                            fragment.createGroupDialog.dismiss()
                        }
                    }
                }
            )
            fragment.createGroupDialog.show()
        }
    }

    /**
     * 灯具从组中移除
     */
    fun removeFromGroup(peripheralModel: CLPeripheralModel){
        // Nothing happens if the fixture has no group or the group reference has been cleared.
        peripheralModel.belongGroup?.get()?.let { belongGroupModel ->
            peripheralModel.removeFromGroup()
            // removeFromGroup shrinks the group's list, so removing the last member leaves it
            // empty and the group itself is deleted; that branch skips the popup refresh.
            if (belongGroupModel.peripheralsList.isEmpty()) {
                CLMeshManager.deleteGroupModel(belongGroupModel)
                setupOperationComplete()
            }else{
                setupOperationComplete()
                //刷新弹窗
                viewModel.get() ?: return
                val fragment =  viewModel.get()?.fragment ?: return
                val bleFragment =  fragment.get() ?: return
                if (bleFragment.groupFixtureListDialogIsInitialized()){
                    bleFragment.groupFixtureListDialog.fixtureAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 设备设置
     */
    fun clickSetting(peripheralModel: CLPeripheralModel) {
        val context = viewModel.get()?.fragment
        context?.get()?.let{ bleFragment ->
            val settingsDialogFragment = CLBleSetupSettingsDialogFragment(peripheralModel)
            bleFragment.activity?.supportFragmentManager?.let { FM ->
                settingsDialogFragment.show(FM, "")
            }
        }
    }

    /**
     * 选中组
     */
    fun selectGroup(groupModel: CLPeripheralGroupModel){
        // The group's new state is forced onto every member rather than toggling each one. For
        // example, a deselected group of three with one member selected ends with all three
        // selected and three commands sent.
        groupModel.isSelected = !groupModel.isSelected
        groupModel.peripheralsList.forEachIndexed{ peripheralIndex, peripheralModel ->
            peripheralModel.isSelected = groupModel.isSelected
            CLMeshManager.resetPeripheralParam(peripheralModel)
            if(peripheralModel.isSelected){
                CLMeshManager.sendPeripheralModelCurrentParamCommand(peripheralModel)
            }
        }
        // The group's param is reset only after every member has been updated.
        CLMeshManager.resetGroupParam(groupModel)
        //非组灯具
        CLMeshManager.refreshAllSelectPeripherals()
        //刷新全部展开列表中灯具灯珠模式
        CLMeshManager.resetAllGroupAndPeripheralColorMode()
        //刷新灯具灯珠模式不一致状态
        CLMeshManager.resetDifferentType()
        //同步参数
        if (groupModel.isSelected){
            // Only the group's param is posted here; the commands were already sent per member in
            // the loop above.
            groupModel.param?.let {
                CLMainManager.readParamLiveData.postValue(it)
            }
        }else{
            //取消选择，放到订阅里
            CLMainManager.unSelectDealWithDifferent.postValue(true)
        }
        CLMeshManager.shouldShowEditCRMXNavBtn()
    }

    /**
     * 编辑组名词
     */
    fun renameGroup(groupModel: CLPeripheralGroupModel) {
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            fragment.createGroupDialog = CLCreateGroupDialog(
                fragment.requireContext(),
                R.style.loading_dialog,
                lastName = groupModel.name,
                editType = CLEditNameType.renameGroup,
                clickListener = View.OnClickListener {
                    when(it.id){
                        R.id.create_group_confirm_ben -> {
                            //保存
                            groupModel.name = fragment.createGroupDialog.nameEditText.text.toString()
                            CLMeshManager.saveAllGroupPeripherals()
                            // The dialog is dismissed through a freshly read fragment; if that is
                            // gone, the name is already saved but the dialog stays open.
                            val bleFragment = viewModel.get()?.fragment?.get() ?: return@OnClickListener
                            // Only the group adapter is refreshed, since the members themselves
                            // are unchanged.
                            bleFragment.bleGroupAdapter.notifyDataSetChanged()
                            bleFragment.createGroupDialog.dismiss()
                        }
                        R.id.create_group_cancel_btn -> {
                            fragment.createGroupDialog.dismiss()
                        }
                    }
                }
            )
            fragment.createGroupDialog.show()
        }
    }

    /**
     * 创建分组
     */
    fun createGroup(dragPeripheralModel: CLPeripheralModel? = null) {
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            var peripheralList = CLMeshManager.notJoinGroupPeripheralsList.filter {
                it.isSelected
            } as MutableList<CLPeripheralModel>

            // A dragged fixture replaces the selection entirely, so dragging one fixture groups
            // only that one, even when others are selected.
            dragPeripheralModel?.let {
                peripheralList = mutableListOf(it)
            } ?: run {
                // The empty-selection error applies only when nothing was dragged.
                if (peripheralList.isEmpty()){
                    StaticUtils.progressHUD_showError(fragment.requireContext().getString(R.string.create_group_empty_error_tips))
                    return
                }
            }

            // The list is captured when the dialog opens, so selection changes made while it is
            // open do not alter who joins.
            fragment.createGroupDialog = CLCreateGroupDialog(fragment.requireContext(), R.style.loading_dialog, clickListener = {
                when(it.id){
                    R.id.create_group_confirm_ben -> {
                        val groupName = fragment.createGroupDialog.nameEditText.text.toString()
                        dealWithCreateGroup(peripheralList, groupName)
                        fragment.createGroupDialog.dismiss()
                    }
                    R.id.create_group_cancel_btn -> {
                        fragment.createGroupDialog.dismiss()
                    }
                }
            })
            fragment.createGroupDialog.show()
        }
    }

    /**
     * 处理创建组
     */
    fun dealWithCreateGroup(peripheralList: MutableList<CLPeripheralModel>, groupName: String) {
        // Membership is recorded on both sides, the fixture's group via joinGroup and the group's
        // peripheralsList, since later steps read each.
        val groupModel = CLPeripheralGroupModel.instance(groupName)
        peripheralList.forEach {
            it.joinGroup(groupModel)
            groupModel.peripheralsList.add(it)
        }
        // New groups go to index 0, so they appear first in the group list.
        CLMeshManager.groupList.add(0, groupModel)

        setupOperationComplete()
    }

    /**
     * 插入已有组
     */
    fun insertExistGroup(){
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            val peripheralList = CLMeshManager.notJoinGroupPeripheralsList.filter {
                it.isSelected
            }
            if (peripheralList.isEmpty()){
                StaticUtils.progressHUD_showError(fragment.requireContext().getString(R.string.join_group_empty_error_tips))
                return
            }
            // The delegate's selectGroup forwards to the two-argument overload, which does the
            // joining.
            val dialog = CLBleJoinGroupSelectDialog(object: CLBleJoinGroupSelectDialogDelegate{
                override fun selectGroup(groupModel: CLPeripheralGroupModel) {
                    insertExistGroup(groupModel, peripheralList)
                }

            })

            // Without an activity the picker is not shown and nothing changes.
            dialog.show(fragment.activity?.supportFragmentManager ?: return, "")
        }
    }

    /**
     * 插入已有组
     */
    fun insertExistGroup(groupModel: CLPeripheralGroupModel, peripheralList: List<CLPeripheralModel>){
        // Each fixture is added to the chosen group's list as given; the list's existing members
        // are left untouched.
        peripheralList.forEach {
            it.joinGroup(groupModel)
            groupModel.peripheralsList.add(it)
        }
        setupOperationComplete()
    }

    /**
     * 处理组事件
     */
    fun dealWithGroupModel(groupModel: CLPeripheralGroupModel, status: CLFixtureMoreStatus) {
        when(status) {
            CLFixtureMoreStatus.rename -> {
                //重命名
                renameGroup(groupModel)
            }
            CLFixtureMoreStatus.deleteGroup -> {
                //删除组
                deleteGroup(groupModel)
            }
            else -> {}
        }
    }

    /**
     * 删除组信息
     */
    fun deleteGroup(groupModel: CLPeripheralGroupModel){
        val context = viewModel.get()?.fragment
        context?.get()?.let { fragment ->
            fragment.alertDialog = CLAlertDialog(
                fragment.requireContext(),
                R.style.loading_dialog,
                title = fragment.requireContext().getString(R.string.warning),
                tips = fragment.requireContext().getString(R.string.delete_group_warning_tips),
                confirmBtnTitle = R.string.delete,
                clickListener = View.OnClickListener {
                    when (it.id) {
                        com.pww.R.id.alert_cancel_btn -> fragment.alertDialog.dismiss()
                        com.pww.R.id.alert_confirm_ben -> {
                            // The members are copied first because removeFromGroup shrinks
                            // groupModel.peripheralsList, and iterating that list directly while
                            // it shrinks would fail.
                            val peripheralList = mutableListOf<CLPeripheralModel>()
                            peripheralList.addAll(groupModel.peripheralsList)
                            peripheralList.forEach {
                                it.removeFromGroup()
                            }
                            // The group is deleted only after every member has been detached, and
                            // those fixtures return to the ungrouped state.
                            CLMeshManager.deleteGroupModel(groupModel)
                            setupOperationComplete()
                            fragment.alertDialog.dismiss()
                        }
                    }
                }
            )
            fragment.alertDialog.show()
        }
    }

    /**
     * 重置组闪烁状态
     */
    fun resetGroupBlink(groupModel: CLPeripheralGroupModel){
        // Members take the group's new blink value instead of toggling individually, so mixed
        // states collapse to one value.
        groupModel.isBlink = !groupModel.isBlink
        groupModel.peripheralsList.forEach {
            it.isBlink = groupModel.isBlink
            CLMeshManager.resetBlinkStatus(it)
        }
    }

    /**
     * 设置流程操作后保存,刷新的地方
     */
    fun setupOperationComplete(){
        // The shared order after structural changes is to persist both lists, rebuild group
        // membership, refresh selections and mixed-type state, emit a reload, have the subscriber
        // recompute the deselected state, and finally update the edit button.
        CLMeshManager.saveAllPeripherals()
        CLMeshManager.saveAllGroupPeripherals()
        CLMeshManager.filterBelongGroupFixture()
        CLMeshManager.refreshAllSelectPeripherals()
        CLMeshManager.resetDifferentType()
        CLMainManager.bleSetupReloadFlowEmit()
        CLMainManager.unSelectDealWithDifferent.postValue(true)
        CLMeshManager.shouldShowEditCRMXNavBtn()
    }

}
