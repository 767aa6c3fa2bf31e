/*
 * Supplies the fire screen's view model type, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Fire

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectFireViewModel: CLViewModel(){
}
