/*
 * Defines the list-row model for one user log entry, adding fluent setters, validation hooks, and
 * value-based equality over the fields shown in the row. A setter can run only while the model is
 * still unattached, because each one calls onMutation before storing the value. addTo attaches the
 * model to a controller and takes a snapshot for debug validation, and the two bind hooks compare
 * the model against that snapshot. equals and hashCode cover five properties, so a change to any
 * of them makes the list treat the row as changed.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;
import com.privovio.library.ui.base.EpoxyViewClickListener;

public class UserLogsModel_ extends UserLogsModel implements GeneratedModel<ViewBindingHolder> {
  /**
   * Calls super.addTo first so the model is registered with the controller before
   * addWithDebugValidation records its state for later comparison.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Detects changes made after addTo but before binding, which would leave the rendered row out
    // of step with what the diff saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Detects changes made by the bind code itself; a bind that writes to its own model would fail
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  /**
   * Set show divider
   */
  public UserLogsModel_ showDivider(boolean showDivider) {
    // onMutation runs before the write so that Epoxy can reject a change to a model already added
    // to a controller, before the field is altered.
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  /**
   * Set log
   */
  public UserLogsModel_ log(LogSource log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  /**
   * Set listener
   */
  public UserLogsModel_ listener(EpoxyViewClickListener<UserLogsModel> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public UserLogsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserLogsModel_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before the five row properties
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    UserLogsModel_ that = (UserLogsModel_) o;
    if (getDayLast() != that.getDayLast()) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getBgColor() != null ? !getBgColor().equals(that.getBgColor()) : that.getBgColor() != null) {
      return false;
    }
    if (getLog() != null ? !getLog().equals(that.getLog()) : that.getLog() != null) {
      return false;
    }
    // The listener takes part in equality, so passing a new listener instance on each build makes
    // the row unequal and it is bound again.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getDayLast() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    result = 31 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserLogsModel_{"
        + "dayLast=" + getDayLast()
        + ", showDivider=" + getShowDivider()
        + ", bgColor=" + getBgColor()
        + ", log=" + getLog()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
