/*
 * Declares the chained setters that callers use to configure a location title row before adding
 * it: identity and span, the two strings, three flags and two listeners. Every method returns the
 * builder, so settings can be chained in any order; DashboardLocationsTitleModel_ supplies the
 * implementation.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardLocationsTitleModelBuilder {
    DashboardLocationsTitleModelBuilder id(CharSequence charSequence);

    DashboardLocationsTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    DashboardLocationsTitleModelBuilder checked(boolean checked);

    DashboardLocationsTitleModelBuilder clickListener(View.OnClickListener onClickListener);

    DashboardLocationsTitleModelBuilder locationTip(String locationTip);

    DashboardLocationsTitleModelBuilder locationTitle(String locationTitle);

    DashboardLocationsTitleModelBuilder onLocationTitleCheckedListener(DashboardLocationsTitleModel.OnLocationTitleCheckedListener onLocationTitleCheckedListener);

    DashboardLocationsTitleModelBuilder showDropdownIcon(boolean showDropdownIcon);

    DashboardLocationsTitleModelBuilder showEmer(boolean showEmer);
}
