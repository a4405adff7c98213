/*
 * Describes one schedule-selection row for an Epoxy list and lets a controller configure it
 * through chained calls. Each fluent setter first calls onMutation, then stores the value through
 * the base class's setter and returns this. addTo and the pre- and post-bind hooks ask Epoxy to
 * check that the model's state has not changed since it was added, so every setter must run before
 * addTo. equals and hashCode read the same twelve properties in the same order, and Epoxy's
 * diffing uses them to decide whether a row must be rebound.
 */
package com.ui.policy.ui.policy.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.CustomScheduleDetailParam;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Declares no fields of its own; every value lives in PolicySelectScheduleModel and is read back
 * through its getters.
 */
public class PolicySelectScheduleModel_ extends PolicySelectScheduleModel implements GeneratedModel<ViewBindingHolder>, PolicySelectScheduleModelBuilder {

  @Override
  public PolicySelectScheduleModelBuilder id_3(CharSequence id) {
    // The builder's CharSequence id goes to id_4, so both entry points end in the base model's
    // id(CharSequence).
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first; addWithDebugValidation then records the model's state so the
    // later bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Runs before bind: if any property that feeds hashCode changed after addTo, the check fails
    // with this message for the given adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after bind, which catches a bind step that writes to the model itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public PolicySelectScheduleModel_ scheduleAlways(boolean scheduleAlways) {
    // onMutation must come before the store, so a change to a model that is already added is
    // caught before it takes effect.
    onMutation();
    super.setScheduleAlways(scheduleAlways);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam) {
    onMutation();
    super.setCustomScheduleDetailParam(customScheduleDetailParam);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ callback(
      Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ scheduleIsPredefined(boolean scheduleIsPredefined) {
    onMutation();
    super.setScheduleIsPredefined(scheduleIsPredefined);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ usePreScheduleSwitchCanEdit(boolean usePreScheduleSwitchCanEdit) {
    onMutation();
    super.setUsePreScheduleSwitchCanEdit(usePreScheduleSwitchCanEdit);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ hideTab(boolean hideTab) {
    onMutation();
    super.setHideTab(hideTab);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ colorType(Integer colorType) {
    onMutation();
    super.setColorType(colorType);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ scheduleTip(String scheduleTip) {
    onMutation();
    super.setScheduleTip(scheduleTip);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ showCustomScheduleLayout(boolean showCustomScheduleLayout) {
    onMutation();
    super.setShowCustomScheduleLayout(showCustomScheduleLayout);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ showSaveAsPredefinedSchedule(
      boolean showSaveAsPredefinedSchedule) {
    onMutation();
    super.setShowSaveAsPredefinedSchedule(showSaveAsPredefinedSchedule);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ customScheduleCallback(
      CustomScheduleCallback customScheduleCallback) {
    onMutation();
    super.setCustomScheduleCallback(customScheduleCallback);
    return this;
  }

  @Override
  public PolicySelectScheduleModel_ id(long id) {
    // Returns this as PolicySelectScheduleModel_, so a chain keeps access to the concrete setters.
    super.id(id);
    return this;
  }

  public PolicySelectScheduleModel_ id_4(CharSequence id) {
    // Reached from id_3; returns the concrete type for the same chaining reason as id(long).
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Uses instanceof rather than an exact class check, and the base equals must pass before any
    // property here is compared.
    if (o == this) return true;
    if (!(o instanceof PolicySelectScheduleModel_)) return false;
    if (!super.equals(o)) return false;
    PolicySelectScheduleModel_ that = (PolicySelectScheduleModel_) o;
    if (getScheduleAlways() != that.getScheduleAlways()) return false;
    // Nullable fields count as equal when both are null. Callbacks count only by whether they are
    // set, so a callback object recreated on every build does not force a rebind.
    if (getCustomScheduleDetailParam() != null ? !getCustomScheduleDetailParam().equals(that.getCustomScheduleDetailParam()) : that.getCustomScheduleDetailParam() != null) return false;
    if ((getCallback() == null) != (that.getCallback() == null)) return false;
    if (getCanEdit() != that.getCanEdit()) return false;
    if (getScheduleIsPredefined() != that.getScheduleIsPredefined()) return false;
    if (getUsePreScheduleSwitchCanEdit() != that.getUsePreScheduleSwitchCanEdit()) return false;
    if (getHideTab() != that.getHideTab()) return false;
    // colorType is a boxed Integer compared with equals, so two distinct Integer objects that both
    // hold 1000 still match, where == would not.
    if (getColorType() != null ? !getColorType().equals(that.getColorType()) : that.getColorType() != null) return false;
    if (getScheduleTip() != null ? !getScheduleTip().equals(that.getScheduleTip()) : that.getScheduleTip() != null) return false;
    if (getShowCustomScheduleLayout() != that.getShowCustomScheduleLayout()) return false;
    if (getShowSaveAsPredefinedSchedule() != that.getShowSaveAsPredefinedSchedule()) return false;
    // Follows the same presence-only rule as callback above.
    if ((getCustomScheduleCallback() == null) != (that.getCustomScheduleCallback() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with every flag false and every nullable value null, each later step only
    // multiplies by 31, so the result is super.hashCode() times 31^16, wrapped to int on overflow.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getScheduleAlways() ? 1 : 0);
    result = 31 * result + (getCustomScheduleDetailParam() != null ? getCustomScheduleDetailParam().hashCode() : 0);
    // Adds 1 for any non-null callback, which keeps the hash consistent with equals, since equals
    // checks only whether a callback is set.
    result = 31 * result + (getCallback() != null ? 1 : 0);
    result = 31 * result + (getCanEdit() ? 1 : 0);
    result = 31 * result + (getScheduleIsPredefined() ? 1 : 0);
    result = 31 * result + (getUsePreScheduleSwitchCanEdit() ? 1 : 0);
    result = 31 * result + (getHideTab() ? 1 : 0);
    result = 31 * result + (getColorType() != null ? getColorType().hashCode() : 0);
    result = 31 * result + (getScheduleTip() != null ? getScheduleTip().hashCode() : 0);
    result = 31 * result + (getShowCustomScheduleLayout() ? 1 : 0);
    result = 31 * result + (getShowSaveAsPredefinedSchedule() ? 1 : 0);
    result = 31 * result + (getCustomScheduleCallback() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's toString is appended after the closing brace, and callbacks print through
    // their own toString.
    return "PolicySelectScheduleModel_{" +
        "scheduleAlways=" + getScheduleAlways() +
        ", customScheduleDetailParam=" + getCustomScheduleDetailParam() +
        ", callback=" + getCallback() +
        ", canEdit=" + getCanEdit() +
        ", scheduleIsPredefined=" + getScheduleIsPredefined() +
        ", usePreScheduleSwitchCanEdit=" + getUsePreScheduleSwitchCanEdit() +
        ", hideTab=" + getHideTab() +
        ", colorType=" + getColorType() +
        ", scheduleTip=" + getScheduleTip() +
        ", showCustomScheduleLayout=" + getShowCustomScheduleLayout() +
        ", showSaveAsPredefinedSchedule=" + getShowSaveAsPredefinedSchedule() +
        ", customScheduleCallback=" + getCustomScheduleCallback() +
        "}" + super.toString();
  }
}
