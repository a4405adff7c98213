/*
 * Chainable setters for a network-error row: an id, a span-size callback and a nullable click
 * listener; no error setter is declared here.
 */
package com.privovio.library.epoxy.status;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import org.jetbrains.annotations.Nullable;

public interface NetErrorStatusViewModelBuilder {

    NetErrorStatusViewModelBuilder id(Number... ids);

    NetErrorStatusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    NetErrorStatusViewModelBuilder clickListener(@Nullable("") View.OnClickListener clickListener);

}
