/*
 * Builds and immediately shows a titled list dialog; choosing an entry passes that entry's index
 * in items to clickListener.
 */
package com.selrovel.utils.static_utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.selrovel.utils.StaticUtils

fun StaticUtils.alertDialog_showList(
    context: Context,
    title: String,
    items: Array<String>,
    clickListener: DialogInterface.OnClickListener
    )
{
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
        .setItems(items, clickListener)
        .show()
}
