package com.ui.chooseresource.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Epoxy model interface whose implementation is generated
 * based on the annotations on {@link FloorResourceModel}.
 * Rather than instantiate the implementation directly, you should reference
 * this interface in your view controller.
 */
public interface FloorResourceModelBuilder {
    FloorResourceModelBuilder id_3(CharSequence id);

    FloorResourceModelBuilder checked(boolean checked);

    FloorResourceModelBuilder name(String name);

    FloorResourceModelBuilder type(String type);

    FloorResourceModelBuilder expand(boolean expand);

    FloorResourceModelBuilder showDivider(boolean showDivider);

    FloorResourceModelBuilder checkedChangeListener(FloorResourceModel.OnCheckedChangeListener checkedChangeListener);

    FloorResourceModelBuilder clickListener(Function0<Unit> clickListener);
}
