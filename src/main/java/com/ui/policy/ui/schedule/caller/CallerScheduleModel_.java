/*
 * Describes one caller-schedule row for an Epoxy list and is configured through
 * CallerScheduleModelBuilder. Each setter calls onMutation before writing through the base class's
 * setter, then returns this. addTo and the bind hooks check that the state is unchanged after the
 * model is added, so all setters must run before addTo. equals and hashCode read eleven properties
 * from the base getters, among them hideTab and showCustomScheduleLayout, which no setter here
 * changes.
 */
package com.ui.policy.ui.schedule.caller;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.CustomScheduleDetailParam;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Declares no fields itself; all values live in CallerScheduleModel.
 */
public class CallerScheduleModel_ extends CallerScheduleModel implements GeneratedModel<ViewBindingHolder>, CallerScheduleModelBuilder {

  @Override
  public CallerScheduleModelBuilder id_3(CharSequence id) {
    // Delegates to id_4, so the builder path and the direct path both end in the base
    // id(CharSequence).
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration happens first, then addWithDebugValidation records the state that the bind
    // checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Fails with this message if a property that feeds hashCode changed between addTo and this
    // bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // A second check after bind catches writes to the model made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public CallerScheduleModel_ scheduleAlways(boolean scheduleAlways) {
    // onMutation runs before the value is stored, so a late change to an added model is rejected
    // before it lands.
    onMutation();
    super.setScheduleAlways(scheduleAlways);
    return this;
  }

  @Override
  public CallerScheduleModel_ customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam) {
    onMutation();
    super.setCustomScheduleDetailParam(customScheduleDetailParam);
    return this;
  }

  @Override
  public CallerScheduleModel_ callback(
      Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  @Override
  public CallerScheduleModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  @Override
  public CallerScheduleModel_ scheduleIsPredefined(boolean scheduleIsPredefined) {
    onMutation();
    super.setScheduleIsPredefined(scheduleIsPredefined);
    return this;
  }

  @Override
  public CallerScheduleModel_ usePreScheduleSwitchCanEdit(boolean usePreScheduleSwitchCanEdit) {
    onMutation();
    super.setUsePreScheduleSwitchCanEdit(usePreScheduleSwitchCanEdit);
    return this;
  }

  @Override
  public CallerScheduleModel_ colorType(Integer colorType) {
    onMutation();
    super.setColorType(colorType);
    return this;
  }

  @Override
  public CallerScheduleModel_ scheduleTip(String scheduleTip) {
    onMutation();
    super.setScheduleTip(scheduleTip);
    return this;
  }

  @Override
  public CallerScheduleModel_ customScheduleCallback(
      CustomScheduleCallback customScheduleCallback) {
    onMutation();
    super.setCustomScheduleCallback(customScheduleCallback);
    return this;
  }

  @Override
  public CallerScheduleModel_ id(long id) {
    // Returns the concrete type, so chained calls keep every setter available.
    super.id(id);
    return this;
  }

  public CallerScheduleModel_ id_4(CharSequence id) {
    // Reached from id_3; returns the concrete type as id(long) does.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof lets subclasses compare, and the base equals must agree before any property here
    // is checked.
    if (o == this) return true;
    if (!(o instanceof CallerScheduleModel_)) return false;
    if (!super.equals(o)) return false;
    CallerScheduleModel_ that = (CallerScheduleModel_) o;
    if (getScheduleAlways() != that.getScheduleAlways()) return false;
    if (getCustomScheduleDetailParam() != null ? !getCustomScheduleDetailParam().equals(that.getCustomScheduleDetailParam()) : that.getCustomScheduleDetailParam() != null) return false;
    // Callbacks are compared with their own equals here, not by presence, so unless that type
    // overrides equals, a new callback object created on each build makes the model unequal to its
    // earlier copy and the row is rebound.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) return false;
    if (getCanEdit() != that.getCanEdit()) return false;
    if (getScheduleIsPredefined() != that.getScheduleIsPredefined()) return false;
    if (getUsePreScheduleSwitchCanEdit() != that.getUsePreScheduleSwitchCanEdit()) return false;
    // These two properties have no setter in this class, but whatever the base model holds for
    // them still counts.
    if (getHideTab() != that.getHideTab()) return false;
    if (getColorType() != null ? !getColorType().equals(that.getColorType()) : that.getColorType() != null) return false;
    if (getScheduleTip() != null ? !getScheduleTip().equals(that.getScheduleTip()) : that.getScheduleTip() != null) return false;
    if (getShowCustomScheduleLayout() != that.getShowCustomScheduleLayout()) return false;
    // customScheduleCallback follows the same equals-based rule as callback.
    if (getCustomScheduleCallback() != null ? !getCustomScheduleCallback().equals(that.getCustomScheduleCallback()) : that.getCustomScheduleCallback() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with every flag false and every nullable value null, the result is
    // super.hashCode() times 31^15, wrapped to int on overflow.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getScheduleAlways() ? 1 : 0);
    result = 31 * result + (getCustomScheduleDetailParam() != null ? getCustomScheduleDetailParam().hashCode() : 0);
    // Uses the callback's own hashCode, matching the equals-based callback check.
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getCanEdit() ? 1 : 0);
    result = 31 * result + (getScheduleIsPredefined() ? 1 : 0);
    result = 31 * result + (getUsePreScheduleSwitchCanEdit() ? 1 : 0);
    result = 31 * result + (getHideTab() ? 1 : 0);
    result = 31 * result + (getColorType() != null ? getColorType().hashCode() : 0);
    result = 31 * result + (getScheduleTip() != null ? getScheduleTip().hashCode() : 0);
    result = 31 * result + (getShowCustomScheduleLayout() ? 1 : 0);
    result = 31 * result + (getCustomScheduleCallback() != null ? getCustomScheduleCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all eleven properties in equals order, then appends the base toString.
    return "CallerScheduleModel_{" +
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
        ", customScheduleCallback=" + getCustomScheduleCallback() +
        "}" + super.toString();
  }
}
