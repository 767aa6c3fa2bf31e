/*
 * Gives the fluorescent-flicker screen its own CLViewModel subtype with no members.
 */
package com.selrovel.fragment.Phone.Effect.Sub.FF

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectFFViewModel: CLViewModel(){
}
