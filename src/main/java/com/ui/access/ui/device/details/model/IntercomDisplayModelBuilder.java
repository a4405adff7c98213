/*
 * Declares the chainable setters of the intercom display model, each returning the builder so that
 * calls can follow one another.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

/**
 * Builder interface for IntercomDisplayModel.
 */
public interface IntercomDisplayModelBuilder {

  /**
   * Only the CharSequence id is declared here; the implementing model also offers a long overload.
   */
  IntercomDisplayModelBuilder id(CharSequence id);

  IntercomDisplayModelBuilder logoUrl(String logoUrl);

  IntercomDisplayModelBuilder bgUrl(String bgUrl);

  IntercomDisplayModelBuilder aliasName(String aliasName);

  IntercomDisplayModelBuilder heading(String heading);

  IntercomDisplayModelBuilder customClickListener(
      View.OnClickListener customClickListener);

  IntercomDisplayModelBuilder canCustom(boolean canCustom);

  IntercomDisplayModelBuilder hideCustom(boolean hideCustom);

  IntercomDisplayModelBuilder cropFileDirPath(String cropFileDirPath);

  IntercomDisplayModelBuilder hasQRCodeAccess(boolean hasQRCodeAccess);
}
