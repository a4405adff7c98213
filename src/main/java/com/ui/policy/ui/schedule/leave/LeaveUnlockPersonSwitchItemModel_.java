/*
 * Epoxy model for a person switch item that adds builder setters, equality, hashing and bind-time
 * checks to LeaveUnlockPersonSwitchItemModel. The four property setters go through superclass
 * setters, while the two listeners are written straight to inherited fields; all six call
 * onMutation first and return this. addTo records the model's state, and the pre- and post-bind
 * hooks verify it is unchanged using the hashCode that folds in every property.
 */
package com.ui.policy.ui.schedule.leave;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LeaveUnlockPersonSwitchItemModel_ extends LeaveUnlockPersonSwitchItemModel implements GeneratedModel<ViewBindingHolder>, LeaveUnlockPersonSwitchItemModelBuilder {
  @Override
  public LeaveUnlockPersonSwitchItemModelBuilder id_3(CharSequence key) {
    // Routes the CharSequence id through id_4.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Order matters: the model is added first, then its state is captured for the checks in the
    // bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Raises an error with this message when the state captured at addTo no longer matches,
    // meaning a setter ran after the model was added.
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
  public LeaveUnlockPersonSwitchItemModel_ firstPersonIn(boolean firstPersonIn) {
    onMutation();
    super.setFirstPersonIn(firstPersonIn);
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble);
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ checkedChangeListener(
      Function1<? super Boolean, Unit> checkedChangeListener) {
    onMutation();
    // Stored without a superclass setter, but onMutation still runs first, so the listener counts
    // as model state like any other property.
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ tipListener(Function0<Unit> tipListener) {
    onMutation();
    this.tipListener = tipListener;
    return this;
  }

  @Override
  public LeaveUnlockPersonSwitchItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public LeaveUnlockPersonSwitchItemModel_ id_4(CharSequence id) {
    // Reaches EpoxyModel.id(CharSequence) and returns the subtype for chaining.
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LeaveUnlockPersonSwitchItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LeaveUnlockPersonSwitchItemModel_ that = (LeaveUnlockPersonSwitchItemModel_) o;
    if (getFirstPersonIn() != that.getFirstPersonIn()) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // Listeners compare by their own equals. A fresh listener object that keeps Object's identity
    // equality makes the models differ on each build.
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) {
      return false;
    }
    if (tipListener != null ? !tipListener.equals(that.tipListener) : that.tipListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds each property into the hash in the same order as equals, so the bind checks see any
    // changed property, listeners included.
    result = 28629151 * result + (getFirstPersonIn() ? 1 : 0);
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (tipListener != null ? tipListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both listeners are left out of the text; only the flags, the background and the base model's
    // string appear.
    return "LeaveUnlockPersonSwitchItemModel_{"
        + "firstPersonIn=" + getFirstPersonIn()
        + ", editAble=" + getEditAble()
        + ", showDivider=" + getShowDivider()
        + ", layoutBg=" + getLayoutBg()
        + "}"
        + super.toString();
  }
}
