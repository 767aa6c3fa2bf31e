/*
 * Adds horizontal and bottom spacing around grid cells in a grouped list whose layout has
 * spanCount columns. It works out each cell's column from its index inside its group, not from its
 * raw adapter position, so every group starts again at column 0. Outside search mode the group
 * boundaries are fixed position ranges. In search mode they are walked from the group sizes in
 * viewModel.searchList.
 */
package com.selrovel.fragment.Phone.Source

import android.graphics.Rect
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selrovel.fragment.Pad.Source.CLPadSourceViewModel

class CLPadSourceSpaceItemDecoration(var spanCount: Int, var rowSpacing: Int, var columnSpacing: Int,  val viewModel: CLPadSourceViewModel) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views whose root is a ConstraintLayout get no offsets at all.
        if (view is ConstraintLayout) {
            return
        }

        var position = parent.getChildAdapterPosition(view)

        // Fixed ranges map positions to their index in the group: 1–9 becomes 0–8, 11–19 becomes
        // 0–8, 21–28 becomes 0–7 and 30–49 becomes 0–19. For example, 12 becomes 1. Any position
        // outside these ranges is used unchanged.
        if (!viewModel.isSearchingValue()) {
            if (position >= 1 && position < 10) {
                position--
            } else if (position >= 11 && position < 20) {
                position -= 11
            } else if (position >= 21 && position < 29) {
                position -= 21
            } else if (position >= 30 && position < 50) {
                position -= 30
            }
        } else {
            // Map the adapter position to the index inside its search group
            var number = 1
            // Each group takes one slot before its items. With group sizes [3, 2], group 0 covers
            // positions up to 4 and subtracts 1, so 2 becomes 1. Group 1 then starts at offset 5
            // and covers positions up to 7, so 5 becomes 0.
            var offset = 1
            for (i in 0 until (viewModel.searchList.size)) {
                if (viewModel.searchList.size > i) {
                    val category = viewModel.searchList[i]
                    number += category.size
                    if (position <= number) {
                        position -= offset
                        break
                    }
                    number++
                    offset = number
                }
            }
        }

        var column = position % spanCount // item column

        // With spanCount 3 and columnSpacing 30, the columns get left/right offsets of 0/20, 10/10
        // and 20/0. Every column therefore loses the same 20 pixels of width.
        outRect.left = columnSpacing * column / spanCount // column * （columnSpacing * 1 / 列总数）
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount // columnSpacing - (column + 1) * (columnSpacing * 1 / 列总数)
        outRect.bottom = rowSpacing
    }
}
