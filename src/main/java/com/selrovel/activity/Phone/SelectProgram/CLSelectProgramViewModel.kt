/*
 * Holds no members of its own beyond what CLViewModel provides.
 */
package com.selrovel.activity.Phone.SelectProgram

import com.selrovel.utils.mvvmBase.CLViewModel

class CLSelectProgramViewModel : CLViewModel() {

}
