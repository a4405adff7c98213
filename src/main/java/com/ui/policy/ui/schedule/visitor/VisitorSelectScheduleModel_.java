/*
 * Implements the visitor schedule selection model with chained setters and the equality rules a
 * list controller uses to detect changes. Each setter calls onMutation before it stores its value.
 * addTo registers the model with debug validation, so the pre-bind and post-bind hooks can check
 * that nothing changed after the model was added or while it was being bound. equals and hashCode
 * compare the model's properties one by one, and the controller relies on that to tell when a
 * rebuilt model differs from the one already shown.
 */
package com.ui.policy.ui.schedule.visitor;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.CustomScheduleDetailParam;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitorSelectScheduleModel_ extends VisitorSelectScheduleModel implements GeneratedModel<ViewBindingHolder>, VisitorSelectScheduleModelBuilder {
  @Override
  public VisitorSelectScheduleModelBuilder id_3(CharSequence id_3) {
    // Forwards to id_4 so the identifier is stored through super.id. The returned object still
    // supports this class's setters for further chaining.
    return id_4(id_3);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registration runs first. Debug validation is then attached, and the later
    // pre-bind and post-bind checks depend on it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Fails if any property changed between addTo and binding. The position is included so the
    // affected list item can be found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Runs the same check after binding to catch setters called during bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // Defers to the parent without doing any extra cleanup.
    super.unbind(object);
  }

  @Override
  public VisitorSelectScheduleModel_ customScheduleDetailParam(
      CustomScheduleDetailParam customScheduleDetailParam) {
    // onMutation runs before the value is stored, so changing a model that is already added is
    // reported before the change takes effect. Every setter below follows the same order.
    onMutation();
    super.setCustomScheduleDetailParam(customScheduleDetailParam);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ callback(Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ scheduleIsPredefined(boolean scheduleIsPredefined) {
    onMutation();
    super.setScheduleIsPredefined(scheduleIsPredefined);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ usePreScheduleSwitchCanEdit(
      boolean usePreScheduleSwitchCanEdit) {
    onMutation();
    super.setUsePreScheduleSwitchCanEdit(usePreScheduleSwitchCanEdit);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ startDateValue(String startDateValue) {
    onMutation();
    super.setStartDateValue(startDateValue);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ endDateValue(String endDateValue) {
    onMutation();
    super.setEndDateValue(endDateValue);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ colorType(Integer colorType) {
    onMutation();
    super.setColorType(colorType);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ startDateOnClicked(
      Function0<Unit> startDateOnClicked) {
    onMutation();
    super.setStartDateOnClicked(startDateOnClicked);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ endDateOnClicked(Function0<Unit> endDateOnClicked) {
    onMutation();
    super.setEndDateOnClicked(endDateOnClicked);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ customScheduleCallback(
      CustomScheduleCallback customScheduleCallback) {
    onMutation();
    super.setCustomScheduleCallback(customScheduleCallback);
    return this;
  }

  @Override
  public VisitorSelectScheduleModel_ id(long id) {
    // Overridden only to return this class's type, so the call can sit in a chain with the setters
    // here.
    super.id(id);
    return this;
  }

  /**
   * CharSequence id variant, reached through id_3.
   */
  public VisitorSelectScheduleModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference returns true at once, before any property is read.
    if (o == this) {
      return true;
    }
    if (!(o instanceof VisitorSelectScheduleModel_)) {
      return false;
    }
    // The parent's comparison runs first. Any difference there ends the check before the fields
    // below are read.
    if (!super.equals(o)) {
      return false;
    }
    VisitorSelectScheduleModel_ that = (VisitorSelectScheduleModel_) o;
    // Null-safe comparison: two nulls count as equal, and a null on only one side makes the models
    // unequal. The same pattern repeats for each object property.
    if (getCustomScheduleDetailParam() != null ? !getCustomScheduleDetailParam().equals(that.getCustomScheduleDetailParam()) : that.getCustomScheduleDetailParam() != null) {
      return false;
    }
    // Callbacks are compared with their own equals. Unless the callback type defines its own
    // equality, two separate instances compare unequal and force a rebind.
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    // canEdit and hideTab have no setter in this class, yet they still take part in equality and
    // hashing.
    if (getCanEdit() != that.getCanEdit()) {
      return false;
    }
    if (getScheduleIsPredefined() != that.getScheduleIsPredefined()) {
      return false;
    }
    if (getUsePreScheduleSwitchCanEdit() != that.getUsePreScheduleSwitchCanEdit()) {
      return false;
    }
    if (getStartDateValue() != null ? !getStartDateValue().equals(that.getStartDateValue()) : that.getStartDateValue() != null) {
      return false;
    }
    if (getEndDateValue() != null ? !getEndDateValue().equals(that.getEndDateValue()) : that.getEndDateValue() != null) {
      return false;
    }
    if (getHideTab() != that.getHideTab()) {
      return false;
    }
    if (getColorType() != null ? !getColorType().equals(that.getColorType()) : that.getColorType() != null) {
      return false;
    }
    if (getStartDateOnClicked() != null ? !getStartDateOnClicked().equals(that.getStartDateOnClicked()) : that.getStartDateOnClicked() != null) {
      return false;
    }
    if (getEndDateOnClicked() != null ? !getEndDateOnClicked().equals(that.getEndDateOnClicked()) : that.getEndDateOnClicked() != null) {
      return false;
    }
    if (getCustomScheduleCallback() != null ? !getCustomScheduleCallback().equals(that.getCustomScheduleCallback()) : that.getCustomScheduleCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // scaled by 31^4 before the first field is mixed in
    int result = super.hashCode() * 923521;
    // Each step multiplies by 31 and adds the next field's hash, with null contributing 0. For
    // example, a parent hash of 2 becomes 1847042, and with a null first field this step gives 31
    // × 1847042 = 57258302. Int overflow wraps silently, which does not harm hashing.
    result = 31 * result + (getCustomScheduleDetailParam() != null ? getCustomScheduleDetailParam().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    // Booleans contribute 1 for true and 0 for false, not Boolean.hashCode, and equals compares
    // them directly to match.
    result = 31 * result + (getCanEdit() ? 1 : 0);
    result = 31 * result + (getScheduleIsPredefined() ? 1 : 0);
    result = 31 * result + (getUsePreScheduleSwitchCanEdit() ? 1 : 0);
    result = 31 * result + (getStartDateValue() != null ? getStartDateValue().hashCode() : 0);
    result = 31 * result + (getEndDateValue() != null ? getEndDateValue().hashCode() : 0);
    result = 31 * result + (getHideTab() ? 1 : 0);
    result = 31 * result + (getColorType() != null ? getColorType().hashCode() : 0);
    result = 31 * result + (getStartDateOnClicked() != null ? getStartDateOnClicked().hashCode() : 0);
    result = 31 * result + (getEndDateOnClicked() != null ? getEndDateOnClicked().hashCode() : 0);
    result = 31 * result + (getCustomScheduleCallback() != null ? getCustomScheduleCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the model's properties, then appends the parent's own string after the closing brace.
    return "VisitorSelectScheduleModel_{" +
        "customScheduleDetailParam=" + getCustomScheduleDetailParam() +
        ", callback=" + getCallback() +
        ", canEdit=" + getCanEdit() +
        ", scheduleIsPredefined=" + getScheduleIsPredefined() +
        ", usePreScheduleSwitchCanEdit=" + getUsePreScheduleSwitchCanEdit() +
        ", startDateValue=" + getStartDateValue() +
        ", endDateValue=" + getEndDateValue() +
        ", hideTab=" + getHideTab() +
        ", colorType=" + getColorType() +
        ", customScheduleCallback=" + getCustomScheduleCallback() +
        "}" + super.toString();
  }
}
