/*
 * Adds nothing to CLViewModel; the clouds fragment relies on inherited members.
 */
package com.selrovel.fragment.Effect.Sub.CloudsPassing

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectCloudsViewModel : CLViewModel() {

}
