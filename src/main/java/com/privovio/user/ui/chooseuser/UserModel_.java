package com.privovio.user.ui.chooseuser;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;

/**
 * A user row of the pickers: the user, its check state and listener. Each setter returns this for chaining; equals(), hashCode() and toString() list the same
 * fields.
 */
public class UserModel_ extends UserModel implements GeneratedModel<UserModel.Holder> {
  @Override
  public UserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected UserModel.Holder createNewHolder(ViewParent parent) {
    return new UserModel.Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UserModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UserModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public UserModel_ user(User user) {
    onMutation();
    super.setUser(user);
    return this;
  }

  public UserModel_ singleSelect(boolean singleSelect) {
    onMutation();
    super.setSingleSelect(singleSelect);
    return this;
  }

  public UserModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public UserModel_ checkedChangeListener(UserModel.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UserModel_)) return false;
    if (!super.equals(o)) return false;
    UserModel_ that = (UserModel_) o;
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    if (getSingleSelect() != that.getSingleSelect()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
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
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getSingleSelect() ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserModel_{" +
        "user=" + getUser() + ", " + "singleSelect=" + getSingleSelect() + ", " + "checked=" + getChecked() +
        "}" + super.toString();
  }
}
