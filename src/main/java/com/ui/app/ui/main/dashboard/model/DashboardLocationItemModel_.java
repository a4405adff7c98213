/*
 * Describes one dashboard location row for an Epoxy list: it holds a DashboardItemData and a
 * DashboardItemCallback and binds through a ViewBindingHolder. Callers set both values with the
 * chained setters before adding the model to an EpoxyController. On add, the model's state is
 * recorded, and the pre-bind and post-bind hooks check it again. Because equals and hashCode cover
 * both values as well as the base model's state, Epoxy's diffing treats a change in either one as
 * a changed row.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.app.ui.main.dashboard.DashboardItemCallback;
import com.privovio.data.models.dashboard.DashboardItemData;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Implements no builder interface, so its chained setters can only be reached through this
 * concrete type.
 */
public class DashboardLocationItemModel_ extends DashboardLocationItemModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so that the hashCode recorded is that of the model as added. The
    // bind checks below compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // If the hashCode now differs from the one recorded at add time, this throws with the message
    // and position given. That catches writes made after the model was handed to the controller.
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

  public DashboardLocationItemModel_ dashboardItemCallback(DashboardItemCallback dashboardItemCallback) {
    // The mutation check runs before the field write. In debug validation mode, this means a
    // change to a model that is already added is rejected before it can take effect.
    onMutation();
    super.setDashboardItemCallback(dashboardItemCallback);
    return this;
  }

  public DashboardLocationItemModel_ itemData(DashboardItemData itemData) {
    onMutation();
    super.setItemData(itemData);
    return this;
  }

  @Override
  public DashboardLocationItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardLocationItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardLocationItemModel_ that = (DashboardLocationItemModel_) o;
    // The callback is compared with its own equals. Unless its type overrides equals, passing a
    // new callback object on each build makes otherwise identical models unequal and forces a
    // rebind.
    if (getDashboardItemCallback() != null ? !getDashboardItemCallback().equals(that.getDashboardItemCallback()) : that.getDashboardItemCallback() != null) {
      return false;
    }
    if (getItemData() != null ? !getItemData().equals(that.getItemData()) : that.getItemData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getDashboardItemCallback() != null ? getDashboardItemCallback().hashCode() : 0);
    result = 31 * result + (getItemData() != null ? getItemData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DashboardLocationItemModel_{" +
        "dashboardItemCallback=" + getDashboardItemCallback() +
        ", itemData=" + getItemData() +
        "}" + super.toString();
  }
}
