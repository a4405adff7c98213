/*
 * Declares chained setters for a face item model. Each returns the builder, so id, url, faceId,
 * click callback and span override can be set in one expression.
 */
package com.privovio.user.ui.detail.face;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserFaceModelBuilder {
  UserFaceModelBuilder id(CharSequence key);

  UserFaceModelBuilder url(String url);

  UserFaceModelBuilder faceId(String faceId);

  UserFaceModelBuilder clickListener(Function0<Unit> clickListener);

  UserFaceModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
