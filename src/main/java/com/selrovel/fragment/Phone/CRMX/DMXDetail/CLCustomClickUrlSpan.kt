/*
 * Renders a link in white with an underline and, when tapped, passes its URL to the optional
 * delegate; with no delegate a tap does nothing.
 */
package com.selrovel.fragment.Phone.CRMX.DMXDetail

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.selrovel.R

class CLCustomClickUrlSpan (val context : Context, val url : String, val delegate: CLCustomClickUrlSpanDelegate? = null) : ClickableSpan() {

    override fun onClick(p0: View) {
        delegate?.onLinkClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Applied after the superclass styling, so this color replaces the default link color.
        ds.color = context.getColor(R.color.white)
        ds.isUnderlineText = true
    }
}
