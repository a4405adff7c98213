/*
 * Declares the chained setters for a recent-unlock item row: id and span size, the
 * CommonLogEventInfo it shows, and an UnlockEventCallback. Each returns the builder so calls can
 * be chained.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyModel;
import com.privovio.data.models.log.CommonLogEventInfo;

public interface DashboardRecentUnlocksItemModelBuilder {
    DashboardRecentUnlocksItemModelBuilder id(CharSequence charSequence);

    DashboardRecentUnlocksItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    DashboardRecentUnlocksItemModelBuilder logEvent(CommonLogEventInfo commonLogEventInfo);

    DashboardRecentUnlocksItemModelBuilder onUnlockEventCallback(DashboardRecentUnlocksItemModel.UnlockEventCallback unlockEventCallback);
}
