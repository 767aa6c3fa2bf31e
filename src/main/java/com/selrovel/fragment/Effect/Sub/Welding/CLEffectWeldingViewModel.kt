/*
 * Declares a view model that adds no members to CLViewModel.
 */
package com.selrovel.fragment.Effect.Sub.Welding

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectWeldingViewModel : CLViewModel()
