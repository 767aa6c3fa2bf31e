/*
 * Shows a single-button alert about having no universe over the current activity.
 */
package com.selrovel.artnet.Manager

import android.app.AlertDialog
import com.selrovel.R
import com.selrovel.utils.StaticUtils

/// 展示没有Universe提示
internal fun CLArtnetManager.showNoUniverseTips() {
  // Without a current activity the call silently does nothing.
  val act = StaticUtils.getCurrentActivity() ?: return
  AlertDialog.Builder(act)
    .setMessage(act.resources.getString(R.string.no_universe_tips))
    .setPositiveButton(act.resources.getString(R.string.Done)) { dialog, which -> }
    .create()
    .show()
}
