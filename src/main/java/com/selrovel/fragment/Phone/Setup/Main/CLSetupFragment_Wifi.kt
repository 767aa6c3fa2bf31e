/*
 * Extension functions that run the Wi-Fi fixture setup on CLSetupFragment. wifiPrepare must run
 * first: it prepares the fixture manager and the group database, loads the view model's default
 * settings, and then starts UDP receiving and prepares CLArtnetManager. wifiBindModel then follows
 * the guide step published by CLMainManager. For each step it redraws the fixture and group lists,
 * and where that step has one, it shows the overlay for it. Some steps act differently on a pad
 * than on a phone.
 */
package com.selrovel.fragment.Phone.Setup.Main

import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.UDPSocketManager
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.manager.CLMainManager
import com.selrovel.model.CLDataBaseManager
import com.selrovel.utils.CLWifiGuideStep
import com.selrovel.utils.StaticUtils

//WIFI FIXTURE
fun CLSetupFragment.wifiPrepare() {
    CLFixtureManager.prepare()
    //加载group
    CLDataBaseManager.get().prepare()

    // Defaults are read only after the fixture and group managers are prepared, and socket
    // receiving starts only after that.
    viewModel.readFromDefaultSet()

    UDPSocketManager.startReceive()
    CLArtnetManager.prepare()
}

fun CLSetupFragment.wifiBindModel() {
    //wifi教程
    CLMainManager.guideWifiStepData.observe(viewLifecycleOwner) {
        // Most steps first redraw the whole fixture list. The group list is redrawn only for steps
        // that involve groups, and the Add steps redraw neither.
        when (it) {
            CLWifiGuideStep.NotStart -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
            }

            CLWifiGuideStep.Search -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                // On a phone the Search step only refreshes both lists and shows no overlay.
                if (StaticUtils.isPad()) wifiPadGuideSearch()
            }

            // Blink, Fixture1, Fixture2 and CreateGroup redraw only the fixture list before
            // showing their overlay.
            CLWifiGuideStep.Blink -> {
                fixtureAdapter.notifyDataSetChanged()
                guideBlink()
            }

            CLWifiGuideStep.Fixture1 -> {
                fixtureAdapter.notifyDataSetChanged()
                guideFixture1()
            }

            CLWifiGuideStep.Fixture2 -> {
                fixtureAdapter.notifyDataSetChanged()
                guideFixture2()
            }

            CLWifiGuideStep.CreateGroup -> {
                fixtureAdapter.notifyDataSetChanged()
                guideCreateGroup()
            }

            CLWifiGuideStep.InputGroup -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                guideInputGroup()
            }

            CLWifiGuideStep.SelectedGroup -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                guideSelectGroup()
            }

            CLWifiGuideStep.JoinGroup1 -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                guideJoinGroup()
            }

            CLWifiGuideStep.JoinGroup2 -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                guideJoinGroup2()
            }

            CLWifiGuideStep.JoinGroup3 -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
                guideJoinGroup3()
            }

            CLWifiGuideStep.Color -> {
                fixtureAdapter.notifyDataSetChanged()
                groupAdapter.notifyDataSetChanged()
            }

            // On a phone, HSI_scroll does nothing at all.
            CLWifiGuideStep.HSI_scroll -> {
                if (StaticUtils.isPad()) {
                    fixtureAdapter.notifyDataSetChanged()
                    groupAdapter.notifyDataSetChanged()
                }
            }

            // Add1 is the only step that has both a pad overlay and a phone overlay.
            CLWifiGuideStep.Add1 -> {
                if (StaticUtils.isPad()) {
                    padGuideAdd1()
                } else guideAdd1()
            }

            // Add2 has no pad overlay, so on a pad this step changes nothing on screen.
            CLWifiGuideStep.Add2 -> {
                if (!StaticUtils.isPad())
                    guideAdd2()
            }

            // Add3 starts adding manually on both a pad and a phone.
            CLWifiGuideStep.Add3 -> {
                startAddManually()
            }

            else -> {}
        }
    }
}
