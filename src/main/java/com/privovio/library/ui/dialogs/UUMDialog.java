/*
 * Base dialog whose constructor sets up the window, inflates the subclass layout and binds views,
 * in that order.
 */
package com.privovio.library.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.privovio.library.R;

public abstract class UUMDialog extends Dialog {
    public UUMDialog(Context context) {
        super(context, R.style.MustardDialog);
        // Subclass overrides run inside this constructor, before subclass field initializers, so
        // they must not depend on subclass instance fields.
        Window window = getWindow();
        if (window != null) {
            onSetupWindow(window);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewWidth(), viewHeight());
        setContentView(View.inflate(getContext(), inflateView(), null), layoutParams);

        // Runs after setContentView so that getViewById can find the inflated views.
        initView();
    }

    public abstract void initView();

    public abstract int inflateView();

    public abstract int viewWidth();

    public abstract int viewHeight();

    public <T extends View> T getViewById(int id) {
        // Returns whatever findViewById gives, including null when the id is not in the inflated
        // layout.
        return findViewById(id) != null ? findViewById(id) : null;
    }

    protected void onSetupWindow(Window window) {
    }
}
