/*
 * Declares the view model type for the explosion effect, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Explosion

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectExplodeViewModel : CLViewModel()
