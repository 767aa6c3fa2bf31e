/*
 * Wraps one saved light fixture as a live BLE peripheral. Properties with custom accessors read
 * and write straight through to saveInfo, while connection state, GATT characteristics,
 * temperatures, fan mode and CRMX settings live only in memory. connectBle opens the link through
 * BleManager, picks the write, notify and DFU characteristics from the discovered services, and
 * hands two service families to extension functions. It then calls notifyValue so that incoming
 * notifications reach dealWithDifferentCharacteristicChanged. A failure or disconnect tells the
 * delegate and triggers CLMainManager.bleSetupReloadFlowEmit, and bleDisconnect clears device, so
 * device must be assigned again before another connectBle.
 */
package com.selrovel.model

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selrovel.manager.CLMainManager
import com.selrovel.manager.bleSetupReloadFlowEmit
import com.selrovel.mesh.manager.CLCRMXObject
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.model.peripheralModel.dealWithCasterCharacteristic
import com.selrovel.model.peripheralModel.dealWithDedoCharacteristic
import com.selrovel.model.peripheralModel.dealWithDifferentCharacteristicChanged
import com.selrovel.model.peripheralModel.dealWithDifferentResponse
import com.selrovel.utils.CLBluetoothPeripheralConnectStatus
import com.selrovel.utils.CLCRMXType
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * saveInfo is the only backing store for the persisted properties below, because their accessors
 * keep no field of their own. A change made through this model is therefore already visible in
 * saveInfo.
 */
class CLPeripheralModel(val saveInfo: CLPeripheralSaveInfo) {

    //蓝牙设备的一些参数
    val UUIDServer:String ="f000cdd0-0451-4000-b000-000000000000"
    /**
     * connectBle treats this service exactly like UUIDServer. Its characteristics are chosen by
     * their property flags, not by their UUIDs.
     */
    val MESHUUIDServer:String ="f0000001-0451-4000-b000-000000000000"
    val DedoUUIDServer:String ="bfa00000-247d-6e1c-448c-223dfa0bd00c"
    val CasterUUIDServer:String ="0000fee7-0000-1000-8000-00805f9b34fb"
    /**
     * This is only a prefix. connectBle and findDFUService both match it with startsWith against
     * the full service UUID string.
     */
    val UUIDDFUServer:String ="0000fe59"
    val UUIDWrite:String ="f000cdd1-0451-4000-b000-000000000000"
    val UUIDNoti:String ="f000cdd2-0451-4000-b000-000000000000"
    /**
     * This is compared with == against characteristic.uuid.toString(), which java.util.UUID
     * renders in lowercase, so the constant must stay lowercase to match.
     */
    val UUIDDFUCharacteric:String ="8ec90003-f315-4f60-9fb8-838830daea50"
    val DedoWriteCharacteric:String ="bfa00001-247d-6e1c-448c-223dfa0bd00c"
    val CasterWriteCharacteric:String ="0000fec7-0000-1000-8000-00805f9b34fb"
    val CasterNotiCharacteric:String ="0000fec8-0000-1000-8000-00805f9b34fb"

    //当前的蓝牙连接状态
    var bluetoothConnectStatus:CLBluetoothPeripheralConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect

    /**
     * Read-only, with no local copy: it always reflects the current saveInfo.uuidStr.
     */
    val uuid : String
        get() = this.saveInfo.uuidStr

    //设备在该地区的名称
    val localName : String
        get() = this.saveInfo.localName

    //设备在APP中显示的名称
    var currentName : String
        get() = this.saveInfo.currentName
        set(value) {
            this.saveInfo.currentName = value
        }

    //是否被选中
    var isSelected: Boolean
        get() = this.saveInfo.isSelected
        set(value) {
            this.saveInfo.isSelected = value
        }

    //是否正在发送数据给到设备
    var isSending:Boolean = false

    //发送完成的时间戳
    var lastSendTimeStamp:Long = 0

    var messageIsSending:Boolean = false

    //是否在闪烁状态
    var isBlink:Boolean = false

    //点击后开始闪烁的开始时间
    var startBlinkTime:Long = 0

    //闪烁最短间隔时间
    var blinkMinOffset:Long = 1000 * 4

    //闪烁状态的灯是否亮
    var isBlinkOn:Boolean =false

    var colorNum : Int = 0

    var circleViewNum : Int = 0

    //绑定选中的颜色lightSetting
    var iconColor : Int
        get() = this.saveInfo.iconColor
        set(value) {
            this.saveInfo.iconColor = value
        }

    //对灯当前的描述的颜色
    var colorModelDes : String
        get() = this.saveInfo.colorModelDes
        set(value) {
            this.saveInfo.colorModelDes = value
        }

    //详细参数: 黑色 WC 彩色 RGBWC
    var param : CLBluetoothParam?
        get() = this.saveInfo.param
        set(value) {
            this.saveInfo.param = value
        }

    //设备类型
    var deviceType : CLFirmwareDeviceType
        get() = this.saveInfo.deviceType
        set(value) {
            this.saveInfo.deviceType = value
        }

    //当前所在的组名
    var belongGroup : WeakReference<CLPeripheralGroupModel>? = null
        set(value) {
            // The group UUID is copied into saveInfo only when the new reference is non-null and
            // its group is still reachable. Assigning null leaves saveInfo.groupUUID unchanged.
            field = value
            value?.get()?.let {
                this.saveInfo.groupUUID = it.uuidStr
            }
        }

    //当前是否属于某个组
    var isBelongGroup : Boolean
        get() = this.saveInfo.isBelongGroup
        set(value) {
            this.saveInfo.isBelongGroup = value
        }

    //蓝牙设备的发送数据库:currentCharacteristic
    var currentCharacteristic : BluetoothGattCharacteristic? = null

    //蓝牙设备的通知数据库:notifyCharacteristic
    var notifyCharacteristic : BluetoothGattCharacteristic? = null

    //固件DFU升级的characteristic
    var DFUCharacteristic : BluetoothGattCharacteristic? = null

    //当前蓝牙连接的接口
    var delegate: CLPeripheralModelBleConnectDelegate? = null

    //当前蓝牙连接实例
    var device: BleDevice? = null

    /**
     * Persisted through saveInfo, unlike originBleFirmwareVersion below, which lives only in
     * memory and starts at 0.
     */
    var bleFirmwareVersion : BigDecimal?
        get() = this.saveInfo.bleFirmwareVersion
        set(value) {
            this.saveInfo.bleFirmwareVersion = value
        }

    var originBleFirmwareVersion : Byte = 0

    //风扇模式
    var fanMode : CLSettingFanMode = CLSettingFanMode.Auto

    //灯板温度
    var LEDTemperture : Byte = 0

    //驱动板温度
    var DRVTemperture : Byte = 0

    //灯板丢失后的行为
    var lostBehavior : CLSettingLostBehavior = CLSettingLostBehavior.HoldLastCommand

    //选择曲线类型
    var curveType : CLSelectCurveType = CLSelectCurveType.Linear

    //CRMX
    var CRMXObject : CLCRMXObject = CLCRMXObject()

    //caster发送间隔: 单位ms
    var casterSendMinInterval = 50

    //上次发送的时间戳: 单位ms
    var casterLastSendTimeStamp:Long = 0

    //心跳更新时间
    var casterLastReceiveHeartbeatTime:Long = 0

    //心跳最短容忍时间: 单位ms
    var casterReceiveHeartbeatMinOffset:Long = 6 * 1000

    //当前ble类型的固件是否授权
    var casterHadAuthor: Boolean = false


    /**
     * Unlike bleDisconnect, this clears no fields itself. Any cleanup depends on the
     * onDisConnected callback registered in connectBle.
     */
    fun forceDisconnectBle()
    {
        BleManager.getInstance().disconnect(this.device)
    }

    //处理连接蓝牙
    fun connectBle()
    {
        // The callback object captures this model, so every result updates this instance's fields
        // and its current delegate.
        BleManager.getInstance().connect(this.device, object : BleGattCallback() {
            override fun onStartConnect() {
                Log.d("Mesh","开始蓝牙连接")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.d("Mesh","蓝牙连接失败")
                delegate?.connectFail()
                CLMainManager.bleSetupReloadFlowEmit()
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                // If the library reports the device as not connected, the service scan is skipped.
                // The code after the scan still runs, marks the model connected and calls
                // connectSuccess.
                if (BleManager.getInstance().isConnected(bleDevice))
                {
                    var services = gatt.services
                    for (service in services)
                    {
                        if (service.uuid.toString() == UUIDServer || service.uuid.toString() == MESHUUIDServer )
                        {
                            for(characteristic in service.characteristics)
                            {
                                var charaProp = characteristic.properties
                                // If several characteristics carry the write flag, the last one
                                // scanned wins; the same holds for notify. A characteristic with
                                // both flags becomes both currentCharacteristic and
                                // notifyCharacteristic.
                                if (charaProp and BluetoothGattCharacteristic.PROPERTY_WRITE > 0 && characteristic != null)
                                {
                                    currentCharacteristic = characteristic
                                }
                                if (charaProp and BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0 && characteristic != null)
                                {
                                    notifyCharacteristic = characteristic
                                }
                            }
                        }
                        else if (service.uuid.toString() == DedoUUIDServer)
                        {
                            dealWithDedoCharacteristic(service = service)
                        }
                        else if (service.uuid.toString() == CasterUUIDServer)
                        {
                            dealWithCasterCharacteristic(service = service)
                        }
                        else
                        {
                            // Any remaining service whose UUID string starts with the DFU prefix
                            // is searched for the DFU characteristic.
                            if (service.uuid.toString().startsWith(UUIDDFUServer))
                            {
                                for(characteristic in service.characteristics)
                                {
                                    if (characteristic.uuid.toString() == UUIDDFUCharacteric)
                                    {
                                        DFUCharacteristic = characteristic
                                    }
                                }
                            }
                        }
                    }
                }
                // notifyValue must come after the scan because it reads the notifyCharacteristic
                // chosen above. It does nothing when no notify characteristic was found.
                notifyValue()
                bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.connected
                // Each new connection starts with no send marked as in progress.
                isSending = false
                delegate?.connectSuccess()
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
               // bleDisconnect already emits the reload flow, so delegates learn of a dropped link
               // only through connectFail, the same call used for a failed connect.
               bleDisconnect()
                delegate?.connectFail()
            }
        })
    }

    //dfu升级 - 更改写数据的characteristic
    fun findDFUService():Boolean
    {
        // This queries the services of the currently connected device, so it assumes discovery has
        // already happened. It sets only DFUCharacteristic; currentCharacteristic is left
        // unchanged.
        val services = BleManager.getInstance().getBluetoothGattServices(this.device)
        services?.forEach { service ->
            val serviceUUID = service.uuid
            if (serviceUUID.toString().startsWith(UUIDDFUServer)) {
                service.characteristics.forEach{ characteristic ->
                    if (characteristic.uuid.toString() == UUIDDFUCharacteric){
                        DFUCharacteristic = characteristic
                        // Because forEach is inline, this return leaves findDFUService itself with
                        // true on the first match. The result is false when services is null or
                        // nothing matches.
                        return true
                    }
                }
            }
        }
        return false
    }

    //订阅通知characteristic, 收到的数据按品牌分别处理
    fun notifyValue()
    {
        if (notifyCharacteristic == null) {
            return
        }
        // The subscription is addressed by the service UUID and characteristic UUID of
        // notifyCharacteristic, and both are read at the moment of the call.
        BleManager.getInstance().notify(
            this.device,
            notifyCharacteristic!!.service.uuid.toString(),
            notifyCharacteristic!!.uuid.toString(),
            object : BleNotifyCallback() {
                override fun onCharacteristicChanged(data: ByteArray) {
                    // The length check is applied to the characteristic's cached value, not to the
                    // callback's data. A cached value of 2 bytes or fewer drops the notification,
                    // and both arrays are passed on.
                    if (notifyCharacteristic != null && notifyCharacteristic!!.value != null && notifyCharacteristic!!.value.size > 2)
                    {
                        val message = notifyCharacteristic!!.value
                        dealWithDifferentCharacteristicChanged(message, data)
                    }
                }

                // A failed subscription is ignored: there is no retry, no log entry and no
                // delegate call.
                override fun onNotifyFailure(exception: BleException) {
                }

                override fun onNotifySuccess() {
                }
            })
    }

    //加入组
    fun joinGroup(groupModel: CLPeripheralGroupModel)
    {
        // The setter of belongGroup copies the group UUID into saveInfo. This method does not add
        // the peripheral to groupModel.peripheralsList, although removeFromGroup does remove it
        // from that list.
        isBelongGroup = true
        belongGroup = WeakReference(groupModel)
        isSelected = false
    }

    //从组中移除
    fun removeFromGroup()
    {
        isSelected = false
        isBelongGroup = false
        // The list removal must happen before the reference is cleared. If the group has already
        // been collected, the removal is skipped, and saveInfo.groupUUID keeps its old value
        // because the setter ignores null.
        belongGroup?.get()?.peripheralsList?.remove(this)
        belongGroup = null
    }

    //断开连接清空一些属性
    fun bleDisconnect(){
        // Only device and currentCharacteristic are cleared. notifyCharacteristic and
        // DFUCharacteristic keep their old objects until a later scan replaces them.
        bluetoothConnectStatus = CLBluetoothPeripheralConnectStatus.disconnect
        device = null
        currentCharacteristic = null
        this.isSending = false
        this.fanMode = CLSettingFanMode.Auto
        DRVTemperture = 0
        LEDTemperture = 0
        casterHadAuthor = false
        Log.d("Mesh","蓝牙连接被断开")
        CLMainManager.bleSetupReloadFlowEmit()
    }

    //处理获取参数的响应
    fun dealWithGetParamResponse(message: ByteArray):Boolean
    {
        // The Boolean comes entirely from the extension function dealWithDifferentResponse.
        return dealWithDifferentResponse(message)
    }

    //deal with CRMX
    fun dealWithCRMXData(message: ByteArray)
    {
        // The message must hold at least 17 bytes, because indexes 9 to 16 are read; a shorter
        // array throws. Byte 9 is the high part and byte 10 the low part, so 0x01 and 0x2C give
        // 300.
        val userDmxAdressValue = (message[9].toInt() shl 8) or (message[10].toInt() and 0xFF)
        // Byte 11 is laid out as CLMeshCommand.CRMXCommand writes it: the top two bits carry the lost
        // behaviour; for example 0x85 gives 2.
        val dmxLostBehaviourBits = (message[11].toInt() and 0xC0) shr 6
        // Bit 5 of byte 11 selects the CRMX type, so the result is always 0 or 1.
        val localCrmxTypeBits = ((message[11].toInt() and 0x20) shr 5).toByte()
        // user Universe
        var localUniverse: Int = message[11].toInt() and 0x1F
        // When the type bit is 0 the low five bits become (n + 1) / 2 with integer division, so 5
        // gives 3, 4 gives 2 and 0 stays 0.
        if (localCrmxTypeBits.toInt() == 0) {
            localUniverse++
            localUniverse/=2
        }
        //user protocol mode
        var userProtocolMode: Byte = message[12]
        //link key
        val linkKey1 = (message[13].toInt() and 0xf0) shr 4
        // Each of bytes 13 to 16 is split into a high nibble and a low nibble, giving eight values
        // from 0 to 15 in byte order; for example, 0x3A yields 3 and then 10.
        val linkKey2 = (message[13].toInt() and 0x0F).toByte()
        val linkKey3 = (message[14].toInt() and 0xf0) shr 4
        val linkKey4 = (message[14].toInt() and 0x0F).toByte()
        val linkKey5 = (message[15].toInt() and 0xf0) shr 4
        val linkKey6 = (message[15].toInt() and 0x0F).toByte()
        val linkKey7 = (message[16].toInt() and 0xf0) shr 4
        val linkKey8 = (message[16].toInt() and 0x0F).toByte()

        // Address, lost behaviour, type, universe and protocol mode are overwritten on every call,
        // whatever the CRMX type.
        CRMXObject.DMXStartAddress = userDmxAdressValue
        CRMXObject.DMXLostBehaviour = dmxLostBehaviourBits
        // findByValue always receives 0 or 1 here.
        CRMXObject.CRMXType = CLCRMXType.findByValue(localCrmxTypeBits.toInt())
        CRMXObject.universe = localUniverse.toInt()
        CRMXObject.DMXProtocolMode = userProtocolMode.toInt()
        // The link key is stored only for the CRMX2 type. For any other type the previously stored
        // list is kept.
        if (CRMXObject.CRMXType == CLCRMXType.CRMX2)
        {
            // All eight nibbles must be non-zero. A single zero nibble, as in 0x30, leaves
            // linkKeyList untouched.
            if (linkKey1 != 0 && linkKey2 != 0.toByte() && linkKey3 != 0 && linkKey4 != 0.toByte() && linkKey5 != 0 && linkKey6 != 0.toByte() && linkKey7 != 0 && linkKey8 != 0.toByte())
            {
                // An empty list receives eight new entries, and a list of eight or more has its
                // first eight overwritten. A list holding one to seven entries is left as it is.
                if (CRMXObject.linkKeyList.isEmpty())
                {
                    CRMXObject.linkKeyList.add(linkKey1)
                    CRMXObject.linkKeyList.add(linkKey2.toInt())
                    CRMXObject.linkKeyList.add(linkKey3)
                    CRMXObject.linkKeyList.add(linkKey4.toInt())
                    CRMXObject.linkKeyList.add(linkKey5)
                    CRMXObject.linkKeyList.add(linkKey6.toInt())
                    CRMXObject.linkKeyList.add(linkKey7)
                    CRMXObject.linkKeyList.add(linkKey8.toInt())
                }
                else if (CRMXObject.linkKeyList.size >= 8)
                {
                    CRMXObject.linkKeyList[0] = linkKey1
                    CRMXObject.linkKeyList[1] = linkKey2.toInt()
                    CRMXObject.linkKeyList[2] = linkKey3
                    CRMXObject.linkKeyList[3] = linkKey4.toInt()
                    CRMXObject.linkKeyList[4] = linkKey5
                    CRMXObject.linkKeyList[5] = linkKey6.toInt()
                    CRMXObject.linkKeyList[6] = linkKey7
                    CRMXObject.linkKeyList[7] = linkKey8.toInt()
                }
            }
        }
    }

}
