package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes based on fields on the model
 */
public interface CredentialModelBuilder {

  CredentialModelBuilder id_3(CharSequence key);

  CredentialModelBuilder checked(boolean checked);

  CredentialModelBuilder typeTextRes(int typeTextRes);

  CredentialModelBuilder editable(boolean editable);

  CredentialModelBuilder hideDivider(boolean hideDivider);

  /**
   * The model checks only whether this listener is null, so replacing one non-null listener with
   * another is not seen as a change.
   */
  CredentialModelBuilder checkedChangeListener(Function1<? super Boolean, Unit> checkedChangeListener);

  CredentialModelBuilder layoutBg(Integer layoutBg);
}
