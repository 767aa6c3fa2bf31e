/*
 * Declares the view model type for the cop car effect, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.CopCar

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCopCarViewModel: CLViewModel()
