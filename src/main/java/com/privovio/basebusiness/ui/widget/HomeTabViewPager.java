package com.privovio.basebusiness.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The main screen's pager: its tabs are picked from the bottom bar only.
 */
public class HomeTabViewPager extends DisableTouchViewPager {

    public HomeTabViewPager(@NonNull Context context) {
        super(context);
    }

    public HomeTabViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
