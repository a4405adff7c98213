/*
 * Adds chainable setters and state checks on top of PushNotificationsModel. check and
 * pushNotificationClicked call onMutation before writing through the parent's setters, and addTo
 * registers the model with debug validation. handlePreBind and handlePostBind then report an error
 * if the model's state differs from what it was when the model was added. equals and hashCode
 * combine the parent's result with check and the callback.
 */
package com.ui.systemlog.ui.v2.notification.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PushNotificationsModel_ extends PushNotificationsModel implements GeneratedModel<ViewBindingHolder>, PushNotificationsModelBuilder {
  @Override
  public PushNotificationsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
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
  public PushNotificationsModel_ check(boolean check) {
    // onMutation runs before the field is written, so the mutation check sees the change first.
    onMutation();
    super.setCheck(check);
    return this;
  }

  @Override
  public PushNotificationsModel_ pushNotificationClicked(
      Function1<? super Boolean, Unit> pushNotificationClicked) {
    onMutation();
    super.setPushNotificationClicked(pushNotificationClicked);
    return this;
  }

  @Override
  public PushNotificationsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PushNotificationsModel_)) return false;
    if (!super.equals(o)) return false;
    PushNotificationsModel_ that = (PushNotificationsModel_) o;
    if (getCheck() != that.getCheck()) {
      return false;
    }
    // The callback is compared with equals, so handing over a different callback object counts as
    // a changed model even when it behaves the same.
    if (getPushNotificationClicked() != null
        ? !getPushNotificationClicked().equals(that.getPushNotificationClicked())
        : that.getPushNotificationClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 28629151 * _result + (getCheck() ? 1 : 0);
    // A null callback contributes 0, which matches equals treating two null callbacks as equal.
    _result = 31 * _result + (getPushNotificationClicked() != null ? getPushNotificationClicked().hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only check is printed; the callback is left out, so two models whose callbacks differ can
    // print the same text.
    return "PushNotificationsModel_{"
        + "check=" + getCheck()
        + "}"
        + super.toString();
  }
}
