// Stands in for top.defaults.colorpicker.ColorObserver (ColorPickerView, not served on Maven Central).
package top.defaults.colorpicker;

public interface ColorObserver {
    /** fromUser: picked by touch; shouldPropagate: the touch is in progress or ended on this colour. */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
