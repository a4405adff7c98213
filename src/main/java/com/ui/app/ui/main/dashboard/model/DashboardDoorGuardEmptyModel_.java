/*
 * Extends DashboardDoorGuardEmptyModel with chained setters and Epoxy change checks. The only
 * bound field it adds is the click listener, and clickListener calls onMutation before storing it.
 * addTo records the model's state when it joins a controller, and the bind hooks compare against
 * that record. equals and hashCode combine the base model with the listener, which Epoxy uses to
 * decide whether the row must be rebound.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardDoorGuardEmptyModel_ extends DashboardDoorGuardEmptyModel implements GeneratedModel<ViewBindingHolder>, DashboardDoorGuardEmptyModelBuilder {
  @Override
  public DashboardDoorGuardEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardDoorGuardEmptyModelBuilder withId(Number[] keys) {
    return applyId(keys);
  }

  public DashboardDoorGuardEmptyModel_ applyId(Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Fails with the given message if the model's state no longer matches what was recorded in
    // addTo, meaning a setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DashboardDoorGuardEmptyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener) ;
    return this;
  }

  @Override
  public DashboardDoorGuardEmptyModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return applySpanSizeOverride(spanSizeOverrideCallback);
  }

  public DashboardDoorGuardEmptyModel_ applySpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardDoorGuardEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardDoorGuardEmptyModel_ that = (DashboardDoorGuardEmptyModel_) o;
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null listener contributes 0. Otherwise the listener's own hash is used, which for a plain
    // lambda is identity-based.
    result = 28629151 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardDoorGuardEmptyModel_{"
        + "clickListener=" + getClickListener()
        + "}" 
        + super.toString();
  }
}
