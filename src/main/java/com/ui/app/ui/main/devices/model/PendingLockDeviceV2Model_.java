/*
 * Epoxy list model for a scanned lock that is still pending, layered on PendingLockDeviceV2Model
 * with chainable setters, debug validation and value-based equality. Every setter calls onMutation
 * and then writes the value into the superclass, so changes to a model already handed to a
 * controller are reported. After addTo has registered the model, the pre-bind and post-bind hooks
 * compare its state with the state recorded at add time. That comparison goes through hashCode,
 * which is why equals and hashCode both cover device, showDivider, clickListener and layoutBg.
 */
package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.hotel.ScanResultLock;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PendingLockDeviceV2Model_ extends PendingLockDeviceV2Model
    implements GeneratedModel<ViewBindingHolder>, PendingLockDeviceV2ModelBuilder {

  public PendingLockDeviceV2Model_() {
    super();
  }

  @Override
  public PendingLockDeviceV2ModelBuilder id_3(CharSequence arg0) {
    // Routes the builder-typed id call to id_4, which returns the concrete type for further
    // chaining.
    return id_4(arg0);
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // The model is added before validation is set up, so the recorded state belongs to a model the
    // controller already holds.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBinding,
      final int position) {
    // This catches a setter called after addTo but before the row is bound.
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
  public PendingLockDeviceV2Model_ device(ScanResultLock device) {
    onMutation();
    // The order matters: onMutation must see the model before the new ScanResultLock replaces the
    // old one.
    super.setDevice(device);
    return this;
  }

  @Override
  public PendingLockDeviceV2Model_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public PendingLockDeviceV2Model_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public PendingLockDeviceV2Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public PendingLockDeviceV2Model_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  public PendingLockDeviceV2Model_ id_4(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PendingLockDeviceV2Model_)) {
      return false;
    }
    // Superclass state must match before the four fields here are compared.
    if (!super.equals(o)) {
      return false;
    }
    PendingLockDeviceV2Model_ that = (PendingLockDeviceV2Model_) o;
    // The device comparison is null-safe: two null devices count as equal, while null against
    // non-null does not.
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    // A fresh listener object on each build makes the models unequal, which forces a rebind of the
    // row.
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
    // Because the first term is added without a multiply, the result equals super·31^8 +
    // device·31^3 + showDivider·31^2 + clickListener·31 + layoutBg under int wrap-around. With a
    // device hash of 5 and everything else null or false, that is super·31^8 + 5·29791.
    result = result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after the closing brace, so the id and other base state show
    // at the end.
    return "PendingLockDeviceV2Model_{" +
        "device=" + getDevice() +
        ", showDivider=" + getShowDivider() +
        ", clickListener=" + getClickListener() +
        ", layoutBg=" + getLayoutBg() +
        "}" + super.toString();
  }
}
