// Stands in for com.app.hubert.guide.listener.OnLayoutInflatedListener (NewbieGuide, not served on
// Maven Central): called with a page's inflated layout and the guide's controller.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
