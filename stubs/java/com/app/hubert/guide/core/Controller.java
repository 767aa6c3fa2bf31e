// Stands in for com.app.hubert.guide.core.Controller (NewbieGuide, not served on Maven Central):
// puts the guide's pages one after the other over the activity's window and takes them away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private int current = -1;
    private GuideLayout currentLayout;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        pages = builder.guidePages;
    }

    /** Shows the first page, unless the guide was shown before and is not set to always show. */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int shown = prefs.getInt(label, 0);
        if ((!alwaysShow && shown >= 1) || pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        prefs.edit().putInt(label, shown + 1).apply();
        current = -1;
        showNextPage();
    }

    /** The next page, or the end of the guide after the last one. */
    public void showNextPage() {
        removeCurrent();
        current++;
        if (current >= pages.size()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        currentLayout = new GuideLayout(activity, pages.get(current), this);
        decor.addView(currentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout.inflatePage();
    }

    /** Takes the guide off the screen. */
    public void remove() {
        removeCurrent();
        current = pages.size();
    }

    private void removeCurrent() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }
}
