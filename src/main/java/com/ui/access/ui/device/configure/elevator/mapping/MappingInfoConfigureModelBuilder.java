/*
 * Declares chainable setters for a list row's id, title, divider visibility, relay state,
 * background, info text and click listener; every method returns the builder so the calls can be
 * strung together.
 */
package com.ui.access.ui.device.configure.elevator.mapping;

import android.view.View;

public interface MappingInfoConfigureModelBuilder {
    MappingInfoConfigureModelBuilder id_3(CharSequence id);

    MappingInfoConfigureModelBuilder title(String title);

    MappingInfoConfigureModelBuilder hideDivider(boolean hideDivider);

    MappingInfoConfigureModelBuilder relayOn(boolean on);

    MappingInfoConfigureModelBuilder layoutBg(Integer bg);

    MappingInfoConfigureModelBuilder info(String info);

    MappingInfoConfigureModelBuilder clickListener(View.OnClickListener listener);
}
