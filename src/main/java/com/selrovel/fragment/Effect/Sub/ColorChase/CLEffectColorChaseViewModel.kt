/*
 * Holds no state of its own and only supplies the CLViewModel base.
 */
package com.selrovel.fragment.Effect.Sub.ColorChase

import com.selrovel.utils.mvvmBase.CLViewModel

class CLEffectColorChaseViewModel : CLViewModel() {

}
