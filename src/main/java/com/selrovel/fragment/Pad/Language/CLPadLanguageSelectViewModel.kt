/*
 * Empty view model for the language screen, adding nothing to CLViewModel.
 */
package com.selrovel.fragment.Pad.Language

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadLanguageSelectViewModel : CLViewModel()
