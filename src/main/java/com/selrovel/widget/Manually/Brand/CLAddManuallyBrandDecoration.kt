package com.selrovel.widget.Manually.Brand

import com.selrovel.utils.GridSpaceItemDecoration

/**
 * Brand grid gaps: columnSpacing between the spanCount columns, rowSpacing between rows.
 */
class CLAddManuallyBrandDecoration(spanCount: Int, columnSpacing: Int, rowSpacing: Int) :
    GridSpaceItemDecoration(spanCount, rowSpacing, columnSpacing)
