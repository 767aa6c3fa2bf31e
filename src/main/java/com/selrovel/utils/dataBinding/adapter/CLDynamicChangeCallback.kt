/*
 * Maps each kind of list change to one adapter notification; positions and counts pass through
 * unchanged, and only unspecified changes and moves fall back to a full refresh.
 */
package com.selrovel.utils.dataBinding.adapter

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes each change of an ObservableList on to the adapter that shows it, range by range.
 */
class CLDynamicChangeCallback<T>(val adapter: RecyclerView.Adapter<*>) :
    ObservableList.OnListChangedCallback<ObservableList<T>>() {

    /**
     * An unspecified change, so every row is rebound.
     */
    override fun onChanged(sender: ObservableList<T>) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // The adapter moves only one item per notification, so a range move becomes a full
        // refresh.
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
