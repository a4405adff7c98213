/*
 * An Epoxy model for a person list item that adds builder setters, ids, equality and hashing to
 * LeaveUnlockPersonItemModel. Each property setter calls onMutation, stores the value through the
 * superclass setter and returns this. addTo registers the model and records its state. The bind
 * hooks later compare against that record, which relies on hashCode covering every property set
 * here.
 */
package com.ui.policy.ui.schedule.leave;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import com.privovio.data.models.user.UserGroup;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LeaveUnlockPersonItemModel_ extends LeaveUnlockPersonItemModel implements GeneratedModel<ViewBindingHolder>, LeaveUnlockPersonItemModelBuilder {
  @Override
  public LeaveUnlockPersonItemModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo must run first; addWithDebugValidation then keeps the state used by the later
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if any property changed after addTo, detected as a state different
    // from the one recorded then.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Same check after binding, catching changes made inside the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);

  }

  @Override
  public LeaveUnlockPersonItemModel_ user(User user) {
    // Called before the write so Epoxy can refuse changes to a model already added to a
    // controller.
    onMutation();
    super.setUser(user);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ userGroup(UserGroup userGroup) {
    onMutation();
    super.setUserGroup(userGroup);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ deleteOnClicked(Function0<Unit> deleteOnClicked) {
    onMutation();
    super.setDeleteOnClicked(deleteOnClicked);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public LeaveUnlockPersonItemModel_ id(long id) {
    // Overridden to narrow the return type, keeping chained calls on LeaveUnlockPersonItemModel_.
    super.id(id);
    return this;
  }

  public LeaveUnlockPersonItemModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LeaveUnlockPersonItemModel_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before this item's own
    // properties.
    if (!super.equals(o)) {
      return false;
    }
    LeaveUnlockPersonItemModel_ that = (LeaveUnlockPersonItemModel_) o;
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    if (getUserGroup() != null ? !getUserGroup().equals(that.getUserGroup()) : that.getUserGroup() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    // Uses the callback's own equals. A new callback object each build that keeps Object's
    // identity equality makes the models unequal, so the item is rebound.
    if (getDeleteOnClicked() != null ? !getDeleteOnClicked().equals(that.getDeleteOnClicked()) : that.getDeleteOnClicked() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the base hash with each property in the order equals checks them, so equal models hash
    // alike. The bind checks compare these values, so a property left out here could change
    // unnoticed.
    result = 28629151 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getUserGroup() != null ? getUserGroup().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getDeleteOnClicked() != null ? getDeleteOnClicked().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every property except deleteOnClicked, then appends the base model's text.
    return "LeaveUnlockPersonItemModel_{"
        + "user=" + getUser()
        + ", userGroup=" + getUserGroup()
        + ", showDivider=" + getShowDivider()
        + ", editAble=" + getEditAble()
        + ", layoutBg=" + getLayoutBg()
        + "}"
        + super.toString();
  }
}
