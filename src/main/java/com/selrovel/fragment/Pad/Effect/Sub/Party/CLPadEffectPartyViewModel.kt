/*
 * Empty view model for the party effect; its behaviour comes entirely from CLViewModel.
 */
package com.selrovel.fragment.Pad.Effect.Sub.Party

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadEffectPartyViewModel : CLViewModel() {
}
