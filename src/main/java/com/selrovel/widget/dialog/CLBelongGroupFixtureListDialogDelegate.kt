/*
 * Callback through which the group fixture dialog reports the chosen swipe-menu action and its
 * fixture.
 */
package com.selrovel.widget.dialog

import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLFixtureMoreStatus

interface CLBelongGroupFixtureListDialogDelegate {
    fun click(
        status: CLFixtureMoreStatus,
        fixture: CLFixtureDBEntity
    )
}
