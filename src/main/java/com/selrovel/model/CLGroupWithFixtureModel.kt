/*
 * Pairs one group entity with a read-only list of fixtures.
 */
package com.selrovel.model

data class CLGroupWithFixtureModel(
        val group: CLGroupDBEntity,
        val fixtureList: List<CLFixtureDBEntity>
)
