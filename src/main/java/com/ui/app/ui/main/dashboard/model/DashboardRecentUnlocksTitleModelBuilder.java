/*
 * Declares the chained setters for the recent-unlocks title row: id and span size, a flag for
 * showing the see-all control, and that control's click listener. Each returns the builder.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

public interface DashboardRecentUnlocksTitleModelBuilder {
    DashboardRecentUnlocksTitleModelBuilder id(CharSequence charSequence);

    DashboardRecentUnlocksTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    DashboardRecentUnlocksTitleModelBuilder seeAllClickListener(View.OnClickListener onClickListener);

    DashboardRecentUnlocksTitleModelBuilder showSeeAll(boolean showSeeAll);
}
