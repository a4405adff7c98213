package com.ui.access.ui.device.details.uel.mapping;

import android.view.View;

/**
 * Chainable setters for a mapping info row; each sets one property and returns the builder, so
 * calls can come in any order.
 */
public interface MappingInfoModelBuilder {

    MappingInfoModelBuilder clickListener(View.OnClickListener clickListener);

    MappingInfoModelBuilder id(CharSequence key);

    MappingInfoModelBuilder info(String info);

    MappingInfoModelBuilder relayOn(boolean relayOn);

    MappingInfoModelBuilder title(String title);

}
