package com.ui.chooseresource.ui;

import com.privovio.data.models.building.DoorGroupResource;

/**
 * A Epoxy model interface whose implementation is generated
 * based on the annotations on {@link DoorResourceModel}.
 * Rather than instantiate the implementation directly, you should reference
 * this interface in your view controller.
 */
public interface DoorResourceModelBuilder {
    /**
     * Takes a CharSequence id. The implementation forwards it to id_4, so both set the same model
     * id.
     */
    DoorResourceModelBuilder id_3(CharSequence id);

    DoorResourceModelBuilder doorGroupResource(DoorGroupResource doorGroupResource);

    DoorResourceModelBuilder checked(boolean checked);

    DoorResourceModelBuilder showDivider(boolean showDivider);

    DoorResourceModelBuilder checkedChangeListener(DoorResourceModel.OnCheckedChangeListener checkedChangeListener);
}
