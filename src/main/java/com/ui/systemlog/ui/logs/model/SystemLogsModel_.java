/*
 * Wraps SystemLogsModel with Epoxy's guard against changing a model once it sits in a controller,
 * plus chainable setters for showDivider, a LogSource and a click listener. Each setter runs
 * onMutation first, so a refused change stops before the field is written. The bind hooks compare
 * the current hash with the one taken at add time. That hash covers the setter fields and also
 * dayLast and bgColor, which come from the superclass getters.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;
import com.privovio.library.ui.base.EpoxyViewClickListener;

public class SystemLogsModel_ extends SystemLogsModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks that the bind hooks below perform.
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

  public SystemLogsModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public SystemLogsModel_ log(LogSource log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  /**
   * The stored listener counts in equals and hashCode, so reusing the same listener object keeps
   * otherwise equal builds equal.
   */
  public SystemLogsModel_ listener(EpoxyViewClickListener<SystemLogsModel> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * Narrows the return type so a chain can start with id and go on with the setters above; no
   * onMutation call is made here.
   */
  @Override
  public SystemLogsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SystemLogsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SystemLogsModel_ that = (SystemLogsModel_) o;
    if (getDayLast() != that.getDayLast()) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    // Null-safe comparison: two null colours match, and a null colour never matches a non-null
    // one.
    if (getBgColor() != null ? !getBgColor().equals(that.getBgColor()) : that.getBgColor() != null) {
      return false;
    }
    if (getLog() != null ? !getLog().equals(that.getLog()) : that.getLog() != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a base hash of 0, dayLast true, showDivider false and every reference null, the steps
    // give 1, 31, 961, 29791 and finally 923521, because each zero-valued field only multiplies by
    // 31.
    int result = super.hashCode();
    result = 28629151 * result + (getDayLast() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    result = 31 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SystemLogsModel_{" +
        "dayLast=" + getDayLast() +
        ", showDivider=" + getShowDivider() +
        ", bgColor=" + getBgColor() +
        ", log=" + getLog() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
