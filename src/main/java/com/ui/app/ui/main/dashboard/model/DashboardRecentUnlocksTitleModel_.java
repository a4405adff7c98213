/*
 * Builds an Epoxy model for the recent-unlocks title row, holding a showSeeAll flag and the
 * see-all click listener, set through DashboardRecentUnlocksTitleModelBuilder. Adding the model
 * records its hashCode, and the bind hooks throw if it has changed since. Setters run onMutation
 * before writing. Both values take part in equals and hashCode, so toggling the flag or swapping
 * the listener makes Epoxy rebind the row.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardRecentUnlocksTitleModel_ extends DashboardRecentUnlocksTitleModel implements GeneratedModel<ViewBindingHolder>, DashboardRecentUnlocksTitleModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Ordered after super.addTo so the recorded hashCode is taken from the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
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
  public DashboardRecentUnlocksTitleModel_ showSeeAll(boolean showSeeAll) {
    // onMutation runs before the write, so a model that is already added cannot have its flag
    // changed in debug validation mode.
    onMutation();
    super.setShowSeeAll(showSeeAll);
    return this;
  }

  @Override
  public DashboardRecentUnlocksTitleModel_ seeAllClickListener(
      View.OnClickListener seeAllClickListener) {
    onMutation();
    super.setSeeAllClickListener(seeAllClickListener);
    return this;
  }

  @Override
  public DashboardRecentUnlocksTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardRecentUnlocksTitleModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardRecentUnlocksTitleModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardRecentUnlocksTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardRecentUnlocksTitleModel_ that = (DashboardRecentUnlocksTitleModel_) o;
    // The flag is compared first as a cheap primitive check, before the null-safe listener
    // comparison.
    if (getShowSeeAll() != that.getShowSeeAll()) {
      return false;
    }
    if (getSeeAllClickListener() != null ? !getSeeAllClickListener().equals(that.getSeeAllClickListener()) : that.getSeeAllClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getShowSeeAll() ? 1 : 0);
    // Example: with super.hashCode() equal to 1, showSeeAll true and a null listener, the line
    // above gives 28629151 + 1 = 28629152, and this line gives 31 × 28629152 + 0 = 887503712.
    result = 31 * result + (getSeeAllClickListener() != null ? getSeeAllClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's toString follows the closing brace, after this model's two values.
    return "DashboardRecentUnlocksTitleModel_{" +
        "showSeeAll=" + getShowSeeAll() +
        ", seeAllClickListener=" + getSeeAllClickListener() +
        "}" + super.toString();
  }
}
