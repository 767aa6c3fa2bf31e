/*
 * Shows a spinning progress HUD or short success and error toasts on the current activity. The HUD
 * is kept in the shared hud field, so the next show or dismiss can find it.
 */
package com.selrovel.utils.static_utils

import android.widget.Toast

import com.kaopiz.kprogresshud.KProgressHUD
import com.selrovel.utils.StaticUtils

import es.dmoral.toasty.Toasty

fun StaticUtils.progressHUD_dismiss() {
    if (hud?.isShowing == true) {
        hud?.dismiss()
    }
}

fun StaticUtils.progressHUD_showLoading() {
    // Any HUD still showing is dismissed first, so replacing hud never leaves an old one on
    // screen.
    progressHUD_dismiss()
    currentActivity?.also {
        hud = KProgressHUD.create(it).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).also {
            it.show()
        }
    }
}

fun StaticUtils.progressHUD_showSuccess(text: String) {
    currentActivity?.also {
        Toasty.success(it, text, Toast.LENGTH_SHORT, true).show();
    }
}

fun StaticUtils.progressHUD_showError(text: String) {
    currentActivity?.also {
        Toasty.error(it, text, Toast.LENGTH_SHORT, true).show();
    }
}
