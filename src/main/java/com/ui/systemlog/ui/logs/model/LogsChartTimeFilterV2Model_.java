/*
 * Adds Epoxy's mutation and bind checks and chainable setters to LogsChartTimeFilterV2Model, a
 * chart item that carries a log list, a range, filter flags, two texts and three callbacks. Each
 * chainable setter calls onMutation, hands the value to the superclass setter and returns this so
 * calls can chain. addTo registers the model, and the pre-bind and post-bind hooks then compare
 * its hash with the one taken at that point. equals and hashCode cover all thirteen setter values,
 * so a change to any of them after adding is caught. Callers set every value before adding the
 * model to a controller.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogEntryData;
import com.privovio.library.epoxy.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LogsChartTimeFilterV2Model_ extends LogsChartTimeFilterV2Model implements GeneratedModel<ViewBindingHolder>, LogsChartTimeFilterV2ModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Epoxy throws here if the current hash differs from the one recorded when the model was
    // added, meaning a setter ran after adding; position identifies the item in that error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The same check runs after binding, so a bind that sets fields on its own model is reported
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);

  }

  /**
   * onMutation runs before the store so that a change Epoxy refuses is rejected before the field
   * is written. List equality compares elements in order, so a list with the same entries keeps
   * two builds equal.
   */
  @Override
  public LogsChartTimeFilterV2Model_ logs(List<? extends LogEntryData> logs) {
    onMutation();
    super.setLogs(logs);
    return this;
  }

  /**
   * The setters below follow the same steps: onMutation, then the superclass setter, then return
   * this.
   */
  @Override
  public LogsChartTimeFilterV2Model_ logRange(int logRange) {
    onMutation();
    super.setLogRange(logRange);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ showCustomTimeFilter(boolean showCustomTimeFilter) {
    onMutation();
    super.setShowCustomTimeFilter(showCustomTimeFilter);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ customTimeFilter(String customTimeFilter) {
    onMutation();
    super.setCustomTimeFilter(customTimeFilter);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ logsCount(int logsCount) {
    onMutation();
    super.setLogsCount(logsCount);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ loading(boolean loading) {
    onMutation();
    super.setLoading(loading);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ logsEmpty(boolean logsEmpty) {
    onMutation();
    super.setLogsEmpty(logsEmpty);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ first(boolean first) {
    onMutation();
    super.setFirst(first);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ showTimeFilter(boolean showTimeFilter) {
    onMutation();
    super.setShowTimeFilter(showTimeFilter);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ logTypeTip(String logTypeTip) {
    onMutation();
    super.setLogTypeTip(logTypeTip);
    return this;
  }

  /**
   * Callbacks count in equals and hashCode. A new function object on each build makes the model
   * differ from the previous one unless that object defines equals, and the item is then bound
   * again.
   */
  @Override
  public LogsChartTimeFilterV2Model_ onTimeFilterClick(Function0<Unit> onTimeFilterClick) {
    onMutation();
    super.setOnTimeFilterClick(onTimeFilterClick);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ onEmptyClick(Function0<Unit> onEmptyClick) {
    onMutation();
    super.setOnEmptyClick(onEmptyClick);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ onLogRangeChanged(
      Function1<? super Integer, Unit> onLogRangeChanged) {
    onMutation();
    super.setOnLogRangeChanged(onLogRangeChanged);
    return this;
  }

  /**
   * No onMutation here; any rule on changing an id is left to the base id method.
   */
  @Override
  public LogsChartTimeFilterV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogsChartTimeFilterV2Model_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Checks identity, then type, then the base model's equality, then each field in the same order
   * hashCode uses. References are compared with a null-safe equals and primitives with !=, and the
   * method returns false at the first field that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LogsChartTimeFilterV2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LogsChartTimeFilterV2Model_ that = (LogsChartTimeFilterV2Model_) o;
    // Two null lists count as equal; a null list against a non-null one does not.
    if (getLogs() != null ? !getLogs().equals(that.getLogs()) : that.getLogs() != null) {
      return false;
    }
    if (getLogRange() != that.getLogRange()) {
      return false;
    }
    if (getShowCustomTimeFilter() != that.getShowCustomTimeFilter()) {
      return false;
    }
    if (getCustomTimeFilter() != null ? !getCustomTimeFilter().equals(that.getCustomTimeFilter()) : that.getCustomTimeFilter() != null) {
      return false;
    }
    if (getLogsCount() != that.getLogsCount()) {
      return false;
    }
    if (getLoading() != that.getLoading()) {
      return false;
    }
    if (getLogsEmpty() != that.getLogsEmpty()) {
      return false;
    }
    if (getFirst() != that.getFirst()) {
      return false;
    }
    if (getShowTimeFilter() != that.getShowTimeFilter()) {
      return false;
    }
    if (getLogTypeTip() != null ? !getLogTypeTip().equals(that.getLogTypeTip()) : that.getLogTypeTip() != null) {
      return false;
    }
    if (getOnTimeFilterClick() != null ? !getOnTimeFilterClick().equals(that.getOnTimeFilterClick()) : that.getOnTimeFilterClick() != null) {
      return false;
    }
    if (getOnEmptyClick() != null ? !getOnEmptyClick().equals(that.getOnEmptyClick()) : that.getOnEmptyClick() != null) {
      return false;
    }
    if (getOnLogRangeChanged() != null ? !getOnLogRangeChanged().equals(that.getOnLogRangeChanged()) : that.getOnLogRangeChanged() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starts from the base hash, scales it by a larger constant for the first field and by 31 for
   * each later one, adds 1 or 0 for booleans and 0 for null references, and lets int overflow
   * wrap. With a base hash of 0, null logs, logRange 2 and all later values false or null, the
   * result is 2 after logRange, and each later step multiplies it by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getLogs() != null ? getLogs().hashCode() : 0);
    result = 31 * result + getLogRange();
    result = 31 * result + (getShowCustomTimeFilter() ? 1 : 0);
    result = 31 * result + (getCustomTimeFilter() != null ? getCustomTimeFilter().hashCode() : 0);
    result = 31 * result + getLogsCount();
    result = 31 * result + (getLoading() ? 1 : 0);
    result = 31 * result + (getLogsEmpty() ? 1 : 0);
    result = 31 * result + (getFirst() ? 1 : 0);
    result = 31 * result + (getShowTimeFilter() ? 1 : 0);
    result = 31 * result + (getLogTypeTip() != null ? getLogTypeTip().hashCode() : 0);
    result = 31 * result + (getOnTimeFilterClick() != null ? getOnTimeFilterClick().hashCode() : 0);
    result = 31 * result + (getOnEmptyClick() != null ? getOnEmptyClick().hashCode() : 0);
    result = 31 * result + (getOnLogRangeChanged() != null ? getOnLogRangeChanged().hashCode() : 0);
    return result;
  }

  /**
   * Lists the data fields and then the base model's string; the three callbacks are left out.
   */
  @Override
  public String toString() {
    return "LogsChartTimeFilterV2Model_{" +
        "logs=" + getLogs() +
        ", logRange=" + getLogRange() +
        ", showCustomTimeFilter=" + getShowCustomTimeFilter() +
        ", customTimeFilter=" + getCustomTimeFilter() +
        ", logsCount=" + getLogsCount() +
        ", loading=" + getLoading() +
        ", logsEmpty=" + getLogsEmpty() +
        ", first=" + getFirst() +
        ", showTimeFilter=" + getShowTimeFilter() +
        ", logTypeTip=" + getLogTypeTip() +
        "}" + super.toString();
  }
}
