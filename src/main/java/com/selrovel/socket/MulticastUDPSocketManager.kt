/*
 * Keeps two multicast UDP sockets bound to port 6454: one receives datagrams and passes each to
 * CLArtnetManager.didReceiveData, the other sends byte arrays to the address held in
 * CLArtnetManager.CLUDPBoarderAddress. Each direction runs on its own single-thread coroutine
 * dispatcher, so receiving and sending don't block each other. The receive loop writes the latest
 * payload, length and source host into shared mutable fields. startReceive opens the loop and
 * stopUDPSocket ends it by closing the socket, after which startReceive can build a new one.
 */
package com.selrovel.socket

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import java.io.IOException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.net.NetworkInterface
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MulticastUDPSocketManager {

    val TAG = "CLArtnetManager"

    private val sendCoroutineScope = CoroutineScope(CoroutineName("MulticastUDPSend"))
    /**
     * With one thread behind this dispatcher, queued sends run one at a time in the order they
     * were launched.
     */
    private val sendCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    val portId: Short = 6454 // udp端口号

    //===============接收数据相关参数===============
    val BUFFER_LENGTH = 1024 //接收数据缓存长度
    var listenStatus = true //接收数据的状态，false为不接收,true为接收
    var receiveBuff: ByteArray? = ByteArray(BUFFER_LENGTH)
    /**
     * Holds the packet's own backing array, so its contents are overwritten by each later receive
     * and only the first receiveLength bytes are valid.
     */
    var receiveInfo: ByteArray? = null
    var receiveLength = 0 // 接收的数据长度
    var receiveHostAddress = "" //接收到的数据的来源地址
    var receiveAddress = 0
    var receivePacket: DatagramPacket? = null

    val receiveCoroutineScope = CoroutineScope(CoroutineName("MulticastUDPReceive"))
    val receiveCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    var receiveJob: Job? = null

    // 测试组播地址
    var testMulticastAddress = "239.255.0.1"
    var testMulticastAddress1 = "239.255.0.2"

    /**
     * Both sockets bind port 6454 when the object is first used; MulticastSocket enables address
     * reuse before binding, which lets the two share the port.
     */
    var sendSocket = MulticastSocket(portId.toInt())
    var receiveSocket = MulticastSocket(portId.toInt())

    /**
     * 加入组播组，优先使用eth0网卡，找不到时使用最后一个网卡
     */
    @Throws(IOException::class)
    fun socketJoinGroup(socket: MulticastSocket) {
        var networkInterface: NetworkInterface? = null
        val enumeration = NetworkInterface.getNetworkInterfaces()
        while (enumeration.hasMoreElements()) {
            val nextElement = enumeration.nextElement()
            // Each interface overwrites the choice, so the loop ends on eth0 if one exists or
            // otherwise on the last interface listed.
            networkInterface = nextElement
            if ("eth0".equals(nextElement.name, true)) {
                break
            }
        }

        socket.joinGroup(
            InetSocketAddress(
                testMulticastAddress,
                portId.toInt()
            ), networkInterface
        )
        socket.joinGroup(
            InetSocketAddress(
                testMulticastAddress1,
                portId.toInt()
            ), networkInterface
        )
    }

    /**
     * 开始接收UDP信息
     */
    @Throws(IOException::class)
    fun startReceive() {
        // A closed socket cannot be reopened, so after stopUDPSocket a fresh socket is made here
        // before joining the groups again.
        if (receiveSocket.isClosed) {
            receiveSocket = MulticastSocket(portId.toInt())
        }
        socketJoinGroup(receiveSocket)

        // stopUDPSocket clears the packet, so a restart wraps the same receiveBuff in a new
        // packet.
        if (receivePacket == null) {
            receivePacket = DatagramPacket(receiveBuff, BUFFER_LENGTH)
        }

        listenStatus = true
        // receive blocks the dispatcher thread, so cancelling this job alone does not wake it;
        // closing the socket makes receive throw, and the catch below ends the loop.
        receiveJob = receiveCoroutineScope.launch(receiveCoroutineDispatcher) {
            try {
                while (listenStatus) {
                    //服务器端接收来自客户端的上传数据
                    //拆包
                    receiveSocket?.receive(receivePacket)
                    receiveInfo = receivePacket!!.data
                    receiveLength = receivePacket!!.length
                    receiveHostAddress = receivePacket!!.address.hostAddress
                    //接收成功，一般这里会需要解析ArtNet协议：
                    if (receiveInfo != null && receiveLength != 0) {
                        Log.d(
                            TAG,
                            "接收到数据，接收地址为" + receiveHostAddress + ",接收数据长度为" + receiveLength + ",数据为" + receiveInfo
                        )
                        // The array passed here is reused by the next receive, so its bytes are
                        // only valid during this call.
                        CLArtnetManager.didReceiveData(
                            receiveInfo!!,
                            receiveLength,
                            receiveHostAddress
                        )
                        if (receivePacket != null) {
                            // receive shrinks the packet length to the datagram size; without this
                            // reset, after a 100-byte datagram every later read would be cut to
                            // 100 bytes.
                            receivePacket!!.length = BUFFER_LENGTH //接收完毕之后，需要重新初始化长度
                        }
                    } else {
                        Log.d(TAG, "无法接收UDP数据或者接收到的UDP数据为空")
                        receivePacket?.length = BUFFER_LENGTH
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 停止接收UDP信息
     */
    fun stopUDPSocket() {
        //初始化参数
        listenStatus = false //循环状态初始化
        receivePacket = null
        // The socket is closed below as well, because cancel does not interrupt the blocked
        // receive.
        receiveJob?.cancel()
        receiveJob = null
        if (receiveSocket != null) {
            receiveSocket!!.close()
        }
        Log.d(TAG, "停止接收UDPSocket")
    }

    @Throws(IOException::class)
    fun resetSendSocket(universePosition: Int, enable: Boolean, universeNum: Int) {
        val socket: MulticastSocket = sendSocket
        // Joins the send socket to the same two groups used for receiving.
        socketJoinGroup(socket)
        val enumeration = NetworkInterface.getNetworkInterfaces()
        while (enumeration.hasMoreElements()) {
            val networkInterface = enumeration.nextElement()
            if ("eth0".equals(networkInterface.name, ignoreCase = true)) {
                break
            }
        }

    }

    /**
     * 发送数据
     * @param byteArr 要发送的UDP数据
     */
    fun sendData(byteArr: ByteArray) {
        // The target address is resolved when the coroutine runs, so a change to
        // CLUDPBoarderAddress affects only sends that haven't run yet.
        sendCoroutineScope.launch(sendCoroutineDispatcher) {
            var datagramPacket: DatagramPacket? = null
            var inetAddress: InetAddress? = null
            try {
                inetAddress =
                    InetAddress.getByName(CLArtnetManager.CLUDPBoarderAddress) //面板端所在局域网IP地址
                datagramPacket = DatagramPacket(
                    byteArr,
                    byteArr.size,
                    inetAddress,
                    portId.toInt()
                ) //面板端所在端口号
                sendSocket.send(datagramPacket!!)
            } catch (e: Exception) {
                // Errors from resolving or sending are only logged, so the caller gets no failure
                // signal.
                Log.d(TAG, "发送数据错误！！！" + e.localizedMessage)
                e.printStackTrace()
            }
        }
    }

    /**
     * 发送完成后的回调
     */
    suspend fun sendComplete() = withContext(Dispatchers.Main) {

    }


}
