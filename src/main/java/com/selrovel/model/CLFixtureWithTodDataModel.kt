/*
 * Pairs a fixture with its stored ToD bytes, which may be absent.
 */
package com.selrovel.model

data class CLFixtureWithTodDataModel(val fixture: CLFixtureDBEntity, val todData: CLFixtureTodDataDBEntity?){

}
