/*
 * Epoxy model for a custom schedule row, bound through a ViewBindingHolder. A controller sets its
 * fields with chained setters, each of which calls onMutation and then the parent's setter, and
 * then adds it. The pre- and post-bind hooks fail if the state changed after addTo. equals,
 * hashCode and toString cover the same five fields on top of the parent's values, and Epoxy uses
 * equals and hashCode when diffing rows.
 */
package com.ui.policy.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.baseservice.policy.CustomScheduleCallback;
import com.privovio.data.models.permission.CustomScheduleDetailParam;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PolicyCustomScheduleModel_ extends PolicyCustomScheduleModel
    implements GeneratedModel<ViewBindingHolder>, PolicyCustomScheduleModelBuilder {
  /**
   * super.addTo registers the model, and addWithDebugValidation then ties it to the controller, so
   * the bind checks have a state to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails through the base validation if any field changed between addTo and binding. The holder
   * argument is unused.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Repeats the check after bind, so changes made during the bind call itself are caught.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  /**
   * onMutation runs before the parent's setter, so a change to a model that is already added is
   * reported before any field is written.
   */
  @Override
  public PolicyCustomScheduleModel_ customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam) {
    onMutation();
    super.setCustomScheduleDetailParam(customScheduleDetailParam);
    return this;
  }

  @Override
  public PolicyCustomScheduleModel_ customScheduleCallback(
      CustomScheduleCallback customScheduleCallback) {
    onMutation();
    super.setCustomScheduleCallback(customScheduleCallback);
    return this;
  }

  @Override
  public PolicyCustomScheduleModel_ colorType(Integer colorType) {
    onMutation();
    super.setColorType(colorType);
    return this;
  }

  @Override
  public PolicyCustomScheduleModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  @Override
  public PolicyCustomScheduleModel_ scheduleTip(String scheduleTip) {
    onMutation();
    super.setScheduleTip(scheduleTip);
    return this;
  }

  /**
   * The id overloads only forward to the parent and narrow the return type for chaining. They do
   * not call onMutation.
   */
  @Override
  public PolicyCustomScheduleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PolicyCustomScheduleModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Checks the type, then the parent's state, then each field with a null-safe equals. Unless
   * CustomScheduleCallback overrides equals, a newly created callback makes the model compare
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PolicyCustomScheduleModel_)) return false;
    if (!super.equals(o)) return false;
    PolicyCustomScheduleModel_ that = (PolicyCustomScheduleModel_) o;
     if (this.getCustomScheduleDetailParam() != null ? !this.getCustomScheduleDetailParam().equals(that.getCustomScheduleDetailParam()) : that.getCustomScheduleDetailParam() != null) return false;
     if (this.getCustomScheduleCallback() != null ? !this.getCustomScheduleCallback().equals(that.getCustomScheduleCallback()) : that.getCustomScheduleCallback() != null) return false;
     if (this.getColorType() != null ? !this.getColorType().equals(that.getColorType()) : that.getColorType() != null) return false;
    // canEdit is a primitive boolean, so it is compared with != rather than equals.
    if (getCanEdit() != that.getCanEdit()) return false;
     if (this.getScheduleTip() != null ? !this.getScheduleTip().equals(that.getScheduleTip()) : that.getScheduleTip() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent hash scaled by a fixed multiplier, then folds in each field and
    // multiplies by 31 between them. Null fields add 0, canEdit adds 1 or 0, and overflow wraps.
    int result = super.hashCode() * 28629151;
    result = (result + (getCustomScheduleDetailParam() != null ? getCustomScheduleDetailParam().hashCode() : 0)) * 31;
    result = (result + (getCustomScheduleCallback() != null ? getCustomScheduleCallback().hashCode() : 0)) * 31;
    result = (result + (getColorType() != null ? getColorType().hashCode() : 0)) * 31;
    result = (result + (getCanEdit() ? 1 : 0)) * 31;
    // The tip is added last without a final multiply. Example: with a parent hash of 0, null
    // objects and canEdit true, the steps give 0, 0, 0, then (0+1)*31 = 31, and a null tip leaves
    // the result at 31.
    result = result + (getScheduleTip() != null ? getScheduleTip().hashCode() : 0);
    return result;
  }

  /**
   * Unlike the holiday row's toString, this one includes the callback, and the parent's toString
   * follows the closing brace.
   */
  @Override
  public String toString() {
    return "PolicyCustomScheduleModel_{"
        + "customScheduleDetailParam=" + getCustomScheduleDetailParam()
        + ", customScheduleCallback=" + getCustomScheduleCallback()
        + ", colorType=" + getColorType()
        + ", canEdit=" + getCanEdit()
        + ", scheduleTip=" + getScheduleTip()
        + "}"
        + super.toString();
  }
}
