/*
 * Epoxy model for an invite-user row that adds change tracking and value equality to
 * InviteUserStandardModel. Each builder setter calls onMutation before storing its value.
 * handlePreBind and handlePostBind check that the model's state has not changed since it was added
 * to a controller, or during binding. equals and hashCode cover the six row properties plus the
 * parent's, and Epoxy uses them to tell whether a row must be rebound.
 */
package com.privovio.user.ui.identity.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import com.privovio.library.epoxy.ViewBindingHolder;

public class InviteUserStandardModel_ extends InviteUserStandardModel implements GeneratedModel<ViewBindingHolder>, InviteUserStandardModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);

    // Runs after super.addTo and records the model's state for the later validation checks in the
    // bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Fails if the model was changed between addTo and this bind; the position is passed so the
    // error can point to the row.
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

  @Override
  public InviteUserStandardModel_ checkedChangeListener(
      InviteUserStandardModel.OnCheckedChangeListener checkedChangeListener) {
    // onMutation runs before the store, so a change to a model that is already added is caught
    // before the field changes.
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public InviteUserStandardModel_ emailClickListener(
      View.OnClickListener emailClickListener) {
    onMutation();
    super.setEmailClickListener(emailClickListener);
    return this;
  }

  @Override
  public InviteUserStandardModel_ user(User user) {
    onMutation();
    super.setUser(user);
    return this;
  }

  @Override
  public InviteUserStandardModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public InviteUserStandardModel_ maxLimit(boolean maxLimit) {
    onMutation();
    super.setMaxLimit(maxLimit);
    return this;
  }

  @Override
  public InviteUserStandardModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public InviteUserStandardModel_ id(long id) {
    // Only calls super and narrows the return type, so chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public InviteUserStandardModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InviteUserStandardModel_)) return false;
    if (!super.equals(o)) return false;
    InviteUserStandardModel_ that = (InviteUserStandardModel_) o;
    // Only the presence of a checked-change listener is compared, not the listener itself.
    // Replacing one non-null listener with another leaves the models equal, while the email
    // listener is compared with equals.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
      return false;
    }
    if (getEmailClickListener() != null ? !getEmailClickListener().equals(that.getEmailClickListener()) : that.getEmailClickListener() != null) {
      return false;
    }
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getMaxLimit() != that.getMaxLimit()) {
      return false;
    }
    // layoutBg is an Integer, so it is compared with equals, and two nulls count as equal.
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The checked-change listener adds only 1 or 0, matching equals. Two models that differ only
    // in which non-null checked listener they hold get the same hash.
    result = 28629151 * result + (getCheckedChangeListener() != null ? 1 : 0);
    result = 31 * result + (getEmailClickListener() != null ? getEmailClickListener().hashCode() : 0);
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getMaxLimit() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's toString is added after the closing brace, and the listeners print through
    // their own toString.
    return "InviteUserStandardModel_{"
        + "checkedChangeListener=" + getCheckedChangeListener()
        + ", emailClickListener=" + getEmailClickListener()
        + ", user=" + getUser()
        + ", showDivider=" + getShowDivider()
        + ", maxLimit=" + getMaxLimit()
        + ", layoutBg=" + getLayoutBg()
        + "}" + super.toString();
  }
}
