/*
 * Adds chained setters and Epoxy change checks to DashboardLocationGroupEmptyTipModel. editAble
 * and listener call onMutation and then the base setters. addTo records the model's state when it
 * is added, and the bind hooks compare against that record. equals and hashCode add the editable
 * flag and the listener to the base model's comparison, which is how Epoxy decides whether the row
 * needs rebinding.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardLocationGroupEmptyTipModel_ extends DashboardLocationGroupEmptyTipModel implements GeneratedModel<ViewBindingHolder>, DashboardLocationGroupEmptyTipModelBuilder {
  @Override
  public DashboardLocationGroupEmptyTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationGroupEmptyTipModelBuilder withId(CharSequence key) {
    // Returns the builder interface type. applyId does the work and returns the concrete class for
    // further chaining.
    return applyId(key);
  }

  public DashboardLocationGroupEmptyTipModel_ applyId(CharSequence key) {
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
    // Checked before binding: if a setter ran after addTo, the state no longer matches the record
    // and this call fails with the message shown.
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
  public DashboardLocationGroupEmptyTipModel_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble) ;
    return this;
  }

  @Override
  public DashboardLocationGroupEmptyTipModel_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener) ;
    return this;
  }

  @Override
  public DashboardLocationGroupEmptyTipModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return applySpanSizeOverride(spanSizeOverrideCallback);
  }

  public DashboardLocationGroupEmptyTipModel_ applySpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardLocationGroupEmptyTipModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardLocationGroupEmptyTipModel_ that = (DashboardLocationGroupEmptyTipModel_) o;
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
    // With editable true, the first step gives r = 28629151*base + 1, then r*31 plus the
    // listener's hash, or plus 0 for a null listener. With editable false, the first step adds 0
    // instead of 1.
    result = 28629151 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the flag is printed. The listener is left out even though equals uses it.
    return "DashboardLocationGroupEmptyTipModel_{"
        + "editAble=" + getEditAble()
        + "}" 
        + super.toString();
  }
}
