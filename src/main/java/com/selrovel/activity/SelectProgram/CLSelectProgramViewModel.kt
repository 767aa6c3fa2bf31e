/*
 * Empty view model for the program selection screen, adding nothing to CLViewModel.
 */
package com.selrovel.activity.SelectProgram

import com.selrovel.utils.mvvmBase.CLViewModel

class CLSelectProgramViewModel : CLViewModel()
