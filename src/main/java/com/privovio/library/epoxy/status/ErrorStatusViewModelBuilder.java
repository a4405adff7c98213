/*
 * Fluent setters for a model's error text, click listener, id and span-size override; each returns
 * the builder so calls can be chained.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import org.jetbrains.annotations.Nullable;

public interface ErrorStatusViewModelBuilder {
    ErrorStatusViewModelBuilder error(@Nullable String error);

    ErrorStatusViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    ErrorStatusViewModelBuilder id(Number... p0);

    ErrorStatusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
