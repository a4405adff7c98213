/*
 * Progress dialog that sizes itself to its content, sets the uum_progress_dialog layout and looks
 * up its message text and container.
 */
package com.privovio.library.ui.dialogs;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privovio.library.R;

public class UUMProgressDialog extends UUMDialog {
    /**
     * These fields have no initializers, so the values assigned by initView during the super
     * constructor are kept.
     */
    private TextView tvMessage;
    private LinearLayout llMustardProgressDialogContainer;

    public UUMProgressDialog(Context context) {
        super(context);
        // Runs after the super constructor has already built the content.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int inflateView() {
        return R.layout.uum_progress_dialog;
    }

    @Override
    public void initView() {
        tvMessage = getViewById(R.id.tvMessage);
        llMustardProgressDialogContainer = getViewById(R.id.llMustardProgressDialogContainer);
    }

    @Override
    public int viewWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int viewHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
