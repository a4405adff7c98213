/*
 * Stand-in for the old support design library's android.support.design.widget.AppBarLayout, which the
 * served SmartRefreshLayout AAR (refresh-layout-kernel, not jetified) names in its DesignUtil; the app's
 * layouts use androidx only, so no view is ever one of these. It only lets the JVM link DesignUtil.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
