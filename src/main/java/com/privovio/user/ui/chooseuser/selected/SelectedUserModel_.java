package com.privovio.user.ui.chooseuser.selected;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;

/**
 * Generated file. Do not edit directly
 */
public class SelectedUserModel_ extends SelectedUserModel implements GeneratedModel<SelectedUserModel.Holder>, SelectedUserModelBuilder {
  @Override
  public SelectedUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectedUserModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedUserModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SelectedUserModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public SelectedUserModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public SelectedUserModel_ checkedChangeListener(SelectedUserModel.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public SelectedUserModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  @Override
  public SelectedUserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectedUserModelBuilder idFromCharSequence(CharSequence key) {
    return idFromKey(key);
  }

  public SelectedUserModel_ idFromKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SelectedUserModel.Holder createNewHolder(ViewParent parent) {
    return new SelectedUserModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectedUserModel_)) return false;
    if (!super.equals(o)) return false;
    SelectedUserModel_ that = (SelectedUserModel_) o;
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectedUserModel_{" +
        "checked=" + getChecked() +
        ", checkedChangeListener=" + getCheckedChangeListener() +
        ", user=" + user +
        "}" + super.toString();
  }
}
