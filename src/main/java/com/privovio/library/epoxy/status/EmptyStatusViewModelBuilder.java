/*
 * Fluent setters for a model's empty text, given as an int or a String, plus its image resource,
 * click listener, id_3 and spanSizeOverride_2; each returns the builder for chaining.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import org.jetbrains.annotations.Nullable;

public interface EmptyStatusViewModelBuilder {
    EmptyStatusViewModelBuilder empty(int empty);

    EmptyStatusViewModelBuilder empty(@Nullable String empty);

    EmptyStatusViewModelBuilder emptyImageResource(int emptyImageResource);

    EmptyStatusViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);


    EmptyStatusViewModelBuilder id_3(Number... p0);

    EmptyStatusViewModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback p0);

}
