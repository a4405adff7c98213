/*
 * Epoxy model for a schedule row that adds change tracking, bind-time validation and value
 * equality on top of ScheduleModel. Each setter calls onMutation before writing its value, so
 * Epoxy can detect when a model is changed after it was added. addTo registers the model and then
 * turns on debug validation, which handlePreBind and handlePostBind check around each bind. equals
 * and hashCode compare name, icon resource, checked flag and listener in addition to the
 * superclass fields.
 */
package com.ui.policy.ui.schedule.select;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ScheduleModel_ extends ScheduleModel
    implements GeneratedModel<ScheduleModel.Holder>, ScheduleModelBuilder {
  @Override
  public ScheduleModelBuilder id_3(CharSequence key) {
    // The interface declares a ScheduleModelBuilder return type, so this method routes through
    // id_4 to reach the superclass id(CharSequence) while keeping the chain on this model.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered when its state is recorded for
    // the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ScheduleModel.Holder object, final int position) {
    // Fails if any setter changed the model between addTo and this bind at the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ScheduleModel.Holder object, int position) {
    // Catches mutations made while the model was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ScheduleModel.Holder object) {
    super.unbind(object);
  }

  public ScheduleModel_ name(String name) {
    // onMutation must run before the field is written, because it is what flags a change made
    // after the model was added.
    onMutation();
    this.name = name;
    return this;
  }

  public ScheduleModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public ScheduleModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public ScheduleModel_ checkedChangeListener(
      ScheduleModel.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public ScheduleModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ScheduleModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ScheduleModel.Holder createNewHolder(ViewParent parent) {
    return new ScheduleModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScheduleModel_ that = (ScheduleModel_) o;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    // Listeners are compared with their own equals, so two distinct listener objects make
    // otherwise identical models unequal.
    if (getCheckedChangeListener() != null
        ? !getCheckedChangeListener().equals(that.getCheckedChangeListener())
        : that.getCheckedChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // No 31 multiplier is applied here. After the three following steps, name's hash ends up
    // scaled by 31^3 and the superclass hash by 31^8, with int overflow wrapping silently.
    result = result + (name != null ? name.hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // This class's fields are printed first, followed by the superclass's own string.
    return "ScheduleModel_{"
        + "name=" + name
        + ", iconRes=" + getIconRes()
        + ", checked=" + getChecked()
        + ", checkedChangeListener=" + getCheckedChangeListener()
        + "}"
        + super.toString();
  }
}
