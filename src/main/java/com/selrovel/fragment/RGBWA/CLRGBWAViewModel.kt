/*
 * An empty view model that inherits everything from CLViewModel.
 */
package com.selrovel.fragment.RGBWA

import com.selrovel.utils.mvvmBase.CLViewModel

class CLRGBWAViewModel : CLViewModel() {
}
