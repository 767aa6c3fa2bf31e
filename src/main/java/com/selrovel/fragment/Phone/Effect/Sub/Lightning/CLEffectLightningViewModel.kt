/*
 * Subclass of CLViewModel that adds no fields or methods of its own.
 */
package com.selrovel.fragment.Phone.Effect.Sub.Lightning

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectLightningViewModel : CLViewModel() {}
