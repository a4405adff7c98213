/*
 * Adds chained setters and Epoxy change checks to DashboardEmerTipModel. Each of the four field
 * setters calls onMutation before writing through the base setter. addTo records the model's state
 * when it joins a controller, and the bind hooks compare against that record. equals and hashCode
 * include the lockdown, evacuation and editable flags and the listener, so changing any of them
 * makes Epoxy rebind the row.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardEmerTipModel_ extends DashboardEmerTipModel implements GeneratedModel<ViewBindingHolder>, DashboardEmerTipModelBuilder {
  @Override
  public DashboardEmerTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardEmerTipModelBuilder withId(CharSequence key) {
    return applyId(key);
  }

  public DashboardEmerTipModel_ applyId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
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
  public DashboardEmerTipModel_ emerLockdown(boolean emerLockdown) {
    onMutation();
    super.setEmerLockdown(emerLockdown) ;
    return this;
  }

  @Override
  public DashboardEmerTipModel_ emerEvacuation(boolean emerEvacuation) {
    onMutation();
    super.setEmerEvacuation(emerEvacuation) ;
    return this;
  }

  @Override
  public DashboardEmerTipModel_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble) ;
    return this;
  }

  @Override
  public DashboardEmerTipModel_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener) ;
    return this;
  }

  @Override
  public DashboardEmerTipModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return applySpanSizeOverride(spanSizeOverrideCallback);
  }

  public DashboardEmerTipModel_ applySpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardEmerTipModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardEmerTipModel_ that = (DashboardEmerTipModel_) o;
    // Flags compare by value. The listener compares with its own equals, which falls back to
    // identity for a plain lambda.
    if (getEmerLockdown() != that.getEmerLockdown()) {
      return false;
    }
    if (getEmerEvacuation() != that.getEmerEvacuation()) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each flag adds 1 or 0. With lockdown true, evacuation false and editable true, the steps are
    // r = 28629151*base + 1, then r*31 + 0, then r*31 + 1, then r*31 + listener hash, all in
    // wrapping int arithmetic.
    result = 28629151 * result + (getEmerLockdown() ? 1 : 0);
    result = 31 * result + (getEmerEvacuation() ? 1 : 0);
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text, although equals and hashCode still use it.
    return "DashboardEmerTipModel_{"
        + "emerLockdown=" + getEmerLockdown()
        + ", emerEvacuation=" + getEmerEvacuation()
        + ", editAble=" + getEditAble()
        + "}" 
        + super.toString();
  }
}
