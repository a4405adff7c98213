/*
 * Builds an Epoxy model for the location section title row, holding tip and title text, three
 * display flags, a checked-change listener and a click listener. Callers configure it through
 * DashboardLocationsTitleModelBuilder and then add it to an EpoxyController. That add records the
 * current hashCode, and the hooks around bind compare against it. Every setter goes through
 * onMutation first, so state can only change legally before the model is added. equals and
 * hashCode fold in all seven values, so changing any one of them makes Epoxy's diff rebind the
 * row.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardLocationsTitleModel_ extends DashboardLocationsTitleModel implements GeneratedModel<ViewBindingHolder>, DashboardLocationsTitleModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the recorded state belongs to the model as the controller holds
    // it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Epoxy calls this just before binding. A hashCode that differs from the one recorded at add
    // time makes the check throw with this message and the row's position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after bind, which catches a bind implementation that writes to the model's
    // own fields.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public DashboardLocationsTitleModel_ locationTip(String locationTip) {
    // onMutation comes before the write, so in debug validation mode a model that is already added
    // fails here instead of silently changing its content.
    onMutation();
    super.setLocationTip(locationTip);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ locationTitle(String locationTitle) {
    onMutation();
    super.setLocationTitle(locationTitle);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ showDropdownIcon(boolean showDropdownIcon) {
    onMutation();
    super.setShowDropdownIcon(showDropdownIcon);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ showEmer(boolean showEmer) {
    onMutation();
    super.setShowEmer(showEmer);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ onLocationTitleCheckedListener(
      DashboardLocationsTitleModel.OnLocationTitleCheckedListener onLocationTitleCheckedListener) {
    onMutation();
    super.setOnLocationTitleCheckedListener(onLocationTitleCheckedListener);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationsTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardLocationsTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardLocationsTitleModel_ that = (DashboardLocationsTitleModel_) o;
    // Strings compare by content, and a null tip equals only another null tip.
    if (getLocationTip() != null ? !getLocationTip().equals(that.getLocationTip()) : that.getLocationTip() != null) {
      return false;
    }
    if (getLocationTitle() != null ? !getLocationTitle().equals(that.getLocationTitle()) : that.getLocationTitle() != null) {
      return false;
    }
    // Booleans compare by value. Flipping checked, showDropdownIcon or showEmer on its own is
    // enough to make two models differ.
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getShowDropdownIcon() != that.getShowDropdownIcon()) {
      return false;
    }
    if (getShowEmer() != that.getShowEmer()) {
      return false;
    }
    // Listeners compare through their own equals. Unless a listener type overrides equals, a fresh
    // listener object on each build makes the models unequal every time.
    if (getOnLocationTitleCheckedListener() != null ? !getOnLocationTitleCheckedListener().equals(that.getOnLocationTitleCheckedListener()) : that.getOnLocationTitleCheckedListener() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getLocationTip() != null ? getLocationTip().hashCode() : 0);
    result = 31 * result + (getLocationTitle() != null ? getLocationTitle().hashCode() : 0);
    // Each flag adds 1 when true and 0 when false, after the running total is multiplied by 31.
    // Int overflow wraps around.
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getShowDropdownIcon() ? 1 : 0);
    result = 31 * result + (getShowEmer() ? 1 : 0);
    result = 31 * result + (getOnLocationTitleCheckedListener() != null ? getOnLocationTitleCheckedListener().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Field values are printed inside the braces, and the base model's toString is appended after
    // the closing brace.
    return "DashboardLocationsTitleModel_{" +
        "locationTip=" + getLocationTip() +
        ", locationTitle=" + getLocationTitle() +
        ", checked=" + getChecked() +
        ", showDropdownIcon=" + getShowDropdownIcon() +
        ", showEmer=" + getShowEmer() +
        ", onLocationTitleCheckedListener=" + getOnLocationTitleCheckedListener() +
        ", clickListener=" + getClickListener() +
        "}" + super.toString();
  }
}
