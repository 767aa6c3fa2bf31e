// Stands in for com.contrarywind.view.WheelView (Android-PickerView's wheel, not served on Maven Central).
// Only the view-binding class PickerviewCustomOptionsBinding names it (no code calls a member), so it is
// the plain view that layout inflation needs.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
