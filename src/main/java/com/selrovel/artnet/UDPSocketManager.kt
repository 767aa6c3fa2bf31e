/*
 * Sends and receives UDP datagrams on port 0x1936 (6454) for CLArtnetManager. startReceive binds
 * one shared receive socket and starts a loop on its own single-thread dispatcher. The loop blocks
 * on receive, stores the buffer, length and sender address in shared fields, and passes them to
 * CLArtnetManager.didReceiveData. stopUDPSocket clears the loop flag, cancels the job and closes
 * the socket. sendData opens a new socket for each call and sends to
 * CLArtnetManager.CLUDPBoarderAddress.
 */
package com.selrovel.artnet

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UDPSocketManager {
    val TAG: String = "CLArtnetManager"
    // DatagramSocket
    var sendSocket: DatagramSocket? = null
    var receiveSocket: DatagramSocket? = null
    // CoroutineScope
    private val sendCoroutineScope = CoroutineScope(CoroutineName("UDPSend"))
    private val sendCoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    val receiveCoroutineScope = CoroutineScope(CoroutineName("UDPReceive"))
    val receiveCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    var receiveJob: Job? = null

    // UDP 参数
    val portId: Short = 0x1936
    /**
     * Size of the one receive buffer. A datagram longer than this is cut to 1024 bytes.
     */
    val BUFFER_LENGTH = 1024
    var listenStatus: Boolean = true

    var receivePacket:DatagramPacket? = null

    var receiveInfo:ByteArray? = null
    var receiveBuff: ByteArray = ByteArray(BUFFER_LENGTH)
    var receiveHostAddress: String = ""
    var receiveLenght: Int = 0
    var receiveAddress: Int = 0

    fun startReceive() {
        // Further calls do nothing while a socket exists. Only stopUDPSocket sets it back to null.
        if (receiveSocket != null) {
            return
        }
        // SO_REUSEADDR lets a node on another address of this host (the loopback stand-in) share port 6454
        receiveSocket = DatagramSocket(null).apply { reuseAddress = true; bind(InetSocketAddress(portId.toInt())) }
        // The packet wraps receiveBuff, so every receive overwrites the same array that
        // receiveInfo points to. didReceiveData must use the bytes before the next receive.
        if (receivePacket ==null) {
            receivePacket = DatagramPacket(receiveBuff, BUFFER_LENGTH)
        }
        // 开启监听
        listenStatus = true
        // 协程接收数据
        receiveJob = receiveCoroutineScope.launch(receiveCoroutineDispatcher) {
            try {
                while (listenStatus) {
                    // Blocks until a datagram arrives, and cancelling the job does not wake it.
                    // Closing the socket in stopUDPSocket makes receive throw, and the catch below
                    // ends the loop.
                    receiveSocket?.receive(receivePacket)
                    receiveInfo = receivePacket!!.data
                    // Holds the number of bytes actually received. For example, a 530-byte
                    // datagram gives 530, not 1024.
                    receiveLenght = receivePacket!!.length
                    receiveHostAddress = receivePacket!!.address.hostAddress

                    if (receiveInfo != null && receiveLenght != 0) {
                        // 对解析器开始处理
                        CLArtnetManager.didReceiveData(receiveInfo!!, receiveLenght, receiveHostAddress)
                        // receive shrinks the packet length to the last datagram's size. Resetting
                        // it to 1024 lets the next datagram use the whole buffer instead of being
                        // cut to that earlier size.
                        receivePacket?.length = BUFFER_LENGTH
                    }else{
                        Log.d(TAG, "无法接收UDP数据或者接收到的UDP数据为空")
                        receivePacket?.length = BUFFER_LENGTH
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun stopUDPSocket() {
        // 停止循环
        listenStatus = false
        // 释放 数据包实例
        receivePacket = null
        // 取消协程
        receiveJob?.cancel()
        receiveJob = null
        // 释放 Socket实例
        receiveSocket?.close()
        receiveSocket = null

        Log.d(TAG, "停止接收UDPSocket")
    }

    // UDP 发送数据
    fun sendData(byteArr: ByteArray) {
        // A single-thread dispatcher runs the sends one at a time, in launch order, so the shared
        // sendSocket field is never used by two sends at once.
        sendCoroutineScope.launch(sendCoroutineContext) {
            try {
                // 默认端口号固定为 6454
                sendSocket = DatagramSocket()
                // The address is looked up on each call, so a changed CLUDPBoarderAddress applies
                // to the next send.
                val byteAddress = InetAddress.getByName(CLArtnetManager.CLUDPBoarderAddress)

                val sendPacket = DatagramPacket(byteArr, byteArr.size, byteAddress, portId.toInt())
                sendSocket?.send(sendPacket)
            }catch (e: Exception){
                Log.d(TAG, "发送数据错误！！！" + e.localizedMessage)
                e.printStackTrace()
            } finally {
                sendSocket?.close()
            }
        }
    }

     suspend fun sendComplete(){
        withContext(Dispatchers.Main) {

        }
    }
}
