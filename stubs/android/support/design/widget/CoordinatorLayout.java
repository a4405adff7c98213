/*
 * Stand-in for the old support design library's android.support.design.widget.CoordinatorLayout, which the
 * served SmartRefreshLayout AAR (refresh-layout-kernel, not jetified) names in its DesignUtil; the app's
 * layouts use androidx only, so no view is ever one of these. It only lets the JVM link DesignUtil.
 */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
