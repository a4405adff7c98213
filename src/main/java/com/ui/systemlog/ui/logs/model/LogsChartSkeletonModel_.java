package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Epoxy model of the logs' loading skeleton; showLogChart is its only attribute.
 */
public class LogsChartSkeletonModel_ extends LogsChartSkeletonModel implements GeneratedModel<ViewBindingHolder>, LogsChartSkeletonModelBuilder {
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
  public LogsChartSkeletonModel_ showLogChart(boolean showLogChart) {
    onMutation();
    super.setShowLogChart(showLogChart);
    return this;
  }

  @Override
  public LogsChartSkeletonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogsChartSkeletonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LogsChartSkeletonModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return getShowLogChart() == ((LogsChartSkeletonModel_) o).getShowLogChart();
  }

  @Override
  public int hashCode() {
    return 31 * super.hashCode() + (getShowLogChart() ? 1 : 0);
  }

  @Override
  public String toString() {
    return "LogsChartSkeletonModel_{showLogChart=" + getShowLogChart() + "}" + super.toString();
  }
}
