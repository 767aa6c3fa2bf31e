// Stands in for com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
// (GroupedRecyclerViewAdapter, not served on Maven Central): a RecyclerView adapter over groups, each
// laid out as an optional header, its children and an optional footer; child clicks are reported with
// the group and child positions.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Lacks the library's group-level notify helpers, such as notifyGroupChanged and
 * notifyChildInserted, so only RecyclerView's own notify calls are available.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = -0x4001;
    public static final int TYPE_FOOTER = -0x4002;
    public static final int TYPE_CHILD = -0x4003;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;
    /** The kind (TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD) of each view type handed out. */
    private final SparseIntArray kinds = new SparseIntArray();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /** Items of one group: its header, children and footer. */
    public int countGroupItem(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0, n = getGroupCount(); g < n; g++) {
            count += countGroupItem(g);
        }
        return count;
    }

    /** The group that the adapter position falls in, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        for (int g = 0, n = getGroupCount(); g < n; g++) {
            start += countGroupItem(g);
            if (position < start) {
                return g;
            }
        }
        return -1;
    }

    /** The position within the group: 0 is the header when it has one. */
    private int positionInGroup(int groupPosition, int position) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += countGroupItem(g);
        }
        return position - start;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for an adapter position. */
    public int judgeType(int position) {
        int group = getGroupPositionForPosition(position);
        int inGroup = positionInGroup(group, position);
        if (hasHeader(group) && inGroup == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && inGroup == countGroupItem(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    /** The child index within its group for a child's adapter position. */
    public int getChildPositionForPosition(int groupPosition, int position) {
        return positionInGroup(groupPosition, position) - (hasHeader(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int kind = judgeType(position);
        int group = getGroupPositionForPosition(position);
        int viewType;
        if (kind == TYPE_HEADER) {
            viewType = getHeaderViewType(group);
        } else if (kind == TYPE_FOOTER) {
            viewType = getFooterViewType(group);
        } else {
            viewType = getChildViewType(group, getChildPositionForPosition(group, position));
        }
        kinds.put(viewType, kind);
        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int kind = kinds.get(viewType, TYPE_CHILD);
        int layout;
        if (kind == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (kind == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int kind = judgeType(position);
        int group = getGroupPositionForPosition(position);
        if (kind == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (kind == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            final int child = getChildPositionForPosition(group, position);
            holder.itemView.setOnClickListener(v -> {
                if (mOnChildClickListener != null) {
                    // Positions are read again at click time, as the data may have moved since binding.
                    int at = holder.getAdapterPosition();
                    int g = at == RecyclerView.NO_POSITION ? group : getGroupPositionForPosition(at);
                    int c = at == RecyclerView.NO_POSITION ? child : getChildPositionForPosition(g, at);
                    mOnChildClickListener.onChildClick(this, holder, g, c);
                }
            });
            onBindChildViewHolder(holder, group, child);
        }
    }

    /**
     * Only child clicks can be listened for here; the library also offers header and footer click
     * listeners.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
