/*
 * Concrete Epoxy model for a paired-device row that adds chainable setters, mutation checks and
 * value equality on top of PairedDeviceItemModel. Each setter calls onMutation and then writes
 * through the parent's setter. addTo registers the model with debug validation, and the bind hooks
 * check that no field changed after adding or during binding. equals and hashCode let the
 * controller's diffing decide whether a rebuilt row differs from the bound one.
 */
package com.ui.access.ui.pair.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PairedDeviceItemModel_ extends PairedDeviceItemModel implements GeneratedModel<ViewBindingHolder>, PairedDeviceItemModelBuilder {
  @Override
  public PairedDeviceItemModelBuilder id_3(CharSequence id) {
    // Delegates to id_4 so the builder-interface call sets the same base id and returns this
    // concrete model.
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // handlePreBind and handlePostBind later compare the model against its state as it was added
    // here.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Raises an error if a setter ran between adding and binding, since the bound view would then
    // not match what the controller diffed.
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
  public PairedDeviceItemModel_ checked(boolean checked) {
    // Called before the write so that a change to a model already added to a controller is caught;
    // every other setter follows the same order.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ confirmedByTestWiring(boolean confirmedByTestWiring) {
    onMutation();
    super.setConfirmedByTestWiring(confirmedByTestWiring);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ portName(String portName) {
    onMutation();
    super.setPortName(portName);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ locateClickListener(View.OnClickListener locateClickListener) {
    onMutation();
    super.setLocateClickListener(locateClickListener);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ checkedChangeListener(
      OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public PairedDeviceItemModel_ id(long id) {
    // Overridden only to narrow the return type for chaining.
    super.id(id);
    return this;
  }

  public PairedDeviceItemModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PairedDeviceItemModel_)) return false;
    if (!super.equals(o)) return false;
    PairedDeviceItemModel_ that = (PairedDeviceItemModel_) o;
    // Fields are compared in the same order that hashCode combines them, and a difference in any
    // one makes the controller treat the row as changed.
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getConfirmedByTestWiring() != that.getConfirmedByTestWiring()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (getPortName() != null ? !getPortName().equals(that.getPortName()) : that.getPortName() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    // locateClickListener is compared with its own equals, so a new listener object that does not
    // override equals makes the row differ on every rebuild.
    if (getLocateClickListener() != null ? !getLocateClickListener().equals(that.getLocateClickListener()) : that.getLocateClickListener() != null) {
      return false;
    }
    // checkedChangeListener counts only as present or absent: replacing one non-null listener with
    // another leaves the models equal, so that change alone triggers no rebind.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent hash; the listener terms at the end mirror equals, so models that are
    // equal under equals also hash the same.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getConfirmedByTestWiring() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getPortName() != null ? getPortName().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getLocateClickListener() != null ? getLocateClickListener().hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PairedDeviceItemModel_{" +
        "checked=" + getChecked() +
        ", confirmedByTestWiring=" + getConfirmedByTestWiring() +
        ", layoutBg=" + getLayoutBg() +
        ", device=" + getDevice() +
        ", portName=" + getPortName() +
        ", showDivider=" + getShowDivider() +
        ", locateClickListener=" + getLocateClickListener() +
        ", checkedChangeListener=" + getCheckedChangeListener() +
        "}" + super.toString();
  }
}
