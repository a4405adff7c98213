/*
 * Adds chained setters, id handling and Epoxy change checks to DashboardAppUpdateModel. Each
 * setter calls onMutation before writing its field. addTo registers the model with a controller
 * and records its state, and the pre- and post-bind hooks compare the current state against that
 * record. equals and hashCode cover the update tip and click listener on top of the base model, so
 * Epoxy's diffing rebinds the row when either one changes.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardAppUpdateModel_ extends DashboardAppUpdateModel implements GeneratedModel<ViewBindingHolder>, DashboardAppUpdateModelBuilder {
  @Override
  public DashboardAppUpdateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardAppUpdateModelBuilder withId(CharSequence key) {
    // Returns the builder interface type to satisfy the interface, while applyId returns the
    // concrete class so callers can keep chaining its own methods.
    return applyId(key);
  }

  public DashboardAppUpdateModel_ applyId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at this point, so later setter calls or
    // changes made during binding are reported by the validation hooks.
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
  public DashboardAppUpdateModel_ updateTip(String updateTip) {
    // onMutation lets Epoxy flag a change made after the model was added to a controller, so it
    // runs before the field is written.
    onMutation();
    super.setUpdateTip(updateTip) ;
    return this;
  }

  @Override
  public DashboardAppUpdateModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener) ;
    return this;
  }

  @Override
  public DashboardAppUpdateModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return applySpanSizeOverride(spanSizeOverrideCallback);
  }

  public DashboardAppUpdateModel_ applySpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardAppUpdateModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardAppUpdateModel_ that = (DashboardAppUpdateModel_) o;
    if (getUpdateTip() != null ? !getUpdateTip().equals(that.getUpdateTip()) : that.getUpdateTip() != null) {
      return false;
    }
    // A click listener with no equals of its own compares by identity. A new listener object on
    // each build therefore makes the models unequal and forces a rebind.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getUpdateTip() != null ? getUpdateTip().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardAppUpdateModel_{"
        + "updateTip=" + getUpdateTip()
        + ", clickListener=" + getClickListener()
        + "}" 
        + super.toString();
  }
}
