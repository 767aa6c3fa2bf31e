/*
 * Callback through which CLCustomClickUrlSpan reports the URL of a tapped link.
 */
package com.selrovel.fragment.Phone.CRMX.DMXDetail

interface CLCustomClickUrlSpanDelegate {
    fun onLinkClick(url : String)
}
