/*
 * Declares the chainable setters for a spacer row: an id key, height, background colour and span
 * size.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyModel;

public interface SpaceModelBuilder {
  SpaceModelBuilder id_3(CharSequence key);

  SpaceModelBuilder height(int height);

  SpaceModelBuilder backgroundColor(int backgroundColor);

  /**
   * Takes Epoxy's span-size callback.
   */
  SpaceModelBuilder spanSizeOverride_2(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
