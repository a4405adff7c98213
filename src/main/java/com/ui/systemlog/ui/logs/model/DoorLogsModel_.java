/*
 * Epoxy model subclass for a door log row, with fluent setters for showDivider, log and
 * warnListener and with value-based equality. Setters call onMutation first, so Epoxy's debug
 * check can catch changes made after the model was added. addTo registers that check and the pre-
 * and post-bind hooks repeat it. equals and hashCode combine the parent state with dayLast,
 * showDivider, bgColor, log and warnListener; unlike the access row there is no click listener.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DoorLogsModel_ extends DoorLogsModel implements GeneratedModel<ViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws if the model state differs from when it was added, catching changes between adding
    // and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Throws if the bind call itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public DoorLogsModel_ showDivider(boolean showDivider) {
    // Called before the setter so a change to an already added model is reported.
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public DoorLogsModel_ log(LogSource log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  public DoorLogsModel_ warnListener(
      Function0<Unit> warnListener) {
    onMutation();
    super.setWarnListener(warnListener);
    return this;
  }

  @Override
  public DoorLogsModel_ id(long id) {
    // Returns this class so the chain stays typed to its setters.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DoorLogsModel_)) return false;
    if (!super.equals(o)) return false;
    DoorLogsModel_ that = (DoorLogsModel_) o;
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
    // A Function0 compares by identity unless its class overrides equals, so a fresh lambda makes
    // two otherwise equal rows differ.
    if (getWarnListener() != null ? !getWarnListener().equals(that.getWarnListener()) : that.getWarnListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (getDayLast() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    result = 31 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getWarnListener() != null ? getWarnListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data fields are listed, followed by the parent's text.
    return "DoorLogsModel_{" +
        "dayLast=" + getDayLast() +
        ", showDivider=" + getShowDivider() +
        ", bgColor=" + getBgColor() +
        ", log=" + getLog() +
        "}" + super.toString();
  }
}
