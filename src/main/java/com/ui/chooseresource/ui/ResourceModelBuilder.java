package com.ui.chooseresource.ui;

/**
 * A Epoxy model interface whose implementation is generated
 * based on the annotations on {@link ResourceModel}.
 * Rather than instantiate the implementation directly, you should reference
 * this interface in your view controller.
 */
public interface ResourceModelBuilder {
    /**
     * Unlike the door and floor builders, this one exposes checkAble and hideDivider rather than
     * showDivider.
     */
    ResourceModelBuilder id_3(CharSequence id);

    ResourceModelBuilder checked(boolean checked);

    ResourceModelBuilder name(String name);

    ResourceModelBuilder type(String type);

    ResourceModelBuilder checkAble(boolean checkAble);

    ResourceModelBuilder hideDivider(boolean hideDivider);

    ResourceModelBuilder checkedChangeListener(ResourceModel.OnCheckedChangeListener checkedChangeListener);
}
