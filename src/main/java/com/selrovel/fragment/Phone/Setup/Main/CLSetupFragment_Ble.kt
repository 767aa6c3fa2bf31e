/*
 * Extension functions that wire the setup screen to the Bluetooth mesh. bluetoothPrepare loads the
 * mesh manager's data and configures the FastBle library. It then refreshes the fixture list at
 * once, and again one second later after requesting a reconnect. bleGuideBindModel observes the
 * shared guide-step LiveData, redraws the fixture and group lists and runs the guide action that
 * matches the step. Several steps act only on a pad.
 */
package com.selrovel.fragment.Phone.Setup.Main

import androidx.lifecycle.Observer

import com.clj.fastble.BleManager
import com.selrovel.fragment.Phone.Setup.Ble.blePadGuideSearch
import com.selrovel.fragment.Phone.Setup.Ble.blePadGuideSearchView
import com.selrovel.fragment.Phone.Setup.Ble.bleGuideSearchViewConnect
import com.selrovel.manager.CLMainManager
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.firstCreateHeartbeatTimer
import com.selrovel.mesh.manager.main.shouldReconnect
import com.selrovel.mesh.manager.main.loadAllAttribute
import com.selrovel.mesh.manager.main.loadAllPeripherals
import com.selrovel.mesh.manager.main.loadAllGroupPeripherals
import com.selrovel.mesh.manager.main.refreshAllSelectPeripherals
import com.selrovel.mesh.manager.main.shouldShowEditCRMXNavBtn
import com.selrovel.mesh.manager.main.distributeColorNum
import com.selrovel.mesh.manager.main.resetAllGroupAndPeripheralColorMode
import com.selrovel.mesh.manager.main.resetDifferentType
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CLSetupFragment.bluetoothPrepare()
{
    CLMeshManager.prepare()
    CLMeshManager.loadAllAttribute()
    CLMeshManager.loadAllPeripherals()
    CLMeshManager.loadAllGroupPeripherals()
    CLMeshManager.refreshAllSelectPeripherals()
    CLMeshManager.distributeColorNum()
    CLMeshManager.resetAllGroupAndPeripheralColorMode()
    CLMeshManager.resetDifferentType()

    // postValue hands the value to the main thread, so observers receive it after this function
    // returns, not during the call.
    CLMainManager.unSelectDealWithDifferent.postValue(true)

    CLMeshManager.firstCreateHeartbeatTimer()
    CLMeshManager.shouldShowEditCRMXNavBtn()
    // Requires a current activity, because the !! throws NullPointerException otherwise. The
    // application context is passed, not the activity.
    BleManager.getInstance().init(StaticUtils.getCurrentActivity()!!.application)
    // In FastBle, setReConnectCount(0, 5000) sets zero automatic reconnect attempts with a 5000 ms
    // interval, and each operation times out after 5000 ms.
    BleManager.getInstance().enableLog(true).setReConnectCount(0, 5000).setConnectOverTime(CLMeshManager.OVER_TIME).setOperateTimeout(5000)
    // Runs on the main dispatcher because it touches the adapter. After one second it requests a
    // reconnect and refreshes the fixture list again.
    CLMainManager.commonCoroutineScope.launch(Dispatchers.Main) {

        delay(1000)
        CLMeshManager.shouldReconnect(true)
        bleFixtureAdapter.notifyDataSetChanged()
    }
    // This refresh runs right away, ahead of the delayed one above, so the list shows the loaded
    // data without waiting.
    bleFixtureAdapter.notifyDataSetChanged()
}

/**
 * Must be called after the view exists, since viewLifecycleOwner throws otherwise. The observer is
 * dropped when the view is destroyed. LiveData delivers the current step at once if one is set, so
 * binding also handles the present step.
 */
fun CLSetupFragment.bleGuideBindModel()
{
    CLMainManager.guideBleStepData.observe(this.viewLifecycleOwner, Observer { guideStep ->

        when (guideStep)
        {
            // Before the guide starts, both lists are only redrawn.
            CLWifiGuideStep.NotStart ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
            }
            // The search steps act only on a pad; on a phone they do nothing here.
            CLWifiGuideStep.Search ->
            {
                if (StaticUtils.isPad())
                {
                    blePadGuideSearch()
                }
            }
            CLWifiGuideStep.SearchView ->
            {
                if (StaticUtils.isPad())
                {
                    blePadGuideSearchView()
                }
            }

            CLWifiGuideStep.SearchViewConnect ->
            {
                if (StaticUtils.isPad())
                {
                    bleGuideSearchViewConnect()
                }
            }

            // Fixture-stage steps redraw only the fixture list before running their guide action.
            CLWifiGuideStep.Blink ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                guideBlink()

            }
            CLWifiGuideStep.Fixture1 ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                guideFixture1()
            }
            CLWifiGuideStep.Fixture2 ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                guideFixture2()
            }
            CLWifiGuideStep.CreateGroup ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                guideCreateGroup()
            }
            // From here on, both lists are redrawn before each guide action.
            CLWifiGuideStep.InputGroup ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
                guideInputGroup()

            }
            CLWifiGuideStep.SelectedGroup ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
                guideSelectGroup()
            }
            CLWifiGuideStep.JoinGroup1 ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
                guideJoinGroup()
            }
            CLWifiGuideStep.JoinGroup2 ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
                guideJoinGroup2()
            }
            CLWifiGuideStep.JoinGroup3 ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
                guideJoinGroup3()
            }
            // The Color step only redraws, with no guide action.
            CLWifiGuideStep.Color ->
            {
                bleFixtureAdapter.notifyDataSetChanged()
                bleGroupAdapter.notifyDataSetChanged()
            }

            // HSI_scroll redraws both lists on a pad only; other unlisted steps are ignored.
            CLWifiGuideStep.HSI_scroll ->
            {
                if (StaticUtils.isPad())
                {
                    bleFixtureAdapter.notifyDataSetChanged()
                    bleGroupAdapter.notifyDataSetChanged()
                }
            }

            else ->
            {
            }

        }
    })
}
