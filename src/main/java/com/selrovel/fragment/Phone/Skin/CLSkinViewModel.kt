/*
 * Skin view model, inheriting all behavior from CLViewModel unchanged.
 */
package com.selrovel.fragment.Phone.Skin

import com.selrovel.utils.mvvmBase.CLViewModel

class CLSkinViewModel: CLViewModel() {}
