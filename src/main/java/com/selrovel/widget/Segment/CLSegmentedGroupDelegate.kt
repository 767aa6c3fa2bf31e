/*
 * Callback through which CLSegmentedGroup reports the newly checked child's position.
 */
package com.selrovel.widget.Segment

interface CLSegmentedGroupDelegate {

    fun checkedChange(index: Int)

}
