package com.privovio.library.ui.base;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Convenience class for accessing the model inside epoxy view click listeners.
 */
public abstract class EpoxyViewClickListener<T extends EpoxyModel> implements View.OnClickListener {
    private T model;

    public void setModel(T model) {
        this.model = model;
    }

    /**
     * Clicks are forwarded with whatever model was last passed to setModel, which is null until
     * then.
     */
    @Override
    public final void onClick(View v) {
        onClick(model);
    }

    public abstract void onClick(T model);
}
