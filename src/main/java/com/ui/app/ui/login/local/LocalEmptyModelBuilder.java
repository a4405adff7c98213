package com.ui.app.ui.login.local;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface implemented by the generated {@link LocalEmptyModel_}.
 */
@SuppressWarnings({"unchecked", "MissingWriteTag", "EpoxyDataBindingLayoutInspection"})
public interface LocalEmptyModelBuilder {

  // Implemented by forwarding to id_4, which sets the id and returns the model.
  LocalEmptyModelBuilder id_3(CharSequence key);

  LocalEmptyModelBuilder clickListener(Function0<Unit> clickListener);
}
