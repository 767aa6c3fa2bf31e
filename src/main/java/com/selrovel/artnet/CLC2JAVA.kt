/*
 * Static entry points that Java callers invoke without a companion instance. sendBuff pushes
 * outgoing bytes to UDPSocketManager, and the handle methods pass parsed results to
 * CLArtnetManager. artnetResponse turns integer codes into enum values for CLArtnetManager's
 * callback, and CLC2JAVA_Log writes debug logs.
 */
package com.selrovel.artnet

import android.util.Log
import com.selrovel.artnet.Manager.CLArtnetManager
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLArtnetResponseResult

class CLC2JAVA {

    companion object {

        @JvmStatic
        fun sendBuff(buff: ByteArray) {

            UDPSocketManager.sendData(buff)
        }
        @JvmStatic
        fun sendBuff(buff: ByteArray,addressInt:Int) {
        }
        @JvmStatic
        fun getIsScanFixture():Boolean{
            return CLArtnetManager.isScanFixture
        }

        @JvmStatic
        fun  handleTodData(todData:CLArtTodDataObejct){
            CLArtnetManager.handleTodData(todData)
        }

        @JvmStatic
        fun  handlePollReplay(pollReplay:CLTArtPollReplyObject){
            CLArtnetManager.handlePollReplay(pollReplay)
        }
        @JvmStatic
        fun  handleDeviceInfoResponse(info:CLGetDeviceInfoResponseObject, manufacturerID:Short, deviceID:Int ){
            CLArtnetManager.handleDeviceInfoResponse(info,manufacturerID, deviceID)
        }

        @JvmStatic
        fun artnetResponse(responseResult: Int, responseCommand: Int, buffArr: ByteArray?){
            CLArtnetManager.response?.invoke(CLArtnetResponseResult.findByValue(responseResult),CLArtNetResponseCommandType.findByValue(responseCommand),buffArr)
        }
        @JvmStatic
        fun CLC2JAVA_Log(tips: String) {
            Log.d(CLArtnetManager.TAG,tips)
        }

    }


}
