/*
 * Empty view model for the club effect screen, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Club

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectClubViewModel : CLViewModel() {


}
