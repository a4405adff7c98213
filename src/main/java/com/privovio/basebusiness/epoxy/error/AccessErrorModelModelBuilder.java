/*
 * Declares the chainable setters for the error-message model; each returns the builder, with id_3
 * and spanSizeOverride_2 covering the id key and the span-size callback.
 */
package com.privovio.basebusiness.epoxy.error;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Auto-generated with Epoxy.
 */
public interface AccessErrorModelModelBuilder {

    AccessErrorModelModelBuilder id_3(CharSequence key);

    AccessErrorModelModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * set show message function message
     */
    AccessErrorModelModelBuilder message(String s);

    AccessErrorModelModelBuilder clickListener(View.OnClickListener clickListener);
}
