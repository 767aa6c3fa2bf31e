/*
 * Empty view model type that parameterizes the color pick fragment's base class.
 */
package com.selrovel.fragment.ColorPick

import com.selrovel.utils.mvvmBase.CLViewModel

class CLColorPickViewModel : CLViewModel(){
}
