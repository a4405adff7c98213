/*
 * Chainable setters for a loading row: only an id and a span-size callback.
 */
package com.privovio.library.epoxy.status;

import com.airbnb.epoxy.EpoxyModel;

public interface LoadingStatusViewModelBuilder {

    LoadingStatusViewModelBuilder id(Number... ids);

    LoadingStatusViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
