/*
 * Holds the view references of one grid cell, kept in the cell's tag.
 */
package com.selrovel.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ImgTextWrapper {
    ImageView imageView;
    TextView textView;
    LinearLayout ll;
}
