/*
 * Stand-in for the support design library's CoordinatorLayout (com.android.support:design), which can't be
 * had here. The SmartRefreshLayout kernel (io.github.scwang90:refresh-layout-kernel, built against the support
 * library) checks its content against this type when it is attached; the program's layouts use androidx's
 * CoordinatorLayout, which is not this class, so the check finds none, as it would with a jetified kernel
 * that sees no support CoordinatorLayout.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
