package com.selrovel.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 灯组，一对多包含关系，所有灯具分组
 */
data class CLSetWithGroupModel(
    @Embedded val set: CLSetDBEntity,
    @Relation(
        parentColumn = "uniqueId",
        entityColumn = "setId"
    )
    val groups: List<CLGroupDBEntity>
)
