/*
 * Copcar screen view model, with all its behaviour inherited from CLViewModel.
 */
package com.selrovel.fragment.Effect.Sub.CopCar

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCopCarViewModel: CLViewModel()
