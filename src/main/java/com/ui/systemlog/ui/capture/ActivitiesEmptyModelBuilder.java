/*
 * Chainable Epoxy builder contract for the empty-state model: each setter returns the builder, so
 * calls can be strung together before the model is added.
 */
package com.ui.systemlog.ui.capture;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ActivitiesEmptyModelBuilder {

  ActivitiesEmptyModelBuilder clickListener(Function0<Unit> clickListener);

  ActivitiesEmptyModelBuilder emptyRes(int emptyRes);

  ActivitiesEmptyModelBuilder id_3(Number... ids);

  ActivitiesEmptyModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
