/*
 * One-method interface; implementers react whenever paramChange is called.
 */
package com.selrovel.widget

interface EffectSubGelInterface {
    fun paramChange()
}
