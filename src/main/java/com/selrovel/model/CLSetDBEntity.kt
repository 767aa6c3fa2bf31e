package com.selrovel.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 保存灯组信息，灯组下一对多关系Group,Fixture
 */

@Entity(tableName = "SetDB")
data class CLSetDBEntity(
    @PrimaryKey
    val uniqueId: String,
    val timeStamp: Long
)
