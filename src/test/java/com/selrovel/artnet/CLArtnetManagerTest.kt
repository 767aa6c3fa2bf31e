/*
 * Runs Art-Net jobs end to end over loopback UDP against ArtNetNode. setUp prepares the fixture,
 * database and socket managers, then CLArtnetManager. Most tests begin with search(), which waits
 * for the node in the poll table, sends ToD control, and waits for the scan flag to rise and fall
 * with two fixtures stored. Assertions read the node's side: DMX frames by port-address, the
 * addresses, personality, settings and clock written to each fixture. Replies arrive off the main
 * thread, so waits poll real time while the main looper advances in 20 ms steps. The last three
 * tests call the packet builder and the receive handler directly.
 */
package com.selrovel.artnet

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.artnet.Manager.dmx.LitepanelsHSI16Command
import com.selrovel.artnet.Manager.resetBlinkStatus
import com.selrovel.artnet.Manager.settingsConfirm
import com.selrovel.artnet.Manager.syncTimeWithFixture
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.resetCurrentParam
import com.selrovel.fragment.Pad.SetupSettings.CLPadSetupSettingsFragment
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLCMDType
import com.selrovel.utils.EffectType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.sliderGetGMNum
import com.selrovel.utils.address.CLAddressUtils
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.artnet.ArtNetNode

/** Wi-Fi jobs through CLArtnetManager and native-lib, against the loopback stand-in node. */
@RunWith(RobolectricTestRunner::class)
class CLArtnetManagerTest {
    private lateinit var node: ArtNetNode
    /**
     * Handles returned by addFixture. The tests read from them what the app wrote over RDM: start
     * address, personality, settings and clock.
     */
    private lateinit var orion: ArtNetNode.Fixture
    private lateinit var thunder: ArtNetNode.Fixture

    @Before
    fun setUp() {
        Dispatchers.resetMain() // another test may have left a test Main in place
        // the app always runs with an activity on screen; the managers read it when they start
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The "artnet.broadcast" property is set to the address the node is created on, before any
        // manager is prepared.
        System.setProperty("artnet.broadcast", "127.0.0.2")
        CLAddressUtils.context = RuntimeEnvironment.getApplication()
        // 0x0102 is the port-address the tests later read DMX frames from and find stored as each
        // fixture's universe.
        node = ArtNetNode("127.0.0.2", 0x0102, 0x0103)
        orion = node.addFixture(3, 0x05000001, 0x0102) // Orion675 reads its start address low byte first
        thunder = node.addFixture(3, 0x01000002, 0x0102)
        // Every test starts from 8-bit output, no blackout and full intensity; the expected frames
        // below assume these.
        CLFixtureManager.prefer16BitMode = false
        CLFixtureManager.isBlackout = false
        CLFixtureManager.intensity = 100f
        CLFixtureManager.prepare()
        CLDataBaseManager.get().prepare()
        UDPSocketManager.startReceive()
        CLArtnetManager.prepare()
    }

    @After
    fun tearDown() {
        // lets the last request get its answer, so no wait runs on into the next test
        val settle = System.currentTimeMillis() + 300
        // Idles for 300 ms of real time, advancing the looper 20 ms per turn.
        while (System.currentTimeMillis() < settle) idle()
        // The timer is stopped, then the socket, then the node, so nothing is still sending when
        // the node closes.
        CLArtnetManager.stopTimer()
        idle()
        UDPSocketManager.stopUDPSocket()
        node.close()
    }

    /**
     * Advances the main looper's clock by 20 ms, running delayed tasks due in that span as well as
     * queued ones, so timers posted there fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The deadline is checked only when the condition is still false, so a condition met on the
     * last turn still passes. The message names the step that timed out.
     */
    private fun waitFor(what: String, timeout: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }

    // read on the database's own thread, after the writes queued there
    private fun storedFixtures(): List<CLFixtureDBEntity> =
        runBlocking(CLDataBaseManager.get().databaseCoroutineDispatcher) { CLDataBaseManager.get().databaseDao.loadAllFixture().filter { !it.isManually } }

    /** the search as the root screen starts it: poll, ToD, personality, auto addressing, database */
    private fun search() {
        waitFor("the node in the poll table") { CLArtnetManager.GetPollTableEntries() > 0 }
        CLArtnetManager.sendTodControlData()
        // Waiting for the flag to rise first keeps the next wait from passing before the search
        // has begun.
        waitFor("the search to start") { CLArtnetManager.isScanFixture }
        waitFor("the search to end") { !CLArtnetManager.isScanFixture && storedFixtures().size == 2 }
    }

    /**
     * first() throws if no fixture has the type. fixture(1) is the one whose settings reach
     * thunder, and fixture(5) the one matched with orion.
     */
    private fun fixture(type: Int) = CLFixtureManager.fixtureArr.first { it.fixType == type }

    @Test
    fun searchPutsTheNodesFixturesInTheDatabaseWithAddressesSetOverRdm() {
        search()
        val stored = storedFixtures().sortedBy { it.startAddress }
        // The two addresses are 24 slots apart, matching the 24-slot footprint and personality
        // asserted below.
        assertEquals(listOf(1, 25), stored.map { it.startAddress.toInt() })
        assertEquals(setOf(0x0102.toShort()), stored.map { it.universe }.toSet())
        assertEquals(setOf("00-03-05-00-00-01", "00-03-01-00-00-02"), CLFixtureManager.fixtureArr.map { it.uidStr }.toSet())
        // the fixtures took the addresses the app gave them, the Orion in its own byte order
        assertEquals(setOf(1, 25), setOf(orion.startAddress, thunder.startAddress))
        // The app's stored address for the type-5 fixture equals what the node decoded for orion.
        assertEquals(fixture(5).startAddress.toInt(), orion.startAddress)
        assertEquals(24, thunder.personality)
    }

    @Test
    fun rdmSettingsAreReadAndWritten() {
        search()
        val fix = fixture(1)
        CLFixtureManager.selectSettingFixture = fix // the pad's settings panel reads it as it opens
        val panel = CLPadSetupSettingsFragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        // Opening the panel starts the RDM read. The wait ends when curve type 3 has reached the
        // panel's view model.
        waitFor("the settings read, shown in the panel") { panel.activityViewModel.curveType.num == 3 }
        assertEquals(listOf(1, 2, 3), listOf(fix.fanMode, fix.lostBehavior, fix.curveType))
        panel.activityViewModel.let { assertEquals(listOf(1, 2, 3), listOf(it.fanMode.num, it.lostBehavior.num, it.curveType.num)) }
        assertEquals(listOf<Byte>(45, 38), listOf(fix.LEDTemperture, fix.DRVTemperture))
        assertEquals(0x00010203, fix.softwareVersionID)
        assertEquals(24.toShort(), fix.dmx512Footprint)

        var confirmed: Boolean? = null
        // The arguments are fan mode, lost behaviour and curve type, as the node's fields show on
        // the line that checks them.
        CLArtnetManager.settingsConfirm(fix, 2, 0, 1) { confirmed = it }
        waitFor("the settings write") { confirmed != null }
        assertEquals(true, confirmed)
        assertEquals(listOf(2, 0, 1), listOf(thunder.fanMode, thunder.lostBehavior, thunder.curveType))

        CLArtnetManager.syncTimeWithFixture(fix)
        waitFor("the clock") { thunder.clock != null }
        // Byte 1 of the clock holds the month counted from 1, while Calendar counts from 0.
        assertEquals(Calendar.getInstance()[Calendar.MONTH] + 1, thunder.clock!![1].toInt())
    }

    @Test
    fun dmxOutputFollowsColourIntensityBlackoutAnd16Bit() {
        search()
        // Start addresses count from 1 and the frame from 0, hence the minus one.
        val start = fixture(1).startAddress - 1
        val param = CLBluetoothParam()
        param.cmdType = CLCMDType.cct
        param.cct = 5600
        param.gm = StaticUtils.sliderGetGMNum(40) // -0.60, as the slider makes it (-0.5999...)
        CLFixtureManager.resetCurrentParam(param, true)
        val cct = byteArrayOf(255.toByte(), 5, 101, 60, 0) // full, CCT mode, (5600-2700)*255/7300, G/M -60 + 120
        waitFor("the CCT frame") { node.lastDmx(0x0102)?.copyOfRange(start, start + 5)?.contentEquals(cct) == true }

        CLFixtureManager.intensity = 50f
        // 50 % of 255 is 127.5, which goes out as 128, so the level is rounded to nearest.
        waitFor("half intensity") { node.lastDmx(0x0102)!![start] == 128.toByte() }
        // RGBW (mode 20) in 8 bits takes the intensity as the CCT mode does
        param.cmdType = CLCMDType.rgbwa
        CLFixtureManager.resetCurrentParam(param, true)
        // 25 % gives 63.75, sent as 64, and 75 % gives 191.25, sent as 191, the same rounding as
        // above. Offset 1 must hold mode 20 each time.
        for ((percent, dmx) in listOf(25f to 64, 50f to 128, 75f to 191)) {
            CLFixtureManager.intensity = percent
            waitFor("RGBW at $percent %") { node.lastDmx(0x0102)!!.let { it[start] == dmx.toByte() && it[start + 1] == 20.toByte() } }
        }
        param.cmdType = CLCMDType.cct
        CLFixtureManager.resetCurrentParam(param, true)

        CLFixtureManager.isBlackout = true
        // Blackout zeroes the whole frame, not just this fixture's slots.
        waitFor("blackout") { node.lastDmx(0x0102)!!.all { it == 0.toByte() } }
        CLFixtureManager.isBlackout = false
        CLFixtureManager.intensity = 100f

        CLFixtureManager.prefer16BitMode = true
        // Switching to 16 bit re-addresses the fixtures over RDM: thunder's personality becomes 25
        // and the addresses become 1 and 43.
        CLArtnetManager.prefer16BitChange()
        waitFor("the 16-bit personality and addresses") { thunder.personality == 25 && setOf(orion.startAddress, thunder.startAddress) == setOf(1, 43) }
        // Read again because the switch moved the address.
        val start16 = fixture(1).startAddress - 1
        // full, mode 0, CCT (5600-2700)*65535/7300 = 0x65B2, G/M (-60+99)*20314/98+9831 = 0x45FB, then a cleared slot
        val cct16 = byteArrayOf(-1, -1, 0, 0x65, 0xB2.toByte(), 0x45, 0xFB.toByte(), 0)
        waitFor("the 16-bit frame") {
            node.lastDmx(0x0102)?.copyOfRange(start16, start16 + 8)?.contentEquals(cct16) == true
        }
        // skin tone in 16 bits takes the 16-bit intensity too: full, then its mode 50
        param.cmdType = CLCMDType.skinTone
        CLFixtureManager.resetCurrentParam(param, true)
        // Offsets 0 and 1 carry the 16-bit intensity at full, and offset 2 carries mode 50.
        waitFor("the 16-bit skin tone frame") { node.lastDmx(0x0102)!!.let { it[start16] == (-1).toByte() && it[start16 + 1] == (-1).toByte() && it[start16 + 2] == 50.toByte() } }
        // strobe in 16 bits: its code 0x5901, then the halved gel value last, at offsets 15-16 (Rosco 3216: 10 / 2)
        param.cmdType = CLCMDType.effect
        param.subParam = CLBluetoothParam().apply { effectType = EffectType.strobe; gelNumber = 0; gelSelectNumber = 3216 }
        CLFixtureManager.resetCurrentParam(param, true)
        waitFor("the 16-bit strobe frame with its gel") { node.lastDmx(0x0102)!!.let { it[start16 + 3] == 0x59.toByte() && it[start16 + 4] == 1.toByte() && it[start16 + 15] == 0.toByte() && it[start16 + 16] == 5.toByte() } }
    }

    @Test
    fun blinkIdentifiesTheFixtureThenStops() {
        search()
        val fix = fixture(1)
        val start = fix.startAddress - 1
        fix.isBlink = true
        CLArtnetManager.resetBlinkStatus(fix)
        // A blink frame has 5 at offset 1 and 255 at offset 2.
        waitFor("the blink frame") { node.lastDmx(0x0102)?.let { it[start + 1] == 5.toByte() && it[start + 2] == 255.toByte() } == true }
        // isBlink clears on its own within 6 s, with no further call.
        waitFor("the blink to stop", 6000) { !fix.isBlink }
    }

    @Test
    fun litepanelsHsiIn16BitCarriesFullIntensityHueAndSaturation() {
        val frame = ByteArray(512)
        // Address 1 makes the fixture's slots start at frame index 0.
        CLArtnetManager.LitepanelsHSI16Command(CLBluetoothParam().apply { hue = 180; sat = 50 }, CLFixtureDBEntity(1).apply { startAddress = 1; slotsLength = 8 }, frame)
        // full, hue 180*65535/360 = 0x7FFF, saturation 50*65535/100 = 0x7FFF, then 0x35 0x0A
        assertArrayEquals(byteArrayOf(-1, -1, 0x7F, -1, 0x7F, -1, 0x35, 0x0A), frame.copyOfRange(0, 8))
    }

    @Test
    fun rdmRequestCarriesPortAddressAndChecksum() {
        // Port-address 0x0123 splits into Net 1 at byte 21 and Sub-Net and Universe 0x23 at byte
        // 23.
        val p = CLArtnetManager.getRDMData8WithBit(3, 0x01000002, 0x20, 0x0060, ByteArray(0), 0, 0x0123)
        assertEquals(1, p[21].toInt()) // Net
        assertEquals(0x23, p[23].toInt()) // Sub-Net and Universe
        // 24 header bytes, then a 24-byte RDM message with no data, less its start code, plus 2
        // checksum bytes: 24 + 23 + 2 = 49.
        assertEquals(24 + 24 + 1, p.size)
        // ArtRdm carries the RDM message without its 0xCC start code, so the expected checksum
        // adds 0xCC back. The checksum sits in the last two bytes, high byte first.
        val sum = 0xCC + p.copyOfRange(24, p.size - 2).sumOf { it.toInt() and 0xff }
        assertEquals(sum and 0xffff, (p[p.size - 2].toInt() and 0xff shl 8) or (p[p.size - 1].toInt() and 0xff))
        // Bytes 26 to 31 hold the destination UID built from 3 and 0x01000002.
        assertArrayEquals(byteArrayOf(0, 3, 1, 0, 0, 2), p.copyOfRange(24 + 2, 24 + 8))
    }

    @Test
    fun malformedRepliesAreIgnored() {
        waitFor("the node in the poll table") { CLArtnetManager.GetPollTableEntries() > 0 }
        val answers = mutableListOf<Any>()
        // Only replies other than poll replies are recorded, so any answer reported from either
        // bad packet makes the list non-empty.
        CLArtnetManager.response = { result, command, _ -> if (command != CLArtNetResponseCommandType.CLArtNetResponseCommandPollReplay) answers.add(result to command) }
        // an RDM response whose checksum is off by one
        val rdm = CLArtnetManager.getRDMData8WithBit(3, 1, 0x21, 0x8002.toShort(), byteArrayOf(1, 2, 3), 3, 0)
        // Adding one to the last checksum byte makes the checksum wrong by one.
        rdm[rdm.size - 1]++
        CLArtnetManager.handleReceiveData(rdm, rdm.size, 0x0100007f)
        // an ArtPollReply cut short from another address
        val reply = "Art-Net".toByteArray() + byteArrayOf(0, 0, 0x21) + ByteArray(90)
        // The short reply adds no entry, so the poll table still holds only the node's one entry.
        CLArtnetManager.handleReceiveData(reply, reply.size, 0x0300007f)
        assertEquals(emptyList<Any>(), answers)
        assertEquals(1, CLArtnetManager.GetPollTableEntries())
    }
}
