/*
 * Empty view model type that the wifi settings fragment is parameterised with.
 */
package com.selrovel.fragment.Pad.WifiSetting

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPadWifiSettingViewModel: CLViewModel()
