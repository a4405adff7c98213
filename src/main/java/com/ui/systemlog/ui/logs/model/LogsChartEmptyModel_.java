package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Epoxy model of the logs' empty placeholder. It has no attributes, so only the parent's state
 * decides equality.
 */
public class LogsChartEmptyModel_ extends LogsChartEmptyModel implements GeneratedModel<ViewBindingHolder>, LogsChartEmptyModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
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
  public LogsChartEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogsChartEmptyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LogsChartEmptyModel_)) {
      return false;
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public String toString() {
    return "LogsChartEmptyModel_{}" + super.toString();
  }
}
