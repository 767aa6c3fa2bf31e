/*
 * Holds the stored state of one fixture, created either from a six-byte ToD entry through instance
 * or by hand through manuallyInstance. For discovered fixtures, originTod holds the source bytes,
 * and analysisOriginTod derives transferTod, uidStr, manufacture, fixType, serialNum and deviceID
 * from it. analysisOriginTod must therefore run after originTod is set or changed. uidStr is the
 * identity used by compareWithOtherFix, while compareWithTod matches the raw bytes plus the
 * universe. Both factories take their keys from newUid, which returns a value above the last one
 * it returned.
 */
package com.selrovel.model

import com.selrovel.fixture.CLFixtureManager
import com.selrovel.fixture.getProcessedName
import com.selrovel.fixture.isOrion
import com.selrovel.fixture.isOrionFS
import com.selrovel.model.bluetoothParam.CLBluetoothParam
import com.selrovel.utils.CLFixtureErrorType
import com.selrovel.utils.COMMAND
import com.selrovel.utils.DataProcess
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp
import com.selrovel.utils.address.CLAddressUtils

class CLFixtureDBEntity(val fixtureUid: Long) {
    var serialNum:Int = 0

    var isSelected: Boolean = false
    var errorType:Int = 0
    var name: String = ""
    var fixType:Int = 0
    var isRename: Boolean = false
    var colorModeDes: String = ""
    var uidStr: String = ""
    var softwareVersionID:Int = 0
    /**
     * Reordered copy of originTod: positions 0 to 5 hold original bytes 1, 0, 5, 4, 3, 2, and
     * uidStr prints this array.
     */
    var transferTod: ByteArray = ByteArray(6)
    var backupDmxData: ByteArray? = null
    var manufacture: Short = 0
    var deviceID:UInt = 0u
    var colorMode:Short = 0
    var belongSetID: String = ""
    var circleViewNum: Int = 0
    var isBlink: Boolean = false
    var slotsLength: Short = 0
    var deviceModeID:Short = 0
    var prefer16BitModel: Boolean = false
    var dmx512Footprint:Short = 0
    var dmx512Personality:Short = 0
    var lostBehavior:Int = 0

    var manuallyFixType: Int = 0

    /**
     * True for fixtures added by hand; with no ToD, analysisOriginTod leaves every derived field
     * as it is.
     */
    var isManually: Boolean = false

    var iconColor: Int = 921366

    var manuallyBrand:Int = 0

    var belongGroupId: Long = 0

    var belongGroup: CLGroupDBEntity? = null

    var colorNum: Int = 0

    var param: CLBluetoothParam? = null

    var hadFilledDeviceInfo: Boolean = false

    var curveType: Int = 0

    /**
     * Raw six-byte ToD entry as received; instance stores the caller's array itself, so writes
     * from dealWithTodData land in that same array.
     */
    var originTod: ByteArray = ByteArray(6)

    var productCategory: Short = 0
    var subDeviceCount: Short = 0
    var sensorCount: Short = 0
    var LEDTemperture: Byte = 0
    var DRVTemperture: Byte = 0
    var fanMode:Int = 0
    var ipAddress:Int = 0

    var startBlinkTime:Long = 0

    var universe:Short = 0
    var startAddress:Short = 0
    var rdmProtocolVersion:Short = 0

    /**
     * Example with originTod 01 02 03 04 05 06: transferTod becomes 02 01 06 05 04 03, uidStr
     * "02-01-06-05-04-03", manufacture 0x0201, fixType 6 and serialNum 0x050403.
     */
    fun analysisOriginTod() {
        if (isManually) {
            return
        } else {
            val arr1 = transferTod
            val arr2 = originTod
            arr1[5] = arr2[2]
            arr1[4] = arr2[3]
            arr1[3] = arr2[4]
            arr1[2] = arr2[5]
            arr1[1] = arr2[0]
            arr1[0] = arr2[1]

            // Bytes 0 and 1 are read little-endian, which equals transferTod[0..1] read
            // big-endian.
            manufacture = (((arr2[0].toInt() and 0xFF) or ((arr2[1].toInt() and 0xFF) shl 8)).toShort())
            // fixType is the signed value of originTod[5], so bytes above 0x7F give negative
            // types.
            this.fixType = arr1[2].toInt()

            // originTod[4], [3] and [2] form the 24-bit serial, from high to low.
            this.serialNum = (arr1[5].toInt() and 0xFF) or ((arr1[3].toInt() and 0xFF) shl 16) or ((arr1[4].toInt() and 0xFF) shl 8)

            uidStr = String.format("%02X-%02X-%02X-%02X-%02X-%02X",transferTod[0],transferTod[1],transferTod[2],transferTod[3],transferTod[4],transferTod[5])

            //读取DeviceID
            val t0 = DataProcess.convertHexToInt(originTod[5].toInt())
            val t1 = DataProcess.convertHexToInt(originTod[4].toInt())
            val t2 = DataProcess.convertHexToInt(originTod[3].toInt())
            val t3 = DataProcess.convertHexToInt(originTod[2].toInt())
            // The four converted values are ORed onto the current deviceID, with originTod[5] in
            // the top byte down to originTod[2] in the bottom byte.
            var deviceId = this.deviceID
            deviceId = (t0 shl 24).toUInt() or deviceId
            deviceId = deviceId or (t1 shl 16).toUInt()
            deviceId = deviceId or (t2 shl 8).toUInt()
            deviceId = deviceId or t3.toUInt()

            this.deviceID = deviceId

            print("")
        }
    }

    /**
     * Matches only when the universe is equal and all six raw bytes agree; the argument must hold
     * at least six bytes, or indexing throws.
     */
    fun compareWithTod(originTod: ByteArray,universe: Short): Boolean {
        if (this.universe != universe) {
            return false
        }
        for (i in 0 until 6) {
            if (originTod[i] != this.originTod[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Identity rests on uidStr alone; universe and every other field are ignored.
     */
    fun compareWithOtherFix(otherFix: CLFixtureDBEntity): Boolean {
        if (this.uidStr == otherFix.uidStr) {
            return true
        } else {
            return false
        }
    }

    /**
     * Codes 1 through 7 map to a command; any other value, including the default 0, gives
     * CMD_UNKNOWN.
     */
    fun transColorMode(): COMMAND {
        when(colorMode) {
            1.toShort() -> return COMMAND.CMD_CCT
            2.toShort() ->  return COMMAND.CMD_HSI
            3.toShort() ->  return COMMAND.CMD_SKIN_TONE
            4.toShort() ->  return COMMAND.CMD_GEL
            5.toShort() ->  return COMMAND.CMD_SOURCE
            6.toShort() ->  return COMMAND.CMD_EFFECT
            7.toShort() ->  return COMMAND.CMD_RGBWA
            else -> return COMMAND.CMD_UNKNOWN
        }
    }

    fun transErrorType() :CLFixtureErrorType {
        return CLFixtureErrorType.findByValue(errorType)
    }

    /**
     * The low three bytes of the swapped value print from high to low, so 0x00030201 gives
     * "V3.2.1". When isOrion or isOrionFS holds, the top byte is also printed as two nibbles, so
     * 0x12030201 gives "V3.2.1  V1.2".
     */
    fun getSoftwareVersionStr(): String {
        val versionReverse = CLAddressUtils.CFSwapInt32BigToHost(softwareVersionID.toInt())
        if (CLFixtureManager.isOrion(this) || CLFixtureManager.isOrionFS(this)) {
            val v0: Int = versionReverse.toByte().toInt()
            val v1: Int = ((versionReverse and 0xFF00) shr 8).toByte().toInt()
            val v2: Int = ((versionReverse and 0xFF0000) shr 16).toByte().toInt()
            val v3: Int = ((versionReverse and 0xF000000) shr 24).toByte().toInt()
            val v4: Int = ((versionReverse and 0xF0000000.toInt()) shr 28).toByte().toInt()
            return "V$v2.$v1.$v0  V$v4.$v3"
        } else {
            val v0: Int = versionReverse.toByte().toInt()
            val v1: Int = ((versionReverse and 0xFF00) shr 8).toByte().toInt()
            val v2: Int = ((versionReverse and 0xFF0000) shr 16).toByte().toInt()
            return "V$v2.$v1.$v0"
        }
    }

    fun getLEDTempertureStr() : String {
        return "${LEDTemperture}℃"
    }

    fun getDRVTempertureStr() : String {
        return "${DRVTemperture}℃"
    }

    /**
     * Copies the six stored bytes into the existing array in place, and leaves an array of any
     * other length untouched. Derived fields such as uidStr keep their old values until
     * analysisOriginTod runs again.
     */
    fun dealWithTodData(todData: CLFixtureTodDataDBEntity) {
        if (originTod.size == 6) {
            originTod[0] = todData.tod0
            originTod[1] = todData.tod1
            originTod[2] = todData.tod2
            originTod[3] = todData.tod3
            originTod[4] = todData.tod4
            originTod[5] = todData.tod5
        }
    }

    companion object {
        // Fixtures made in one millisecond (the UIDs of one ToD reply) still get distinct keys.
        private var lastUid = 0L
        /**
         * Example: two calls in the same millisecond T return T and T+1, and a later call at T+5
         * returns T+5.
         */
        private fun newUid(): Long = maxOf(StaticUtils.getCurrentTimestamp(), lastUid + 1).also { lastUid = it }

        /**
         * originTod must be set before analysisOriginTod, and the name lookup must come after it
         * because it reads the fixType that the analysis produces.
         */
        fun instance(originTod: ByteArray, setId: String = CLDataBaseManager.defaultSetUniqueId) : CLFixtureDBEntity{
            val fixture = CLFixtureDBEntity(newUid())
            fixture.colorMode = COMMAND.CMD_CCT.code.toShort()
            fixture.originTod = originTod
            fixture.analysisOriginTod()
            fixture.name = CLFixtureManager.getProcessedName(fixture.fixType.toByte())
            fixture.belongSetID = setId
            return fixture
        }

        fun manuallyInstance(): CLFixtureDBEntity {
            val fixture = CLFixtureDBEntity(newUid())
            fixture.isManually = true
            // With no ToD to format, uidStr is the numeric key as text, which keeps
            // compareWithOtherFix usable for manual fixtures.
            fixture.uidStr = fixture.fixtureUid.toString()
            // colorNum is one past the number of entries in fixtureArr at creation time.
            fixture.colorNum = CLFixtureManager.fixtureArr.size + 1
            fixture.belongSetID = CLDataBaseManager.defaultSetUniqueId
            return fixture
        }
    }

}
