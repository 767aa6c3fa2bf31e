/*
 * Subclass of CLViewModel with an empty body, so all behavior is inherited.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Paparazzi

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectPaparazziViewModel : CLViewModel() {}
