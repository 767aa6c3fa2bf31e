/*
 * Callbacks that let a caller reset the normal title, the selected title and the visibility of
 * each of three arrows separately, with one method per arrow and property.
 */
package com.selrovel.fragment.Pad.Effect.Main

interface CLPadEffectArrowViewActionDelegate {
  fun resetFirstArrowTitle(title: String)
  fun resetSecondArrowTitle(title: String)
  fun resetThirdArrowTitle(title: String)

  fun resetFirstArrowSelectTitle(title: String)
  fun resetSecondArrowSelectTitle(title: String)
  fun resetThirdArrowSelectTitle(title: String)

  fun resetFirstArrowVisibility(visibility: Boolean)
  fun resetSecondArrowVisibility(visibility: Boolean)
  fun resetThirdArrowVisibility(visibility: Boolean)
}
