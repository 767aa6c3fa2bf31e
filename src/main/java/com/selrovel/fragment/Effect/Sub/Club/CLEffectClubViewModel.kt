/*
 * Declares no members; the club fragment's saveEffectParam calls run inherited CLViewModel code.
 */
package com.selrovel.fragment.Effect.Sub.Club

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectClubViewModel : CLViewModel() {


}
