package com.selrovel.model

import androidx.room.Embedded
import androidx.room.Relation

/**
 * 灯组，一对多包含关系，所有灯具
 */
data class CLSetWithAllFixtureModel(
    @Embedded val set: CLSetDBEntity,
    @Relation(
        parentColumn = "uniqueId",
        entityColumn = "setId"
    )
    val allFixtures: List<CLFixtureDBEntity>
)
