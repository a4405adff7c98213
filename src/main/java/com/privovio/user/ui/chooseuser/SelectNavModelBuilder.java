/*
 * Fluent setter contract for a navigation row with a name, a checked flag and a Kotlin click
 * callback.
 */
package com.privovio.user.ui.chooseuser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SelectNavModelBuilder {
    SelectNavModelBuilder id_3(CharSequence id);

    SelectNavModelBuilder name(String name);

    SelectNavModelBuilder checked(boolean checked);

    SelectNavModelBuilder clickListener(Function0<Unit> clickListener);
}
