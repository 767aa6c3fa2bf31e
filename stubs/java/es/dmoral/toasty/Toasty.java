// Stands in for es.dmoral.toasty.Toasty (Toasty, not served on Maven Central): a Toast whose
// text sits on a rounded green (success) or red (error) panel, with a check or cross mark when withIcon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int ERROR_COLOR = Color.parseColor("#D50000");

    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        // The check or cross is a character put before the message text, where the Toasty library
        // shows the icon as a separate image beside the text.
        return custom(context, withIcon ? "\u2713  " + message : message, SUCCESS_COLOR, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, withIcon ? "\u2715  " + message : message, ERROR_COLOR, duration);
    }

    @SuppressWarnings("deprecation")
    private static Toast custom(Context context, CharSequence message, int tint, int duration) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(tint);
        background.setCornerRadius(24 * density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * density);
        text.setPadding(2 * pad, pad, 2 * pad, pad);
        text.setBackground(background);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
