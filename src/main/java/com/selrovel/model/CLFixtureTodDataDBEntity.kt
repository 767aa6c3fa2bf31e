/*
 * Stores one fixture's six ToD bytes as separate fields, linked to the fixture by belongFixtureId;
 * CLFixtureDBEntity.dealWithTodData copies them back into originTod.
 */
package com.selrovel.model

import com.selrovel.utils.StaticUtils
import com.selrovel.utils.getCurrentTimestamp

class CLFixtureTodDataDBEntity(val todDataUid: Long) {

    var tod0:Byte = 0
    var tod1:Byte = 0
    var tod2:Byte = 0
    var tod3:Byte = 0
    var tod4:Byte = 0
    var tod5:Byte = 0
    var belongFixtureId:Long = 0

    companion object {
        fun instance( ) : CLFixtureTodDataDBEntity{
            val todData = CLFixtureTodDataDBEntity(StaticUtils.getCurrentTimestamp())

            return todData
        }

    }
}
