// Stands in for com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
// (GroupedRecyclerViewAdapter, not served on Maven Central): a grid whose headers and footers take the
// whole row while children take one span each.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {
    private final GroupedRecyclerViewAdapter mAdapter;

    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.judgeType(position);
                if (type == GroupedRecyclerViewAdapter.TYPE_CHILD) {
                    int group = mAdapter.getGroupPositionForPosition(position);
                    return getChildSpanSize(group, mAdapter.getChildPositionForPosition(group, position));
                }
                return getSpanCount();
            }
        });
    }

    /** Spans of one child; 1 unless a subclass says otherwise. */
    public int getChildSpanSize(int groupPosition, int childPosition) {
        return 1;
    }
}
