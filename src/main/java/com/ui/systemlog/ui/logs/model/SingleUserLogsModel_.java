/*
 * Adds Epoxy's mutation and bind checks and chainable setters for showDivider, log and listener to
 * SingleUserLogsModel. Each setter calls onMutation, delegates to the superclass setter and
 * returns this. Equality and hashing also cover dayLast and bgColor, which have no setter here and
 * are read through their getters. A change to either of them after adding therefore alters the
 * hash that the bind checks compare. The class implements only GeneratedModel, with no builder
 * interface.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;
import com.privovio.library.ui.base.EpoxyViewClickListener;

public class SingleUserLogsModel_ extends SingleUserLogsModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws when the current hash differs from the one recorded when the model was added; the
    // message names the phase in which the change happened.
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

  public SingleUserLogsModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public SingleUserLogsModel_ log(LogSource log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  /**
   * The listener is typed on SingleUserLogsModel rather than this subclass, and it counts in
   * equals. A new listener object on each build makes the model unequal to the previous one unless
   * that object defines equals.
   */
  public SingleUserLogsModel_ listener(EpoxyViewClickListener<SingleUserLogsModel> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public SingleUserLogsModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Fields are compared in the same order hashCode uses them, after the base model's own equality:
   * dayLast, showDivider, bgColor, log, listener.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SingleUserLogsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SingleUserLogsModel_ that = (SingleUserLogsModel_) o;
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
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getDayLast() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    // A null bgColor hashes as 0, so it can collide with a colour whose hash is 0, but equals
    // still tells the two apart.
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    result = 31 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SingleUserLogsModel_{" +
        "dayLast=" + getDayLast() +
        ", showDivider=" + getShowDivider() +
        ", bgColor=" + getBgColor() +
        ", log=" + getLog() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
