package com.privovio.user.ui.chooseuser.selected;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.UserGroupNode;

/**
 * Generated file. Do not edit directly
 */
public class SelectedDepartmentModel_ extends SelectedDepartmentModel implements GeneratedModel<SelectedDepartmentModel.Holder>, SelectedDepartmentModelBuilder {
  @Override
  public SelectedDepartmentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectedDepartmentModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedDepartmentModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SelectedDepartmentModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public SelectedDepartmentModel_ userGroup(UserGroupNode userGroup) {
    onMutation();
    super.setUserGroup(userGroup);
    return this;
  }

  @Override
  public SelectedDepartmentModel_ checkedChangeListener(SelectedDepartmentModel.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public SelectedDepartmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectedDepartmentModelBuilder idFromCharSequence(CharSequence key) {
    return idFromKey(key);
  }

  public SelectedDepartmentModel_ idFromKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SelectedDepartmentModel.Holder createNewHolder(ViewParent parent) {
    return new SelectedDepartmentModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectedDepartmentModel_)) return false;
    if (!super.equals(o)) return false;
    SelectedDepartmentModel_ that = (SelectedDepartmentModel_) o;
    if (getUserGroup() != null ? !getUserGroup().equals(that.getUserGroup()) : that.getUserGroup() != null) {
      return false;
    }
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener()) : that.getCheckedChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (getUserGroup() != null ? getUserGroup().hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectedDepartmentModel_{" +
        "userGroup=" + getUserGroup() +
        ", checkedChangeListener=" + getCheckedChangeListener() +
        "}" + super.toString();
  }
}
