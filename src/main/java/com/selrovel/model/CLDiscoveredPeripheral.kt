/*
 * Wraps one FastBle scan result as a list entry whose name and signal icon are observable fields
 * for data binding. The constructor and setNewResult both pass the advertised name through
 * getDeviceName and assign rssi, whose setter refreshes rssiImg via CLMeshManager.scanGetRSSIImg.
 * matches compares hardware addresses, so a repeated scan of the same device can update an
 * existing entry. Companion helpers sort advertised names by prefix into firmware device types and
 * family groups, and build Caster names from the raw scan record.
 */
package com.selrovel.model

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import androidx.databinding.ObservableField
import com.clj.fastble.data.BleDevice
import com.selrovel.R
import com.selrovel.mesh.manager.CLMeshManager
import com.selrovel.mesh.manager.main.scanGetRSSIImg
import com.selrovel.utils.CLFirmwareDeviceType
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.bytesToHex

class CLDiscoveredPeripheral(val bleDevice:BleDevice) {
    var name: ObservableField<String> = ObservableField("")
    var device: BluetoothDevice
    /**
     * A property initializer writes the backing field directly without calling the setter, so
     * rssiImg is not updated here; the assignment in init does that.
     */
    var rssi = bleDevice.rssi
        set(value) {
            field = value
            this.rssiImg.set(CLMeshManager.scanGetRSSIImg(value))
        }

    var rssiImg: ObservableField<Int> = ObservableField(R.mipmap.common_signal_one)
    var deviceType:CLFirmwareDeviceType = CLFirmwareDeviceType.CLFirmwareDeviceTypeUnknown

    init{
        device = bleDevice.device
       name.set(getDeviceName(bleDevice.name, bleDevice))
        // Runs the setter, so rssiImg gets the icon for the first reading; this works only because
        // rssiImg, declared above init, is already initialized.
        rssi = bleDevice.rssi
        deviceType = getDeviceType(bleDevice.name)
    }

    fun matches(result: BleDevice): Boolean {
        // Identity is the Bluetooth address alone; a changed name or RSSI still counts as the same
        // peripheral.
        return this.device.address == result.device.address
    }

    fun setNewResult(result: BleDevice) {
        // Maps the advertised name through getDeviceName, as at construction.
        this.name.set(getDeviceName(result.name, result))
        this.rssi = result.rssi
    }

    var currentCharacteristic: BluetoothGattCharacteristic? = null

    companion object {

        /**
         * Prefix checks are case-sensitive, which is why one prefix appears in both upper and
         * lower case.
         */
        fun isNameBelongChromaLink(name: String): Boolean {
            return name.startsWith("CHROMATECH")||name.startsWith("WYGY_BLE_MODULE")||name.startsWith("WYGY-BLE-MODULE")||name.startsWith("Thunder")||name.startsWith("Orion")||name.startsWith("PROLYCHT")
                ||name.startsWith("prolycht")||name.startsWith("NEO Color")
        }


        /**
         * The first matching prefix wins; a name starting with "Thunder" but neither "ThunderOne"
         * nor "ThunderLite" yields the unknown type.
         */
        fun getDeviceType(name: String): CLFirmwareDeviceType {
            // "NEO Color" maps to its own NeoColor type.
            return if (name.startsWith("ThunderOne")) CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne else if(name.startsWith("ThunderLite")) CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderLite
            else if(name.startsWith("Orion300")) CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300
            else if(name.startsWith("Orion675")) CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
            else if(name.startsWith("Orion1200")) CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200
            else if(name.startsWith("NEO Color")) CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor
            else if (name.startsWith("TimoTwo")) CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo
            else if (name.startsWith("DTN")) CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN
            else if (name.startsWith("SUNNYXIAO")) CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster
            else CLFirmwareDeviceType.CLFirmwareDeviceTypeUnknown
        }

        fun isDeviceTypeBelongChromaLink(deviceType: CLFirmwareDeviceType): Boolean {
            return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderOne ||deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeThunderLite
                ||deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300||deviceType === CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion300FS
                ||deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion675
                ||deviceType === CLFirmwareDeviceType.CLFirmwareDeviceTypeNeoColor
                ||deviceType === CLFirmwareDeviceType.CLFirmwareDeviceTypeOrion1200
        }

        /**
         * "TimoTwo" and "DTN" names collapse to the bare prefix, dropping any suffix; Caster names
         * come from scan-record bytes and may be empty; other names pass through unchanged.
         */
        fun getDeviceName(localName: String, bleDevice: BleDevice): String {
            if(localName.startsWith("TimoTwo"))
            {
                return "TimoTwo"
            }
            else if(localName.startsWith("DTN"))
            {
                return "DTN"
            }
            else if(localName.startsWith("SUNNYXIAO"))
            {
                val data:ByteArray = bleDevice.scanRecord
                return getCasterName(data)
            }
            return localName
        }
        fun isNameBelongCooperativeLight(name: String): Boolean {
            return name.startsWith("TimoTwo")||name.startsWith("DTN")||name.startsWith("SUNNYXIAO")
        }

        fun isDeviceTypeBelongCooperative(deviceType: CLFirmwareDeviceType): Boolean {
            return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoTimoTwo ||deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeDedoDTN
        }

        fun isDeviceTypeBelongCaster(deviceType: CLFirmwareDeviceType): Boolean {
            return deviceType == CLFirmwareDeviceType.CLFirmwareDeviceTypeCaster
        }

        // After the last 0xFF byte of the scan record: 4 id bytes, then the model byte
        fun getCasterName(record: ByteArray): String{
            // Stays empty when the record has no 0xFF byte, too few bytes follow it, or the model
            // byte is not 1 to 5.
            var result = ""

            var index:Int = record.lastIndex
            while (index >= 0)
            {
                // Bytes are signed in Kotlin, so 0xFF reads as -1; scanning from the end finds the
                // last occurrence.
                if(record[index].toInt() == -1)
                    break
                index--
            }
            if(index < 0)
                index = -1
            // Needs five bytes after the marker. Example: size 10 with 0xFF at index 4 passes (10
            // > 9), giving id bytes 5 to 8 and model byte 9.
            if(index != -1 && record.size > index + 5)
            {
                val models:Int = record[index + 5].toInt()
                // The range is inclusive, so exactly four bytes are hex-encoded into the name
                // suffix.
                val macArray:ByteArray = record.sliceArray(index+1..index+4)
                val mac:String = StaticUtils.bytesToHex(macArray)
                if(models == 1)
                    result = "CASTER C01P-$mac"
                else if(models == 2)
                    result = "CASTER C02P-$mac"
                else if (models == 3)
                    result = "CASTER C04P-$mac"
                else if (models == 4)
                    result = "CASTER C12P-$mac"
                else if (models == 5)
                    result = "CASTER C08P-$mac"
            }

            return result
        }
    }

}
