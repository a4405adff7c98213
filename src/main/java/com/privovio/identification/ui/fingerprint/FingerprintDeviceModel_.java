/*
 * Adds chainable setters and value semantics to FingerprintDeviceModel for an Epoxy list. Each
 * setter calls onMutation before writing, so Epoxy can reject edits made after the model is added.
 * addTo records the model's hash, and the pre-bind and post-bind hooks compare it with the current
 * one. equals and hashCode therefore decide what counts as a change: the device, the enabled flag,
 * the layout background and the divider by value, and the two click listeners only by whether they
 * are set.
 */
package com.privovio.identification.ui.fingerprint;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.fingerprint.FingerprintDevice;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FingerprintDeviceModel_ extends FingerprintDeviceModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBinding,
      final int position) {
    // Fails with this message if the hash now differs from the one recorded in addTo, which
    // catches edits made between adding and binding.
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

  public FingerprintDeviceModel_ fingerprintDevice(FingerprintDevice fingerprintDevice) {
    // onMutation comes first so a forbidden change is caught before the field is written.
    onMutation();
    super.setFingerprintDevice(fingerprintDevice);
    return this;
  }

  public FingerprintDeviceModel_ locateClickListener(Function0<Unit> locateClickListener) {
    onMutation();
    super.setLocateClickListener(locateClickListener);
    return this;
  }

  public FingerprintDeviceModel_ itemClickListener(Function0<Unit> itemClickListener) {
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  public FingerprintDeviceModel_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public FingerprintDeviceModel_ id(long id) {
    // These overrides only narrow the return type, so id can be chained with the setters above.
    super.id(id);
    return this;
  }

  @Override
  public FingerprintDeviceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FingerprintDeviceModel_)) return false;
    if (!super.equals(o)) return false;
    FingerprintDeviceModel_ that = (FingerprintDeviceModel_) o;
    if (getFingerprintDevice() != null ? !getFingerprintDevice().equals(that.getFingerprintDevice())
        : that.getFingerprintDevice() != null) {
      return false;
    }
    // Listeners are compared only by presence. Swapping one non-null lambda for another leaves the
    // models equal, so Epoxy does not treat the swap as a change.
    if ((getLocateClickListener() == null) != (that.getLocateClickListener() == null)) {
      return false;
    }
    if ((getItemClickListener() == null) != (that.getItemClickListener() == null)) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider())
        : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 31^4: the base hash is scaled by 31^5 in total before the first field is added
    int result = super.hashCode() * 923521;
    result = 31 * result + (getFingerprintDevice() != null ? getFingerprintDevice().hashCode() : 0);
    // Example: a set listener adds 1 and a null one adds 0, matching the presence-only test in
    // equals.
    result = 31 * result + (getLocateClickListener() != null ? 1 : 0);
    result = 31 * result + (getItemClickListener() != null ? 1 : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's own description follows the closing
    // brace.
    return "FingerprintDeviceModel_{"
        + "fingerprintDevice=" + getFingerprintDevice()
        + ", enabled=" + getEnabled()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
