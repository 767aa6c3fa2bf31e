/*
 * Empty view model that gives NewMainActivity a concrete CLViewModel type to bind.
 */
package com.selrovel.activity.Phone.NewMain

import com.selrovel.utils.mvvmBase.CLViewModel

class CLNewMainViewModel : CLViewModel() {
}
