/*
 * Provides the fireworks screen's view model, which adds nothing to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Fireworks

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectFireworksViewModel:CLViewModel()
