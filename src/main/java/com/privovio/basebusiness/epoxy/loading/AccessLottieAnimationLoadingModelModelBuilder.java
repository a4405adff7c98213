/*
 * Chainable builder calls for the loading-animation model: it offers only an id key and a
 * span-size callback, and each call returns the builder.
 */
package com.privovio.basebusiness.epoxy.loading;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Auto-generated with Epoxy.
 *
 */
public interface AccessLottieAnimationLoadingModelModelBuilder {

  AccessLottieAnimationLoadingModelModelBuilder id_3(CharSequence key);

  AccessLottieAnimationLoadingModelModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);


}
