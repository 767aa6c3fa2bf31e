/*
 * Binds a layout's src attribute to setImageResource, so bindings can pass a resource id.
 */
package com.selrovel.utils.imageViewAdapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object CLImageViewBindingAdapter {

    @JvmStatic
    @BindingAdapter("src")
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
