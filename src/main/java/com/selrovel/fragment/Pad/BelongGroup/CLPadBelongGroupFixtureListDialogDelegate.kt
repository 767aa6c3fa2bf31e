/*
 * Callback through which a chosen CLFixtureMoreStatus is reported together with the fixture entity
 * it applies to.
 */
package com.selrovel.fragment.Pad.BelongGroup

import com.selrovel.model.CLFixtureDBEntity
import com.selrovel.utils.CLFixtureMoreStatus

interface CLPadBelongGroupFixtureListDialogDelegate
{
    fun click(status: CLFixtureMoreStatus, fixture: CLFixtureDBEntity)
}
