/*
 * Adds no members to CLViewModel; the color chase fragment uses it for saving.
 */
package com.selrovel.fragment.Pad.Effect.Sub.ColorChase

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectColorChaseViewModel : CLViewModel()
