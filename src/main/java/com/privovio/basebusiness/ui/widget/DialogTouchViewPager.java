package com.privovio.basebusiness.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager in a dialog or sheet: swiping between pages can be switched off, for example while
 * a page is loading, and it keeps the sheet from taking its horizontal drags.
 */
public class DialogTouchViewPager extends ViewPager {

    private boolean intercept = true;

    public DialogTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public DialogTouchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!intercept) return false;
        boolean result = super.onInterceptTouchEvent(ev);
        if (result) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return intercept && super.onTouchEvent(ev);
    }
}
