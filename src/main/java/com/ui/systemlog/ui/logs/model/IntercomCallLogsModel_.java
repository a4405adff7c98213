/*
 * Epoxy model subclass for an intercom call log row, with fluent setters for log and showDivider.
 * Each setter calls onMutation first. addTo turns on debug validation, and the bind hooks use it
 * to detect changes made after adding. Equality and hashing cover the parent state plus log,
 * showDivider and bgColor, with no listeners involved.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;

public class IntercomCallLogsModel_ extends IntercomCallLogsModel implements GeneratedModel<ViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Checks that the model is unchanged between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Checks that the bind call itself did not change the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public IntercomCallLogsModel_ log(LogSource log) {
    // Must come before the change so Epoxy can flag a mutation of an added model.
    onMutation();
    super.setLog(log);
    return this;
  }

  public IntercomCallLogsModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public IntercomCallLogsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof IntercomCallLogsModel_)) return false;
    // Parent equality is checked first, so the field checks run only when the base state matches.
    if (!super.equals(o)) return false;
    IntercomCallLogsModel_ that = (IntercomCallLogsModel_) o;
    if (getLog() != null ? !getLog().equals(that.getLog()) : that.getLog() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getBgColor() != null ? !getBgColor().equals(that.getBgColor()) : that.getBgColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IntercomCallLogsModel_{" +
        "log=" + getLog() +
        ", showDivider=" + getShowDivider() +
        ", bgColor=" + getBgColor() +
        "}" + super.toString();
  }
}
