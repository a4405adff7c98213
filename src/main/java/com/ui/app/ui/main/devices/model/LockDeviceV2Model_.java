/*
 * Epoxy list model for an adopted lock device row that adds chainable setters, debug validation
 * and value-based equality on top of LockDeviceV2Model. Each setter reports the change through
 * onMutation and then stores the value in the superclass. addTo registers the model with its
 * validation, and the pre-bind and post-bind hooks then check that the model has not changed
 * since. Those checks compare state through hashCode, so equals, hashCode and toString cover the
 * same four values: device, showDivider, clickListener and layoutBg.
 */
package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.hotel.AdoptedLockDevice;
import com.privovio.library.epoxy.ViewBindingHolder;

public class LockDeviceV2Model_ extends LockDeviceV2Model
    implements GeneratedModel<ViewBindingHolder>, LockDeviceV2ModelBuilder {

  public LockDeviceV2Model_() {
    super();
  }

  @Override
  public LockDeviceV2ModelBuilder id_3(CharSequence arg0) {
    // The CharSequence id goes through id_4, so the builder-typed call and the concrete-typed call
    // share one path into the superclass id.
    return id_4(arg0);
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Registration comes first so that the validation has a model that already belongs to the
    // controller when it records the state.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBinding,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public LockDeviceV2Model_ device(AdoptedLockDevice device) {
    // onMutation runs before the value is stored, so a change made after the model was added to a
    // controller is caught while the old state is still in place.
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public LockDeviceV2Model_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public LockDeviceV2Model_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public LockDeviceV2Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public LockDeviceV2Model_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  public LockDeviceV2Model_ id_4(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Any other class is never equal, even one with the same four fields.
    if (!(o instanceof LockDeviceV2Model_)) {
      return false;
    }
    // State held by the superclass chain must match before any field below is compared.
    if (!super.equals(o)) {
      return false;
    }
    LockDeviceV2Model_ that = (LockDeviceV2Model_) o;
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    // Listeners are compared with equals, so a lambda created anew on every build makes the models
    // unequal and the row is bound again.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener())
        : that.getClickListener() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The first field is added without a multiply, so the total is super·31^8 + device·31^3 +
    // showDivider·31^2 + clickListener·31 + layoutBg, wrapping on int overflow. For example, a
    // null device, a false divider and a null listener and background leave just
    // super.hashCode()·31^8.
    result = result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Meant for debugging; the listener is printed through its own toString.
    return "LockDeviceV2Model_{" +
        "device=" + getDevice() +
        ", showDivider=" + getShowDivider() +
        ", clickListener=" + getClickListener() +
        ", layoutBg=" + getLayoutBg() +
        "}" + super.toString();
  }
}
