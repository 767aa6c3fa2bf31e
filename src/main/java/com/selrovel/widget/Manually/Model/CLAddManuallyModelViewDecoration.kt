package com.selrovel.widget.Manually.Model

import com.selrovel.widget.RecyclerView.CLCustomItemDecoration

/**
 * The same space on every side of the add-manually list rows.
 */
class CLAddManuallyModelViewDecoration(space: Int) : CLCustomItemDecoration(space, space)
