/*
 * Feeds a list of GridItem objects to a grid, drawing each cell as a colour swatch built from the
 * item's R, G and B values plus a text label of its C_id and a name chosen by the device language.
 * Selection is stored on the items themselves, and the selection helpers scan the list in order,
 * so when several items are selected the first one wins. setList swaps the list and asks the grid
 * to redraw. Cells are recycled through an ImgTextWrapper kept in each view's tag.
 */
package com.selrovel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovel.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GridItem> list;

    public GridViewAdapter(Context context, List<GridItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<GridItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //清空选中数据
    public void clearSelect() {
        // Only the flags change here; notifyDataSetChanged is not called, so redrawing the
        // highlights is left to the caller.
        for (GridItem g : list) {
            g.setSelect(false);
        }
    }

    //获取选中项的id
    public int getSelectId() {
        for (GridItem g : list) {
            if (g.isSelect()) {
                return g.getId();
            }
        }

        // -1 means nothing is selected, which also covers an empty list.
        return -1;
    }

    //获取选中项
    public GridItem getSelectItem() {
        for (GridItem g : list) {
            if (g.isSelect()) {
                return g;
            }
        }

        // Returns null when nothing is selected, so callers must check before using the result.
        return null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so after setList the same id can refer to a different
        // item.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImgTextWrapper wrapper = null;
        // A recycled view already carries its wrapper and its padding, so the padding of 15 pixels
        // on the left and right is set only once, when the view is first inflated.
        if (view == null) {
            wrapper = new ImgTextWrapper();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.grid_item, null);
            view.setTag(wrapper);
            view.setPadding(15, 0, 15, 0);
        } else {
            wrapper = (ImgTextWrapper) view.getTag();
        }

        //设置背景颜色，选中后和未选中
        view.setBackgroundColor(context.getResources().getColor(R.color.dark_bg));
        // The background is reset to dark_bg first because a recycled view may still show
        // colorPrimary from an item that was selected earlier.
        if (list.get(position).isSelect()) {
            view.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        wrapper.imageView = (ImageView) view.findViewById(R.id.image);
        //设置颜色
        wrapper.imageView.setBackgroundColor(Color.rgb(list.get(position).getR(), list.get(position).getG(), list.get(position).getB()));
        //设置文本内容
        wrapper.textView = (TextView) view.findViewById(R.id.text);
        // With a language of "zh" the label is C_id + " " + C_name, and with "en" it is C_id + " "
        // + E_name.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language.endsWith("zh")) {
            wrapper.textView.setText(list.get(position).getC_id() + " " + list.get(position).getC_name());
        } else {
            wrapper.textView.setText(list.get(position).getC_id() + " " + list.get(position).getE_name());
        }
        return view;
    }
}
