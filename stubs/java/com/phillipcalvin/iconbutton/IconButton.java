// Stands in for com.phillipcalvin.iconbutton.IconButton (IconButton, not served on Maven Central):
// a Button whose left/right icon is drawn next to its centred text instead of at the button's edge.
package com.phillipcalvin.iconbutton;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The icon-to-text gap comes from the compound drawable padding here, while the library reads its
 * own iconPadding attribute.
 */
public class IconButton extends Button {
    private final Rect textBounds = new Rect();

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable[] drawables = getCompoundDrawables();
        int iconWidth = 0;
        if (drawables[0] != null) iconWidth += drawables[0].getIntrinsicWidth();
        if (drawables[2] != null) iconWidth += drawables[2].getIntrinsicWidth();
        if (iconWidth == 0) return;
        CharSequence text = getText();
        getPaint().getTextBounds(text.toString(), 0, text.length(), textBounds);
        int content = textBounds.width() + iconWidth + getCompoundDrawablePadding();
        int side = Math.max(0, (right - left - content) / 2);
        if (getPaddingLeft() != side || getPaddingRight() != side) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
        }
    }
}
