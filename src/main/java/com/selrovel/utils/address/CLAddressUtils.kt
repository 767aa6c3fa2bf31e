/*
 * Converts IPv4 addresses and subnet masks between dotted strings and ints, and swaps the byte
 * order of 16- and 32-bit values. localIPAddress reads the Wi-Fi address through the context
 * field, so that field must be set first, and iPInt packs the result back into an int. mask
 * derives a dotted mask from an interface's prefix length, and maskInt packs it the same way. Ints
 * built for addresses and masks hold the first dotted part in their lowest byte, the layout
 * WifiInfo.ipAddress uses.
 */
package com.selrovel.utils.address

import android.content.Context
import android.net.wifi.WifiManager
import android.util.Log
import com.selrovel.utils.DataProcess
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Enumeration

/**
 * Members sit in the companion object, so callers reach them through the class without an
 * instance.
 */
class CLAddressUtils {

    companion object {
        /**
         * Must be assigned before localIPAddress or iPInt is read; while it is null, the !! in
         * localIPAddress throws NullPointerException.
         */
        var context: Context? = null

        @JvmStatic
        val localIPAddress: String
            get() {
                val wifiManager = context!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                val ipAddress = wifiInfo.ipAddress
                return (ipAddress and 0xFF).toString() + "." + (ipAddress shr 8 and 0xFF) + "." + (ipAddress shr 16 and 0xFF) + "." + (ipAddress shr 24 and 0xFF)
            }

        @JvmStatic
        val iPInt: Int
            get() {
                val hexIP: Int
                val netIp = localIPAddress
                hexIP = getIPAddressToInt(netIp)
                return hexIP
            }

        @JvmStatic
        val maskInt: Int
            get() {
                val m = mask
                val marr = m.split(".")
                var res: Int
                res = 0
                var i = marr.size - 1
                while (i >= 0) {
                    res = res or (Integer.parseInt(marr[i]) shl (marr.size - 1 - i) * 8)
                    i--
                }
                res = bytes2IntLittle(intToByteBig(res))
                return res
            }

        fun getIPAddressToInt(ipAddress: String): Int {
            var endianIntIp = 0
            val netIPArr = ipAddress.split(".")
            var i = netIPArr.size - 1
            while (i >= 0) {
                endianIntIp = endianIntIp or (Integer.parseInt(netIPArr[i]) shl (netIPArr.size - 1 - i) * 8)
                i--
            }

            return bytes2IntLittle(intToByteBig(endianIntIp))
        }

        //十进制IP地址显示
        fun getIPIntToAddress(intIP: Int): String {
            val str = ArrayList<String>()
            // Bytes are read from the highest down and each is inserted at index 0, so the lowest
            // byte ends up first, matching the layout getIPAddressToInt produces.
            for (iIndex in 0..3) {
                val iValue = intIP shr (3 - iIndex) * 8 and 0xFF
                str.add(0, DataProcess.convertHexToInt(iValue.toByte().toInt()).toString())
            }
            return str.joinToString(".")
        }

        /**
         * 获取IP掩码
         * @return String
         */
        val mask: String
            get() {
                try {
                    val en: Enumeration<*> =
                        NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val intf = en.nextElement() as NetworkInterface
                        // Takes the first IPv4 address of the first non-loopback interface that is up or named
                        // eth0. "error" is returned when none matches or enumeration throws.
                        if (!intf.isLoopback && (intf.isUp || "eth0" == intf.displayName)) {
                            for (interfaceAddress in intf.interfaceAddresses) {
                                if (interfaceAddress.address is Inet4Address) {
                                    return calcMaskByPrefixLength(interfaceAddress.networkPrefixLength.toInt())
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                return "error"
            }

        /**
         * 根据CIDR获取子网掩码。
         * @param length 掩码长度
         * @return String
         */
        fun calcMaskByPrefixLength(length: Int): String {
            // 例如掩码长度为19
            val b = 0xFFFFFFFFL shl (32 - length) // 即32位全1左移（32-19）位
            val c = IntArray(4)
            for (i in 0..3) { // 把b按字节生成数组
                c[3 - i] = (b shr (i * 8) and 0xFFL).toInt() // c从左向右依次为子网掩码每段的十进制
                // 0xFF 对子网掩码的十进制按字节分割的掩码
            }
            var mask = "" + c[0] // 给最终子网掩码初始化下
            for (i in 1..3) { // 拼接子网掩码
                mask += "." + c[i] // 例如“255.255.224.0”
            }
            // Runs on every computation, so each read of mask writes one debug log line.
            Log.d("CLAddressUtils", "mask is $mask")
            return mask
        }

        /**
         * 以小端格式将byte数组转为int，数组长度须为4
         */
        fun bytes2IntLittle(bytes: ByteArray): Int {
            //旧版本项目进行了-128---127的转换，会导致数据不一致，所以此处需要保留原数据
            val b0 = bytes[0].toInt() and 0xff
            // bytes[0] lands in the low byte: [0x01,0x02,0x03,0x04] gives 0x04030201. Masking with
            // 0xff drops the sign extension of negative bytes; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            val b1 = bytes[1].toInt() and 0xff shl 8
            val b2 = bytes[2].toInt() and 0xff shl 16
            return (bytes[3].toInt() and 0xff shl 24) or (b0 or b1 or b2)
        }

        /**
         * 以大端格式将byte数组转为int，数组长度须为4
         */
        fun bytes2IntBig(bytes: ByteArray): Int {
            //旧版本项目进行了-128---127的转换，会导致数据不一致，所以此处需要保留原数据
            val b3 = bytes[3].toInt() and 0xff
            // bytes[0] lands in the high byte: [0x01,0x02,0x03,0x04] gives 0x01020304, undoing
            // intToByteBig.
            val b2 = bytes[2].toInt() and 0xff shl 8
            val b1 = bytes[1].toInt() and 0xff shl 16
            return (bytes[0].toInt() and 0xff shl 24) or (b3 or b2 or b1)
        }

        /**
         * 大端转本地序
         * 部分数据采用16位模式传输的，该函数作用就是转换高低字节位置。例如 0x11FF大端转本地序后为0xFF11
         */
        fun CFSwapInt16BigToHost(be: Short): Short {
            // toInt sign-extends, so the shifted-down high byte is masked to 0xff, and toShort
            // drops the bits the left shift pushed past 16.
            return (be.toInt() shr 8 and 0xff or (be.toInt() shl 8)).toShort()
        }

        /**
         * 本地序转大端
         * 转换16位数据的高低字节位置。
         */
        fun CFSwapInt16HostToBig(num: Short): Short {
            // Computes the same swap as CFSwapInt16BigToHost, so applying either twice returns the
            // input.
            return (num.toInt() shl 8 or (num.toInt() shr 8 and 0xff)).toShort()
        }

        /**
         * 32位大端转本地序
         * 反转32位数据的四个字节顺序。
         */
        fun CFSwapInt32BigToHost(be: Int): Int {
            // 0x11223344 becomes 0x44332211; the shr 24 part is masked because shr copies the sign
            // bit.
            return be shl 24 or (be shr 24 and 0xff or (be shr 8 and 0xff00) or (be shl 8 and 0xff0000))
        }

        /**
         * 32位本地序转大端
         * 反转32位数据的四个字节顺序。
         */
        fun CFSwapInt32HostToBig(le: Int): Int {
            // Performs the same four-byte reversal as CFSwapInt32BigToHost, e.g. 0x11223344
            // becomes 0x44332211.
            return le shr 24 and 0x000000FF shl 0 or (le and 0x000000FF shl 24) or (le and 0x0000FF00 shl 8) or (le and 0x00FF0000 shr 8)
        }

        /**
         * int转化成长度为4的byte数组
         * 高位在前
         *
         * @return 基本数据类型byte数组
         */
        fun intToByteBig(n: Int): ByteArray {
            val b = ByteArray(4)
            // b[0] holds the highest byte: 0x0A0B0C0D gives [0x0A,0x0B,0x0C,0x0D]. Feeding this to
            // bytes2IntLittle reverses the byte order, which getIPAddressToInt and maskInt rely
            // on.
            b[3] = (n and 0xff).toByte()
            b[2] = (n shr 8 and 0xff).toByte()
            b[1] = (n shr 16 and 0xff).toByte()
            b[0] = (n shr 24 and 0xff).toByte()
            return b
        }

        /**
         * int转化成长度为4的byte数组
         * 高位在后
         *
         * @return 基本数据类型byte数组
         */
        fun intToByteLittle(n: Int): ByteArray {
            val b = ByteArray(4)
            // b[0] holds the lowest byte, so bytes2IntLittle(intToByteLittle(n)) returns n.
            b[0] = (n and 0xff).toByte()
            b[1] = (n shr 8 and 0xff).toByte()
            b[2] = (n shr 16 and 0xff).toByte()
            b[3] = (n shr 24 and 0xff).toByte()
            return b
        }
    }

}
