package com.selrovel.widget.RecyclerView

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: horizontal on both sides of each row, vertical below each row and above
 * the first.
 */
open class CLCustomItemDecoration(val horizontal: Int, val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) == 0) vertical else 0
        outRect.set(horizontal, top, horizontal, vertical)
    }
}
