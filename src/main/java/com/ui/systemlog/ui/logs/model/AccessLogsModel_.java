/*
 * Epoxy model subclass that adds fluent setters and value-based equality for an access log row.
 * Each setter calls onMutation before the parent setter, so Epoxy can flag changes made after the
 * model was added. addTo turns on this debug check, and the pre- and post-bind hooks run it again.
 * equals and hashCode cover the parent state plus dayLast, showDivider, bgColor, log, listener and
 * warnListener, and Epoxy uses them to decide whether a row needs rebinding.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.log.LogSource;
import com.privovio.library.epoxy.ViewBindingHolder;
import com.privovio.library.ui.base.EpoxyViewClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AccessLogsModel_ extends AccessLogsModel implements GeneratedModel<ViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug check that it is not changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Throws if the state differs from when the model was added, catching changes made between
    // adding and binding.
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

  public AccessLogsModel_ showDivider(boolean showDivider) {
    // Must come before the change so the library can detect a mutation of a model already added to
    // a controller.
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  public AccessLogsModel_ log(LogSource log) {
    onMutation();
    super.setLog(log);
    return this;
  }

  public AccessLogsModel_ listener(
      EpoxyViewClickListener<AccessLogsModel> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public AccessLogsModel_ warnListener(
      Function0<Unit> warnListener) {
    onMutation();
    super.setWarnListener(warnListener);
    return this;
  }

  @Override
  public AccessLogsModel_ id(long id) {
    // Overridden only to return this type, so chained calls keep access to the setters declared
    // here.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccessLogsModel_)) return false;
    // Parent equality covers the id and other base state before the fields declared here are
    // compared.
    if (!super.equals(o)) return false;
    AccessLogsModel_ that = (AccessLogsModel_) o;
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
    // Listeners take part in equality; a lambda compares by identity unless its class overrides
    // equals, so a new instance on each build makes the model unequal and forces a rebind.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getWarnListener() != null ? !getWarnListener().equals(that.getWarnListener()) : that.getWarnListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + (getDayLast() ? 1 : 0);
    // Each field is folded in with a factor of 31, in the same order as equals, so equal models
    // give equal hashes.
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getBgColor() != null ? getBgColor().hashCode() : 0);
    result = 31 * result + (getLog() != null ? getLog().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getWarnListener() != null ? getWarnListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists dayLast, showDivider, bgColor, log and listener, then appends the parent's
    // text.
    return "AccessLogsModel_{" +
        "dayLast=" + getDayLast() +
        ", showDivider=" + getShowDivider() +
        ", bgColor=" + getBgColor() +
        ", log=" + getLog() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
