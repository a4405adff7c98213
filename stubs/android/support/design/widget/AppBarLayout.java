/*
 * Stand-in for the support design library's AppBarLayout (com.android.support:design), which can't be had
 * here: the SmartRefreshLayout kernel, built against the support library, registers an offset listener on an
 * AppBarLayout it finds in a support CoordinatorLayout. Only the members the kernel calls.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
