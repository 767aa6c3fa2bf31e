/*
 * Declares an empty view model subclass of CLViewModel with no members.
 */
package com.selrovel.fragment.Phone.ColorRecord.Photo.PhotoView

import com.selrovel.utils.mvvmBase.CLViewModel

class CLPhotoViewViewModel : CLViewModel() {}
