/*
 * Declares no members of its own and relies entirely on CLViewModel.
 */
package com.selrovel.fragment.Effect.Sub.Skin

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectSkinToneViewModel : CLViewModel()
    {

    }
