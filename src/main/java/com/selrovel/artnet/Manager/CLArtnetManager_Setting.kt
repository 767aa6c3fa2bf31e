/*
 * Extension functions on CLArtnetManager that read and write a fixture's settings over Art-Net
 * RDM: fan mode, signal-loss behavior, brightness curve, temperatures and clock time. Each request
 * builds one packet with getRDMData8WithBit, sends it through UDPSocketManager and waits in
 * getResponse, resending up to artnetRetryTimes until a success result arrives. The public entry
 * points run on artnetCoroutineScope. They stop the normal timer before sending, then on the main
 * thread recreate it, save or report, and call back. Only the read loops check shouldSendRequest,
 * which getSettingsInfoWithFixture sets and forceCloseRequest clears.
 */
package com.selrovel.artnet.Manager

import android.util.Log
import com.selrovel.R
import com.selrovel.artnet.UDPSocketManager
import com.selrovel.manager.database.updateFixture
import com.selrovel.model.CLDataBaseManager
import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLArtNetResponseCommandType
import com.selrovel.utils.CLArtnetResponseResult
import com.selrovel.utils.CLSelectCurveType
import com.selrovel.utils.CLSettingFanMode
import com.selrovel.utils.CLSettingLostBehavior
import com.selrovel.utils.StaticUtils
import com.selrovel.utils.static_utils.progressHUD_dismiss
import com.selrovel.utils.static_utils.progressHUD_showError
import com.selrovel.utils.static_utils.progressHUD_showLoading
import com.selrovel.utils.static_utils.progressHUD_showSuccess
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads parameter 0x8002 with command class 0x20 and an empty payload, the same parameter that
 * sendSetSettingData writes with 0x30. The response bytes 0, 1 and 2 map to fan mode, lost
 * behavior and curve type, in the same order as the set payload. A success with fewer than three
 * bytes returns without changing the fixture.
 */
suspend fun CLArtnetManager.sendGetSettingInfoDataWithFixture(fixture: CLFixtureDBEntity) {
    //获取风扇类型
    val  data = getRDMData8WithBit(fixture.manufacture, fixture.deviceID.toInt(),0x20,0x8002.toShort(), ByteArray(0),0,fixture.universe)
    repeat(artnetRetryTimes){
        // Checked before every attempt, so clearing the flag stops the remaining retries at the
        // next check.
        if (!shouldSendRequest) return
        UDPSocketManager.sendData(data)
         Log.d(TAG,"发送请求设置模式数据包,设备ID为${fixture.uidStr}")
        val result= getResponse(artNetTimeout,CLArtNetResponseCommandType.CLArtNetResponseCommandGetSetting){
            data ->
            if(data!=null && data.size>2){
                fixture.fanMode = data[0].toInt()
                fixture.lostBehavior = data[1].toInt()
                fixture.curveType = data[2].toInt()
                 Log.d(TAG,"请求获得设置参数：风扇类型为${(CLSettingFanMode.findByValue(fixture.fanMode))},丢失行为${(CLSettingLostBehavior.findByValue(fixture.lostBehavior))},亮度曲线${(CLSelectCurveType.findByValue(fixture.curveType))}")
            }
        }
        // On the last failed attempt the loop simply ends, so callers get no failure signal from
        // this function.
        if (result==CLArtnetResponseResult.CLArtnetResponseSuccess)return
            Log.d(TAG,"获取设置模式失败")
     }
}



//获取灯具温度数据
 suspend fun CLArtnetManager.sendGetTemperatureDataWithFixture(fixture: CLFixtureDBEntity) {
    val payload = ByteArray(1){0}
    var result = CLArtnetResponseResult.CLArtnetResponseTimeOut
    // Reads parameter 0x0201 with a one-byte zero payload. In the response, byte 0 is ignored,
    // byte 1 is stored as the LED temperature and byte 2 as the DRV temperature, as raw signed
    // bytes.
    val body= getRDMData8WithBit(fixture.manufacture, fixture.deviceID.toInt(), 0x20,0x0201, payload,1,fixture.universe)
    repeat(artnetRetryTimes){
        if (!shouldSendRequest) return
        UDPSocketManager.sendData(body)
        Log.d(TAG,"发送请求温度数据包,设备ID为${fixture.uidStr}")
        result = getResponse(artNetTimeout,CLArtNetResponseCommandType.CLArtNetResponseCommandTemperture){data ->
            if(data!=null && data.size>2){
                fixture.LEDTemperture = data[1]
                fixture.DRVTemperture = data[2]
                Log.d(TAG,"获取温度成功,LED为${(data[1])},DRV为${(data[2])}")
            }
        }
        if (result==CLArtnetResponseResult.CLArtnetResponseSuccess)return
        Log.d(TAG,"获取温度响应失败")
    }
}

/**
 * Manually added fixtures return at once, and the callback is never invoked for them. The three
 * reads run one after another while shouldSendRequest is true. The fixture is saved and the
 * callback fires even if every read timed out.
 */
fun CLArtnetManager.getSettingsInfoWithFixture(fixture: CLFixtureDBEntity,callback: (() -> Unit)){
    if (fixture.isManually){
         return
    }
    artnetCoroutineScope.launch(artnetCoroutineDispatcher){
        stopTimer()
        shouldSendRequest = true
        sendGetTemperatureDataWithFixture(fixture)
        sendGetSettingInfoDataWithFixture(fixture)
        sendGetDeviceInfoData(fixture)

        shouldSendRequest = false
        withContext(Dispatchers.Main){
            createNormalTimer()
            CLDataBaseManager.get().updateFixture(fixture)
            callback.invoke()
        }
    }
}

fun CLArtnetManager.settingsConfirm(fixture: CLFixtureDBEntity, fanMode: Int, DMXLostMode: Int, curveType: Int, callback: ((success:Boolean) -> Unit)){
    artnetCoroutineScope.launch(artnetCoroutineDispatcher){
        // The loading HUD is shown on the main thread before the timer stops, and it is dismissed
        // only after every retry has finished.
        withContext(Dispatchers.Main){
            StaticUtils.progressHUD_showLoading()
        }
        stopTimer()
        val result = sendSetSettingData(fixture,fanMode, DMXLostMode, curveType)
        withContext(Dispatchers.Main){
            StaticUtils.progressHUD_dismiss()
            createNormalTimer()
            CLDataBaseManager.get().updateFixture(fixture)
            // The fixture is saved on both outcomes, but its fields only change when the device
            // acknowledged the write.
            callback.invoke(result == CLArtnetResponseResult.CLArtnetResponseSuccess)
        }
    }
}

/**
 * Each value is cut to its low 8 bits by toByte. The fixture is updated only after a success.
 * Otherwise the last attempt's result is returned, or TimeOut if artnetRetryTimes is zero.
 */
suspend fun CLArtnetManager.sendSetSettingData(fixture: CLFixtureDBEntity,fanMode:Int,DMXLostMode:Int,curveType:Int):CLArtnetResponseResult{
    val payload = ByteArray(3){0}
    payload[0] = fanMode.toByte()
    payload[1] = DMXLostMode.toByte()
    payload[2] = curveType.toByte()
    var result = CLArtnetResponseResult.CLArtnetResponseTimeOut
    val body= getRDMData8WithBit(fixture.manufacture, fixture.deviceID.toInt(), 0x30,0x8002.toShort(), payload,3,fixture.universe)
    repeat(artnetRetryTimes){
        UDPSocketManager.sendData(body)
        Log.d(TAG,"发送设置数据包,设备ID为${fixture.uidStr}")
        result = getResponse(artNetTimeout,CLArtNetResponseCommandType.CLArtNetResponseCommandSetSetting){ _ ->}
        if (result == CLArtnetResponseResult.CLArtnetResponseSuccess){
            fixture.fanMode = fanMode
            fixture.lostBehavior = DMXLostMode
            fixture.curveType = curveType
            return result
        }
    }
    return result
}

/**
 * The success or error message appears only when StaticUtils.currentActivity is non-null.
 * Otherwise the user sees just the dismissed loading HUD.
 */
fun CLArtnetManager.syncTimeWithFixture(fixture: CLFixtureDBEntity){
    artnetCoroutineScope.launch(artnetCoroutineDispatcher){
        withContext(Dispatchers.Main){
            StaticUtils.progressHUD_showLoading()
        }
        stopTimer()
        var result = sendSetSyncDataWithFixture(fixture)
        withContext(Dispatchers.Main){
            StaticUtils.progressHUD_dismiss()
            createNormalTimer()
            if (result== CLArtnetResponseResult.CLArtnetResponseSuccess){
                val currentActivity   = StaticUtils.currentActivity
                currentActivity?.let {
                    StaticUtils.progressHUD_showSuccess(it.getString(R.string.synchronous_success))
                }
            } else {
                val currentActivity   = StaticUtils.currentActivity
                currentActivity?.let {
                    StaticUtils.progressHUD_showError(it.getString(R.string.synchronous_failure))
                }
            }
         }
     }

}

/**
 * Sends the device's local clock as seven bytes under parameter 0x8004: year offset, month, day,
 * weekday, hour, minute and second.
 */
suspend fun CLArtnetManager.sendSetSyncDataWithFixture(fixture: CLFixtureDBEntity):CLArtnetResponseResult{

    val calendar = Calendar.getInstance()
    var year = calendar[Calendar.YEAR]
    // Years above 2000 are sent as an offset from 2000. Any other year goes unchanged through
    // toByte.
    if(year > 2000){
        year -= 2000
    }
    // Calendar.MONTH counts from 0, so January, which is 0, is sent as 1.
    val month = calendar[Calendar.MONTH] + 1
    val day = calendar[Calendar.DAY_OF_MONTH]
    // Sunday is sent as 7 instead of 0
    var week = calendar[Calendar.DAY_OF_WEEK] - 1
    if(week==0){
        week = 7
    }
    var hour =  calendar[Calendar.HOUR_OF_DAY]
    if(hour>=24){
        hour=0
    }
    val minite = calendar[Calendar.MINUTE]
    val second = calendar[Calendar.SECOND]

    val payload = ByteArray(7){0x00}
    payload[0]=year.toByte()
    payload[1]=month.toByte()
    payload[2]=day.toByte()
    payload[3]=week.toByte()
    payload[4]=hour.toByte()
    payload[5]=minite.toByte()
    payload[6]=second.toByte()

    val body= getRDMData8WithBit(fixture.manufacture, fixture.deviceID.toInt(), 0x30,0x8004.toShort(), payload,7,fixture.universe)

      var result = CLArtnetResponseResult.CLArtnetResponseTimeOut
     repeat(artnetRetryTimes){
          UDPSocketManager.sendData(body)
          Log.d(TAG,"发送设置灯具时间同步数据包,设备ID为${fixture.uidStr}")
         result = getResponse(artNetTimeout,CLArtNetResponseCommandType.CLArtNetResponseCommandSyncTime){ _ ->

          }
         if (result == CLArtnetResponseResult.CLArtnetResponseSuccess)return result
     }
    return result
}


/**
 * This only clears the flag and restarts the timer on the main thread. A getResponse wait already
 * in progress still runs to its timeout before the read loop sees the flag.
 */
fun CLArtnetManager.forceCloseRequest(){
    artnetCoroutineScope.launch(Dispatchers.Main) {
        shouldSendRequest = false
        createNormalTimer()
    }
}
