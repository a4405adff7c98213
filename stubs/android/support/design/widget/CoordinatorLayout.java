// Stand-in for the support design library's CoordinatorLayout (com.android.support:design, not served on Maven
// Central). The refresh-layout library (SmartRefreshLayout) checks whether its content is one, to let an app bar
// in it collapse before the refresh starts; the program's layouts use AndroidX views, so the check finds none.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays every child out over the whole layout. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
