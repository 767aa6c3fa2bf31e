/*
 * Callbacks for the extension tap, switch changes and press start or end.
 */
package com.selrovel.widget.Combination

interface CLCustomManuallyPressAnimationViewDelegate {

    fun extensionClickAction()
    fun hadCheckSwi(isCheck: Boolean)
    fun hadPressImg(isPress: Boolean)
}
