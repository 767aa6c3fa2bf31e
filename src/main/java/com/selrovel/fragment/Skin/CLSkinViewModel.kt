/*
 * Skin panel's view model, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Skin

import com.selrovel.utils.mvvmBase.CLViewModel

class CLSkinViewModel : CLViewModel()
