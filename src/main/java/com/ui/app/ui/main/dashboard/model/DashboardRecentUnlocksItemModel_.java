/*
 * Builds an Epoxy model for one recent-unlock row from a CommonLogEventInfo and an
 * UnlockEventCallback, set through DashboardRecentUnlocksItemModelBuilder before the model is
 * added to an EpoxyController. Adding the model records its hashCode, and the pre-bind and
 * post-bind hooks throw if that value has changed since then. Both setters run onMutation before
 * writing. equals and hashCode include both values plus the base model's state, so a different log
 * event or callback marks the row as changed.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.CommonLogEventInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardRecentUnlocksItemModel_ extends DashboardRecentUnlocksItemModel implements GeneratedModel<ViewBindingHolder>, DashboardRecentUnlocksItemModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so the state it records matches the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws, with this message and the position, when the current hashCode no longer matches the
    // one recorded on add.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DashboardRecentUnlocksItemModel_ logEvent(CommonLogEventInfo logEvent) {
    // The mutation check precedes the write. A model that is already added is therefore rejected
    // in debug validation mode before its log event changes.
    onMutation();
    super.setLogEvent(logEvent);
    return this;
  }

  @Override
  public DashboardRecentUnlocksItemModel_ onUnlockEventCallback(
      DashboardRecentUnlocksItemModel.UnlockEventCallback onUnlockEventCallback) {
    onMutation();
    super.setOnUnlockEventCallback(onUnlockEventCallback);
    return this;
  }

  @Override
  public DashboardRecentUnlocksItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardRecentUnlocksItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardRecentUnlocksItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardRecentUnlocksItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardRecentUnlocksItemModel_ that = (DashboardRecentUnlocksItemModel_) o;
    // Whether two log events holding the same data count as equal depends on how
    // CommonLogEventInfo defines equals. Two references to one object always match.
    if (getLogEvent() != null ? !getLogEvent().equals(that.getLogEvent()) : that.getLogEvent() != null) {
      return false;
    }
    if (getOnUnlockEventCallback() != null ? !getOnUnlockEventCallback().equals(that.getOnUnlockEventCallback()) : that.getOnUnlockEventCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getLogEvent() != null ? getLogEvent().hashCode() : 0);
    // A null callback contributes 0, so models that differ only by one null callback and one
    // callback whose hashCode is 0 hash alike; equals still tells them apart.
    result = 31 * result + (getOnUnlockEventCallback() != null ? getOnUnlockEventCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardRecentUnlocksItemModel_{" +
        "logEvent=" + getLogEvent() +
        ", onUnlockEventCallback=" + getOnUnlockEventCallback() +
        "}" + super.toString();
  }
}
