package com.selrovel.fragment.Phone.ColorRecord.VideoSurface

import com.selrovel.utils.mvvmBase.CLViewModel

/**
 * 视频预览 VM
 */
class CLVideoTextureViewModel : CLViewModel()
