/*
 * Callback interface reporting a click at a position within a string list.
 */
package com.selrovel.utils

interface InfoDialogDeleteDelegate {
    fun onClick(position: Int, dataList: List<String>)
}
