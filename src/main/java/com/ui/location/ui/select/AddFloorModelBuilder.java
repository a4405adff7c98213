/*
 * Builder view of the add-floor row model, with a click callback and a string id.
 */
package com.ui.location.ui.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddFloorModelBuilder {

  AddFloorModelBuilder clickListener(Function0<Unit> clickListener);

  AddFloorModelBuilder id(CharSequence p0);
}
