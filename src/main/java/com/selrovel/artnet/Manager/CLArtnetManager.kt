/*
 * Drives the app's Art-Net traffic from one shared object, with packets built and sent by
 * functions in the native-lib library. A 5 ms java.util.Timer calls timerEvent, which compares the
 * current time with the time of each last send to pace blackout frames, blink steps, DMX output
 * and polls. A fixture scan runs sendTodControlProcess in a fixed order: TodControl for each
 * universe, then the personality broadcast, then start-address layout. isScanFixture stays true
 * during the scan, and scanFinsh clears it. Each request that expects a reply waits in
 * getResponse, which installs the shared response hook and returns either success or timeout. DMX
 * buffers of 512 bytes for each universe are kept in byteDataDic.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.activity.Phone.AddManually.CLManuallyUniverseInformation
import com.selrovel.artnet.CLArtTodDataObejct
import com.selrovel.artnet.CLGetDeviceInfoResponseObject
import com.selrovel.artnet.CLTArtNetNodeEntryObject
import com.selrovel.artnet.CLTArtPollReplyObject
import com.selrovel.artnet.Manager.dmx.getLitepanelsLeeCategory1Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsLeeCategory2Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsLeeCategory3Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsLeeCategory4Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsLeeCategory5Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsRoscoCategory1Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsRoscoCategory2Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsRoscoCategory3Arr
import com.selrovel.artnet.Manager.dmx.getLitepanelsRoscoCategory4Arr
import com.selrovel.artnet.UDPSocketManager
import com.selrovel.artnet.Manager.scanFinsh as scanFinshStep
import com.selrovel.artnet.Manager.sendTodControlData as sendTodControlDataStep
import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.refreshUniverse
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLArtnetResponseResult
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLFirmwareLanguageType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.currentTimestamp
import com.selrovel.utils.address.CLAddressUtils
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton, so every caller shares these time stamps, scan flags, DMX buffers and the one
 * response hook.
 */
object CLArtnetManager {
    val TAG = CLArtnetManager::class.simpleName
    //Artnet存活时间
    val artNetTimeout = 8000L

    //Artnet设置超时时间
    private val artNetSettingTimeout = 2000L

    //当正在搜索设备时使用的超时,主要用于更新poll时间
    private val searchUniverPollTimeout = 1000L

    //搜索TodData的超时时间
    private val todDataTimeout = 10000L

    /**
     * sendPersonalityData passes this manufacturer ID together with device ID -1, which that
     * method marks as broadcast mode.
     */
    val CHROMALINK_MANUFACTURER_ID: Short = 0x0003

    //内存中本机的IP地址
    var currentIpAddress = ""

    //本机IP地址的整数形式
    var currentIp = 0

    var maskInt = 0

    //byteDataDic存放universe对应的数据
    var byteDataDic: MutableMap<Short, ByteArray> = mutableMapOf()

    //如果有闪光且excursion为1的灯具
    var blinkFixtureArr: MutableList<CLFixtureDBEntity> = arrayListOf()

    var blinkNum = 0
    var blnkNumShouldDes = false

    //Artnet重试次数
    val artnetRetryTimes = 3

    //Artnet发送命令时的offset
    private val artnetDMXMinOffset = 10

    //普通轮询的poll时间间隔
    val normalPollMinOffset = 8000

    //app刚启动轮询的poll时间间隔
    val appLuanchPollMinOffset = 50

    //当前使用的poll时间间隔
    var pollOffset = 0

    //定时器执行间隔
    var minOffset = 5L

    //blackout发送间隔
    private val artnetBlackoutOffset = 100

    //blink间隔增加
    private val blinkChangeOffset = 300

    //上一次发送DMX的时间
    private var lastSendDMXTime = 0L

    //上一次发送POLL的时间
    private var lastSendPollTime = 0L

    //从应用启动到正式开始之间准备poll的offset
    val prepareWaitPollReplayTime = 1000L

    //是否正在搜索
    var isScanFixture = false

    //发送DMX，如果距离上次发送blackout的时间
    private var lastBlackOutTime = 0L

    //上次发送Blink的时间
    private var lastBlinkTime = 0L

    //UDP广播地址，用于局域网内进行通信，根据网段来生成
    var CLUDPBoarderAddress = "192.168.1.255"

    //检查是否应该关掉快闪倒计时的间隔时间
    val checkBlinkCloseOffset = 100L

    //上次检查闪灯的时间
    var lastCheckBlinkTime = 0L

    //快闪时间
    val blinkShouldCloseTime = 3000L

    //Artnet定时线程的dispatcher
    val artnetCoroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * A third single-thread executor, separate from the Art-Net thread and the timeout thread.
     */
    val timerCoroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    //Artnet超时线程的dispatcher
    val timeoutCoroutineDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    //Artnet定时的协程作用域
    val artnetCoroutineScope = CoroutineScope(CoroutineName("Artnet"))

    //Artnet超时的协程作用域
    private val timeoutCoroutineScope = CoroutineScope(CoroutineName("ArtnetTimeout"))

    /**
     * createNormalTimer and stopTimer set and clear these on the main thread, so each new timer is
     * created only after the old one is cancelled.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null

    /**
     * The reply hook is shared by all waits: getResponse replaces it at the start of each wait, so
     * only the most recent waiter sees replies. handleTodData calls it with a TodControl success.
     */
    var response: ((CLArtnetResponseResult, CLArtNetResponseCommandType, ByteArray?) -> Unit)? =
        null
    var shouldSendRequest = false

    lateinit var rosco1Arr: List<Int>
    lateinit var rosco2Arr: List<Int>
    lateinit var rosco3Arr: List<Int>
    lateinit var rosco4Arr: List<Int>
    lateinit var lee1Arr: List<Int>
    lateinit var lee2Arr: List<Int>
    lateinit var lee3Arr: List<Int>
    lateinit var lee4Arr: List<Int>
    lateinit var lee5Arr: List<Int>
    lateinit var litePanelsRosco1Arr: List<Int>
    lateinit var litePanelsRosco2Arr: List<Int>
    lateinit var litePanelsRosco3Arr: List<Int>
    lateinit var litePanelsRosco4Arr: List<Int>
    lateinit var litePanelsLee1Arr: List<Int>
    lateinit var litePanelsLee2Arr: List<Int>
    lateinit var litePanelsLee3Arr: List<Int>
    lateinit var litePanelsLee4Arr: List<Int>
    lateinit var litePanelsLee5Arr: List<Int>

    /**
     * Receives the sender address as an int, which didReceiveData converts from its dotted string.
     */
    external fun handleReceiveData(
        data: ByteArray,
        dataLength: Int,
        address: Int
    )

    external fun initalized()
    external fun clearAll()
    external fun handlePoll()
    /**
     * Returns the TodControl packet for one universe; sendTodControlData sends it and then waits
     * for the reply.
     */
    external fun createTodControl(universe: Short): ByteArray
    external fun createRDM(universe: Short, byteArray: ByteArray, size: Int)
    external fun handleDmxOut(data: ByteArray, universe: Short)
    /**
     * Builds an RDM request with 8-bit parameters from a command class, a parameter ID and the
     * target universe; callers send the returned bytes themselves through UDPSocketManager.
     */
    external fun getRDMData8WithBit(
        manufacturerID: Short,
        deviceID: Int,
        commandClass: Byte,
        inParameterID: Short,
        parameters: ByteArray,
        inParameterLength: Int,
        universe: Short
    ): ByteArray

    /**
     * The 16-bit parameter variant, which sendAutoLayoutData uses to carry a start address.
     */
    external fun getRDMData16WithBit(
        manufacturerID: Short,
        deviceID: Int,
        commandClass: Byte,
        inParameterID: Short,
        parameters: ShortArray,
        inParameterLength: Int,
        universe: Short
    ): ByteArray

    external fun crateRDM_NO_START_CODE_PACKET(
        manufacturerID: Short,
        deviceID: Int
    ): ByteArray

    /**
     * The number of entries in the native poll table; callers index only this many elements of
     * GetPollTable.
     */
    external fun GetPollTableEntries(): Int


    external fun GetPollTable(): Array<CLTArtNetNodeEntryObject>
    external fun sendTest()

    init {
        System.loadLibrary("native-lib")
        initalized()
        pollOffset = appLuanchPollMinOffset
        currentIpAddress = CLAddressUtils.localIPAddress
        currentIp = CLAddressUtils.iPInt
        val broadcastIP = this.getBroadcastIP()
        if (broadcastIP != null) {
            CLUDPBoarderAddress = broadcastIP
        }
        rosco1Arr = this.roscoCategory1Arr
        rosco2Arr = this.roscoCategory2Arr
        rosco3Arr = this.roscoCategory3Arr
        rosco4Arr = this.roscoCategory4Arr
        lee1Arr = this.leeCategory1Arr
        lee2Arr = this.leeCategory2Arr
        lee3Arr = this.leeCategory3Arr
        lee4Arr = this.leeCategory4Arr
        lee5Arr = this.leeCategory5Arr
        litePanelsRosco1Arr = this.getLitepanelsRoscoCategory1Arr()
        litePanelsRosco2Arr = this.getLitepanelsRoscoCategory2Arr()
        litePanelsRosco3Arr = this.getLitepanelsRoscoCategory3Arr()
        litePanelsRosco4Arr = this.getLitepanelsRoscoCategory4Arr()

        litePanelsLee1Arr = this.getLitepanelsLeeCategory1Arr()
        litePanelsLee2Arr = this.getLitepanelsLeeCategory2Arr()
        litePanelsLee3Arr = this.getLitepanelsLeeCategory3Arr()
        litePanelsLee4Arr = this.getLitepanelsLeeCategory4Arr()
        litePanelsLee5Arr = this.getLitepanelsLeeCategory5Arr()

    }

    /**
     * 定时器相关
     */
    fun prepare() {
        // For the first prepareWaitPollReplayTime (1000 ms) after prepare, polls go out every 50;
        // after that, every 8000.
        createNormalTimer()
        artnetCoroutineScope.launch(Dispatchers.Main) {
            //等待poll返回后切换到普通轮询间隔
            delay(prepareWaitPollReplayTime)
            pollOffset = normalPollMinOffset
        }
    }

    fun getBroadcastIP(): String? {
        // The setting artnet.broadcast (e.g. a loopback node) replaces the network's broadcast address
        System.getProperty("artnet.broadcast")?.let { return it }
        // Returns the broadcast address of the first non-loopback interface that has one. IPv6
        // addresses have no broadcast, so the null check skips them. When several interfaces
        // qualify, the enumeration order decides which one wins.
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                if (networkInterface.isLoopback) {
                    continue
                }
                val addresses = networkInterface.interfaceAddresses
                for (address in addresses) {
                    val broadcast = address.broadcast ?: continue
                    return broadcast.hostAddress
                }
            }
        } catch (e: SocketException) {
            // On failure the result is null, and callers keep their current broadcast address.
            e.printStackTrace()
        }
        return null
    }

    fun getDMXCurrentTime() {
        // Despite its name, this records the current time as the last DMX send;
        // shouldSendDMXMessage measures from that stamp.
        lastSendDMXTime = StaticUtils.currentTimestamp
    }

    private fun getPollCurrentTime() {
        lastSendPollTime = StaticUtils.currentTimestamp
    }

    fun getBlackoutCurrentTime() {
        lastBlackOutTime = StaticUtils.currentTimestamp
    }

    fun getBlinkCurrentTime() {
        lastBlinkTime = StaticUtils.currentTimestamp
    }

    //距离上次发送DMX的时间间隔
    private fun sendDMXInterval(): Long {
        // The elapsed time since the stamp. A stamp that is still 0 gives the whole current
        // timestamp, so the first check after start passes.
        return StaticUtils.currentTimestamp - lastSendDMXTime
    }

    fun sendPollInterval(): Long {
        return StaticUtils.currentTimestamp - lastSendPollTime
    }

    fun sendBlackoutInterval(): Long {
        return StaticUtils.currentTimestamp - lastBlackOutTime
    }

    fun sendBlinkInterval(): Long {
        return StaticUtils.currentTimestamp - lastBlinkTime
    }


    //判断是否应该发送DMX
    fun shouldSendDMXMessage(): Boolean {
        // True once at least artnetDMXMinOffset (10) has passed, so DMX goes out less often than
        // the 5 ms timer fires.
        return sendDMXInterval() >= artnetDMXMinOffset
    }

    //判断是否应该发送poll 信号
    fun shouldSendPollMessage(): Boolean {
        // pollOffset is read on every call, so prepare's change to 8000 takes effect on the next
        // tick without rescheduling the timer.
        return sendPollInterval() >= pollOffset
    }

    fun shouldSendBlackoutMessage(): Boolean {
        return sendBlackoutInterval() >= artnetBlackoutOffset
    }

    fun shouldChangeBlinkNumber(): Boolean {
        return sendBlinkInterval() >= blinkChangeOffset
    }

    fun createNormalTimer() {
        // Runs on the main thread and cancels any existing timer first, so calling it twice leaves
        // a single timer. minOffset is read only once, here, so a later change to it needs a new
        // timer. timerEvent runs on the Timer's own background thread.
        artnetCoroutineScope.launch(Dispatchers.Main) {
            timer?.cancel()
            val task = object : TimerTask() {
                override fun run() {
                    timerEvent()
                }
            }
            val newTimer = Timer()
            timer = newTimer
            timerTask = task
            newTimer.schedule(task, 0, minOffset)
        }
    }

    fun timerEvent(){
        // Blackout replaces all other work, so no blink steps, DMX frames, polls or blink-close
        // checks happen during it. Instead, zero frames go out every artnetBlackoutOffset (100).
        if (CLFixtureManager.isBlackout) {
            if (this.shouldSendBlackoutMessage()) {
                this.getBlackoutCurrentTime()
                // sendBlockData only launches a coroutine, so the stamp is set before the frames
                // actually leave.
                this.sendBlockData()
            }
        } else {
            // Each job has its own stamp, so with the 5 ms tick the blink steps (300), DMX frames
            // (10) and polls (pollOffset) each come due on their own.
            if (this.shouldChangeBlinkNumber()) {
                this.blinkNumChange()
                this.getBlinkCurrentTime()
            }
            if (this.shouldSendDMXMessage()) {
                this.sendSpecificDMXData()
                this.getDMXCurrentTime()
            }
            if (this.shouldSendPollMessage()) {
                this.getPollCurrentTime()
                this.handlePoll()
            }
            if (this.shouldCheckBlinkClose()) {
                this.checkBlinkShouldClose()
                this.getCheckBlinkCloseCurrentTime()
            }
        }
    }

    fun stopTimer() {
        // Clears both references so that a later createNormalTimer starts with no old timer to
        // cancel.
        artnetCoroutineScope.launch(Dispatchers.Main) {
            timerTask?.cancel()
            timerTask = null
            timer?.cancel()
            timer = null
        }
    }

    //获取byte的数据，用于发送DMX信息
    fun getByte(universe: Short): ByteArray {
        // Returns the cached array itself, so writes to it change what later readers of
        // byteDataDic see. A missing universe gets a zeroed 512-byte buffer that is stored before
        // returning, so repeated calls share the same array.
        val dicByte = byteDataDic[universe]
        return if (dicByte != null) {
            dicByte
        } else {
            //长度是512
            val length = 512
            val byte = ByteArray(length)
            byteDataDic[universe] = byte
            return byte
        }
    }

    fun saveBuff(buff: ByteArray, universe: Short) {
        // Later getByte calls for this universe return buff instead of the earlier array.
        byteDataDic[universe] = buff
    }

    fun scanFinsh() {
        // Runs on the main thread and delegates through the imported alias scanFinshStep, because
        // an unqualified scanFinsh() here would call this method again.
        artnetCoroutineScope.launch(Dispatchers.Main) {
            isScanFixture = false
            CLFixtureManager.isScanning = false
            scanFinshStep()
        }
    }

    suspend fun sendTodControlProcess() {
        // The flags are set on the main thread before any packet goes out; sendTodControlData,
        // sendAutoLayoutData and getResponse check isScanFixture to stop early.
        withContext(Dispatchers.Main) {
            isScanFixture = true
            CLFixtureManager.isScanning = true
        }
        // Fixtures and DMX buffers are cleared first, so the scan rebuilds both from the TodData
        // replies.
        CLFixtureManager.clearFixture()
        byteDataDic.clear()
        //轮询poll消息
        val pollTable = GetPollTable()
        // Personality and auto layout run after TodControl because they iterate over
        // allFixUniverseDic and fixtureArr, which the TodData handling fills. scanFinsh still runs
        // after a stopped scan, since the steps return early instead of throwing.
        val pollTableNum = GetPollTableEntries()
        //发送TodControl
        sendTodControlData(pollTable, pollTableNum)
        //重新设置personality
        sendPersonalityData()
        //重新设置自动分块
        sendAutoLayoutData()
        //搜索完毕
        scanFinsh()
    }

    fun sendTodControlData() {
        // Runs the top-level sendTodControlDataStep on the single Art-Net thread; an unqualified
        // no-argument call here would resolve to this method itself.
        artnetCoroutineScope.launch(artnetCoroutineDispatcher) {
            sendTodControlDataStep()
        }
    }

    fun shouldSendTodControl(): Boolean {
        // True when the native poll table lists at least one node to send TodControl to.
        val testTableNum = GetPollTableEntries()
        return testTableNum != 0
    }

    //刷新TodData之后的处理逻辑
    fun handleTodData(todData: CLArtTodDataObejct) {
        // Caps the UIDs taken from one TodData at 10 in 16-bit mode and 20 otherwise. For example,
        // a count of 15 in 16-bit mode inserts only data[0] through data[9]. A count of 0 inserts
        // nothing but still reports success.
        var perFormNum = todData.count
        Log.d(TAG, "收到TodData,UID的数目为$perFormNum")
        val length = if (CLFixtureManager.prefer16BitMode) {
            10
        } else {
            20
        }
        if (perFormNum > length) {
            perFormNum = length
        }
        // Every fixture inserted from this reply gets the universe built from the reply's net and
        // address.
        val universe = makeUniverse(todData.net, todData.address)
        for (i in 0 until perFormNum) {
            CLFixtureManager.insertFixture(todData.data[i], universe)
        }
        Log.d(TAG, "插入fixtureArr后的的设备数量为${CLFixtureManager.fixtureArr.size}")
        // Releases the waiting getResponse for TodControl before the fixture tables are refreshed.
        response?.invoke(
            CLArtnetResponseResult.CLArtnetResponseSuccess,
            CLArtNetResponseCommandType.CLArtNetResponseCommandTodControl,
            null
        )

        CLFixtureManager.refreshUniverse()
        CLFixtureManager.reloadFixture()
    }

    suspend fun sendTodControlData(
        pollTable: Array<CLTArtNetNodeEntryObject>,
        pollTableNum: Int
    ) {
        // For each node and each of its universes, one TodControl packet is built and sent up to
        // artnetRetryTimes (3) times. Each send waits up to todDataTimeout (10000) for a reply, so
        // in the worst case one universe takes three full waits.
        for (i in 0 until pollTableNum) {
            val nodeEntry = pollTable[i]
            val universes = nodeEntry.Universe
            val ipInt = nodeEntry.IPAddress
            val nUniversesCount = nodeEntry.nUniversesCount
            //对每个universe都要发送一个todContron
            for (j in 0 until nUniversesCount) {
                val net = universes[j].nUniverse
                val buff = createTodControl(net)
                for (k in 0 until artnetRetryTimes) {
                    Log.d(TAG, "sendTodControlData 第${k}次发送命令")
                    UDPSocketManager.sendData(buff)
                    val result = getResponse(
                        todDataTimeout,
                        CLArtNetResponseCommandType.CLArtNetResponseCommandTodControl
                    ) {
                        Log.d(TAG, "TodControl,IP为${CLAddressUtils.getIPIntToAddress(ipInt)}")
                    }
                    //搜索被中断时直接结束
                    if (!isScanFixture) {
                        // A stop during the wait ends the whole pass, not just this universe, so
                        // the remaining universes and nodes are skipped.
                        return
                    }
                    // Any other result, including a timeout, causes a resend until the three tries
                    // are used up.
                    if (result == CLArtnetResponseResult.CLArtnetResponseSuccess) {
                        Log.d(TAG, "sendTodControlData 返回结果符合预期，不再发送请求")
                        break
                    }
                }
            }
        }
    }

    suspend fun sendGetDeviceInfoData(fix: CLFixtureDBEntity) {
        //已获取过软件版本则不再发送
        if (fix.softwareVersionID != 0) {
            return
        }
        // A request with no parameter data (an empty array and length 0), addressed to the
        // fixture's own manufacturer, device ID and universe.
        val commandClass: Byte = 0x20
        val parameters = ByteArray(0)
        val inParameterLength = 0
        //Device_INFO
        val inParameterID: Short = 0x0060
        val buff = getRDMData8WithBit(
            fix.manufacture,
            fix.deviceID.toInt(),
            commandClass,
            inParameterID,
            parameters,
            inParameterLength,
            fix.universe
        )

        // Up to three sends, each waiting artNetTimeout (8000) for a GetDeviceInfo reply. Unlike
        // the scan steps, this loop does not check isScanFixture.
        for (i in 0 until artnetRetryTimes) {
            UDPSocketManager.sendData(buff)
            Log.d(TAG, "发送GetDeviceInfo数据包,设备ID为" + fix.uidStr)
            val result = getResponse(
                artNetTimeout,
                CLArtNetResponseCommandType.CLArtNetResponseCommandGetDeviceInfo
            ) { }
            if (result == CLArtnetResponseResult.CLArtnetResponseSuccess) {
                break
            } else {
                Log.d(TAG, "获取设备信息失败")
            }
        }
    }

    fun handleDeviceInfoResponse(
        info: CLGetDeviceInfoResponseObject,
        manufacturerID: Short,
        deviceID: Int
    ) {
        // Copies the reply fields into every fixture whose manufacturer and device ID both match;
        // the stored deviceID is compared after toInt. If nothing matches, no fixture changes.
        for (fix in CLFixtureManager.fixtureArr) {
            Log.d(TAG, "获取设备信息成功")
            if (fix.manufacture == manufacturerID && fix.deviceID.toInt() == deviceID) {
                fix.rdmProtocolVersion = info.RDMProtocolVersion
                fix.deviceModeID = info.DeviceModelID
                fix.productCategory = info.ProductCategory
                fix.softwareVersionID = info.SoftwareVersionID
                fix.dmx512Footprint = info.DMX512Footprint
                fix.dmx512Personality = info.DMX512Personality
                fix.subDeviceCount = info.SubDeviceCount
                fix.sensorCount = info.SensorCount.toShort()
            }
        }
    }

    suspend fun sendAutoLayoutData() {
        // With no fixtures, nothing is grouped or sent.
        if (CLFixtureManager.fixtureArr.size == 0) {
            return
        }
        //fixUniverse是分好block的数据
        val fixUniverse = sortScanFixtureByUniverse()

        for (key in fixUniverse.keys) {
            // The cast requires sortScanFixtureByUniverse to store ArrayList values; any other
            // list type makes it throw.
            val oneBlockFix = fixUniverse[key] as ArrayList<CLFixtureDBEntity>
            //给每个block中的灯具都设置startAddress
            setUpScanFixtureStartAddress(oneBlockFix, key)
            // Start addresses are assigned for the whole block before any packet is sent, and key
            // serves both as the block key and as the universe passed to the RDM builder. A
            // fixture whose last slot would pass 512 is skipped: for example, start 500 with 24
            // slots ends at 523.
            for (fix in oneBlockFix) {
                //如果当前灯具的最后一个地址大于范围512 就不发送autoLayout命令
                if (fix.startAddress + fix.slotsLength - 1 > 512) {
                    Log.d(TAG, "范围大于512，不发送auto命令")
                    continue
                }
                val manufacturerID: Short = fix.manufacture
                val deviceID = fix.deviceID.toInt()
                val inParameterLength = 2
                // The parameter holds one 16-bit value, hence a length of 2.
                val parameters = shortArrayOf(fix.startAddress)
                //如果型号为Orion675、Orion300、Orion300FS、Orion1200时候交换高低字节
                val modelList = listOf(
                    CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675.num,
                    CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300.num,
                    CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS.num,
                    CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200.num
                )
                // Swaps the two bytes of the start address: 0x0102 (258) becomes 0x0201 (513),
                // because toShort drops the bits shifted above 16. Other models send the value
                // unchanged.
                if (modelList.contains(fix.fixType)) {
                    parameters[0] = ((parameters[0].toInt() shr 8) or (parameters[0].toInt() shl 8)).toShort()
                }
                val inParameterID: Short = 0x00F0
                val commandClass: Byte = 0x30
                val buff = getRDMData16WithBit(
                    manufacturerID,
                    deviceID,
                    commandClass,
                    inParameterID,
                    parameters,
                    inParameterLength,
                    key
                )
                // The same retry pattern as TodControl: up to three sends, each waiting up to
                // artNetTimeout, ending on success or when the scan stops.
                for (i in 0 until artnetRetryTimes) {
                    UDPSocketManager.sendData(buff)
                    Log.d(
                        TAG,
                        "发送AutoLayout,设备ID为${fix.uidStr},设备地址为${fix.startAddress}"
                    )
                    val result = getResponse(
                        artNetTimeout,
                        CLArtNetResponseCommandType.CLArtNetResponseCommandAutoLayout
                    ) { }
                    //搜索被中断时直接结束
                    if (!isScanFixture) {
                        return
                    }
                    if (result == CLArtnetResponseResult.CLArtnetResponseSuccess) {
                        break
                    }
                }
            }
        }
    }

    fun prefer16BitChange() {
        artnetCoroutineScope.launch(artnetCoroutineDispatcher) {
            // Fully qualified so that the call reaches the top-level function instead of recursing
            // into this method; it runs on the Art-Net thread.
            com.selrovel.artnet.Manager.prefer16BitChange()
        }
    }

    suspend fun sendPersonalityData() {
        // Builds one packet per universe key in allFixUniverseDic, all with the same one-byte
        // payload: mode 24, or 25 when 16-bit mode is preferred.
        val manufacturerID: Short = CHROMALINK_MANUFACTURER_ID
        //Broadcast mode
        val deviceID: Int = -1
        val inParameterLength = 1
        var newMode: Byte = 24
        if (CLFixtureManager.prefer16BitMode) {
            newMode = 25
        }
        val inParameterData_value1 = byteArrayOf(newMode)
        val iter = CLFixtureManager.allFixUniverseDic.keys.iterator()
        while (iter.hasNext()) {
            val key = iter.next()
            val currentUniverse = key
            val inParameterData = inParameterData_value1
            //RDM_PARAMETER_DEVICE_SET_DMX_PERSONALITY 0x00E0
            val inParameterID: Short = 0x00E0
            val commandClass: Byte = 0x30
            val buff = getRDMData8WithBit(
                manufacturerID,
                deviceID,
                commandClass,
                inParameterID,
                inParameterData,
                inParameterLength,
                currentUniverse
            )
            // No reply is awaited; the packet is just sent three times, 20 ms apart, so each
            // universe takes about 60 ms.
            for (i in 0 until artnetRetryTimes) {
                UDPSocketManager.sendData(buff)
                Log.d(TAG, "第${i}次发送Personality数据包")
                delay(20)
            }
        }
    }

    private fun sendBlockData() {
        // Zero frames go only to universes that already have a buffer in byteDataDic. toList
        // copies the keys, so the loop does not iterate over the live map. Fresh arrays are sent,
        // so the stored buffers keep their values for when blackout ends.
        artnetCoroutineScope.launch(artnetCoroutineDispatcher) {
            //每个universe都发送全0的数据
            for (universe in byteDataDic.keys.toList()) {
                handleDmxOut(ByteArray(512), universe)
            }
        }
    }

    fun sendDataTest() {
        artnetCoroutineScope.launch(artnetCoroutineDispatcher) {
            sendTest()
        }
    }

    suspend fun sendPollData() : Boolean{
        // Up to three polls, each waiting searchUniverPollTimeout (1000) for a PollReply. Stamping
        // the poll time here also delays the timer's next automatic poll.
        for (i in 0 until artnetRetryTimes){
            getPollCurrentTime()
            handlePoll()
            Log.d(TAG,"搜索前手动发送poll消息")
            val result = getResponse(
                searchUniverPollTimeout,
                CLArtNetResponseCommandType.CLArtNetResponseCommandPollReplay
            ) { }
            if (result == CLArtnetResponseResult.CLArtnetResponseSuccess) {
                return true
            }
        }
        return false
    }

    /**
     * Filled by handlePollReplay from the latest PollReply; they start as empty, English and
     * unknown.
     */
    var versionStr: String = ""
    var languageType: CLFirmwareLanguageType = CLFirmwareLanguageType.CLFirmwareLanguageTypeEN
    var deviceType: CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeUnknown

    fun handlePollReplay(pollReplay: CLTArtPollReplyObject) {
        // String concatenation, not arithmetic: high 1 and low 5 give "15", and high 1 and low 12
        // give "112".
        versionStr = "" + pollReplay.VersInfoH + pollReplay.VersInfoL
        // A Filler[0] of 0 selects EN and any other value selects CN; Filler[1] is looked up as
        // the device type.
        languageType = if (pollReplay.Filler[0].toInt() == 0) {
            CLFirmwareLanguageType.CLFirmwareLanguageTypeEN
        } else {
            CLFirmwareLanguageType.CLFirmwareLanguageTypeCN
        }
        deviceType = CLFirmwareDeviceType.findByValue(pollReplay.Filler[1].toInt())
    }

    /**
     * 处理超时
     * timeout 类型决定了超时的时长
     * commandType 如果出现正常的返回，会根据commandType类型来选择处理哪种类型的数据
     * callback 收到对应返回或超时时的回调
     */
    suspend fun getResponse(
        timeout: Long,
        commandType: CLArtNetResponseCommandType,
        callback: (ByteArray?)-> Unit
    ): CLArtnetResponseResult {
        // Defaults to timeout, so a wait ended by a stopped scan returns CLArtnetResponseTimeOut.
        var result = CLArtnetResponseResult.CLArtnetResponseTimeOut
        val isHandled = AtomicBoolean(false)
        val startTimeStamp = StaticUtils.currentTimestamp
        // Captured so that only waits begun during a scan are cut short when the scan stops; all
        // other waits run until a reply or their timeout.
        val startedInScan = isScanFixture
        //收到对应类型的返回时记录结果 (set before the wait starts, so a fast reply is not missed)
        response = { responseResult, responseType, data ->
            if (responseType == commandType) {
                // Reached only for the awaited command type, so replies of other types leave the
                // wait running. The callback runs on whichever thread invokes response.
                result = responseResult
                callback(data)
                // Set last, so the loop sees the already-written result when it breaks.
                isHandled.set(true)
            }
        }
        // The loop runs on the timeout thread until the reply is handled, the scan stops or the
        // time runs out, while await suspends the caller. For example, with a timeout of 1000 and
        // no reply, the method calls callback(null) and returns timeout after about 1000.
        timeoutCoroutineScope.async(timeoutCoroutineDispatcher) {
            while (true) {
                if (!isHandled.get()) {
                    val interval = StaticUtils.currentTimestamp - startTimeStamp
                    // A wait begun in a scan ends at once when the scan is stopped, with the
                    // timeout result, and callback is not called.
                    if (startedInScan && !this@CLArtnetManager.isScanFixture) {
                        break
                    }
                    //如果时间超了，就要处理超时了
                    if (interval >= timeout) {
                        result = CLArtnetResponseResult.CLArtnetResponseTimeOut
                        callback(null)
                        break
                    }
                } else {
                    //如果上次的命令处理完毕，break出去
                    break
                }
            }
        }.await()
        Log.d(TAG, "返回结果为$result")
        return result
    }

    /**
     * 操作方法
     */
    //接受别人发来的数据
    fun didReceiveData(data: ByteArray, dataLength: Int, fromAddress: String) {
        // Drops packets sent from this device's own address, such as echoes of its broadcasts, and
        // passes the rest to native parsing with the address as an int.
        if (currentIpAddress == fromAddress) {
            return
        } else {
            val ipv4Int = CLAddressUtils.getIPAddressToInt(fromAddress)
            handleReceiveData(data, dataLength, ipv4Int)
        }
    }

    //发送DMX数据
    fun sendDmxData(data: ByteArray, universe: Short) {
        handleDmxOut(data, universe)
    }

    //获取dmx的长度
    fun getDMXLength(): Int {
        // 24 in 8-bit mode, and 42 when 16-bit mode is preferred.
        return if (CLFixtureManager.prefer16BitMode) {
            get16BitDMXLength()
        } else {
            get8BitDMXLength()
        }
    }

    fun get8BitDMXLength(): Int {
        return 24
    }

    fun get16BitDMXLength(): Int {
        return 42
    }

    fun makeUniverse(net: Int, address: Int): Short {
        // Keeps 7 bits of net as the high byte, ORs in the address, then masks the result to 15
        // bits. For example, net 1 and address 5 give 0x0105 = 261, and a net of 0x81 is cut to 1
        // first.
        return (((net and 0x7f) shl 8 or address) and 0x7fff).toShort()
    }

    fun networkReconnect() {
        // Refreshes the addresses the same way init does, keeping the old broadcast address if
        // none is found. Native state is then cleared and a poll is sent on the Art-Net thread, so
        // nodes are found again on the new network.
        currentIpAddress = CLAddressUtils.localIPAddress
        currentIp = CLAddressUtils.iPInt
        val broadcastIP = this.getBroadcastIP()
        if (broadcastIP != null) {
            CLUDPBoarderAddress = broadcastIP
        }
        artnetCoroutineScope.launch(artnetCoroutineDispatcher) {
            clearAll()
            handlePoll()
        }
    }

    //获取手动模式需要的画面信息
    fun getUniverseInformation(): List<CLManuallyUniverseInformation> {
        // Builds one entry per universe of every node in the native poll table, each with the
        // node's dotted IP and its ShortName bytes decoded as UTF-8. An empty table gives an empty
        // list.
        var array = arrayListOf<CLManuallyUniverseInformation>()
        val pollTable = this.GetPollTable()
        val pollTableNum = this.GetPollTableEntries()
        for (i in 0 until pollTableNum) {
            //遍历每个表的universe
            val universes = pollTable[i].Universe
            val num = pollTable[i].nUniversesCount
            for (j in 0 until num) {
                //每个universe生成一个数据
                val universe = universes[j].nUniverse
                val ipAddress = CLAddressUtils.getIPIntToAddress(pollTable[i].IPAddress)
                val shortName = pollTable[i].ShortName
                val shortNameStr = String(shortName,Charsets.UTF_8)
                val manualUniverseInformation = CLManuallyUniverseInformation()
                manualUniverseInformation.universe = universe
                manualUniverseInformation.ipAddress = ipAddress
                manualUniverseInformation.shortNameStr = shortNameStr
                array.add( manualUniverseInformation)
            }
        }
        return array
    }
}
