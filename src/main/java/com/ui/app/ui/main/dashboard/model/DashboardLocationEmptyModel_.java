/*
 * Adds chained setters and Epoxy change checks to DashboardLocationEmptyModel. guideListener is
 * the only field it sets, and it is what equals and hashCode add to the base model's comparison,
 * so a different listener object makes Epoxy treat the row as changed. addTo records the model's
 * state when it is added, and the bind hooks compare against that record.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardLocationEmptyModel_ extends DashboardLocationEmptyModel implements GeneratedModel<ViewBindingHolder>, DashboardLocationEmptyModelBuilder {
  @Override
  public DashboardLocationEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DashboardLocationEmptyModelBuilder withId(CharSequence key) {
    return applyId(key);
  }

  public DashboardLocationEmptyModel_ applyId(CharSequence key) {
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
  public DashboardLocationEmptyModel_ guideListener(Function0<Unit> guideListener) {
    onMutation();
    // Writes the field directly rather than through a setter. onMutation still runs first, so a
    // change made after the model was added can be flagged.
    this.guideListener = guideListener;
    return this;
  }

  @Override
  public DashboardLocationEmptyModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    return applySpanSizeOverride(spanSizeOverrideCallback);
  }

  public DashboardLocationEmptyModel_ applySpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DashboardLocationEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DashboardLocationEmptyModel_ that = (DashboardLocationEmptyModel_) o;
    // Listener equality falls back to identity unless the listener class defines equals, so a
    // fresh lambda on each build counts as a change.
    if (guideListener != null ? !guideListener.equals(that.guideListener) : that.guideListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (guideListener != null ? guideListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is omitted, so the text shows only the base model's description.
    return "DashboardLocationEmptyModel_{"
        + "}" 
        + super.toString();
  }
}
