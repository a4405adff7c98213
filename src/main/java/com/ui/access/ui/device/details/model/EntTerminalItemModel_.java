/*
 * Generated Epoxy model that extends EntTerminalItemModel and adds chained setters for the
 * selected port, its callback, a click listener, wire configs, the device and the line-view flag.
 * Each setter reports the change through onMutation and then stores the value through the
 * superclass setter. addTo records the model's state for debug validation, and the pre-bind and
 * post-bind hooks check that this state has not changed since. Epoxy's diffing uses equals and
 * hashCode to decide whether a row must be rebound.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsPort;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceConfig;
import com.privovio.library.epoxy.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class EntTerminalItemModel_ extends EntTerminalItemModel implements GeneratedModel<ViewBindingHolder>, EntTerminalItemModelBuilder {
  @Override
  public EntTerminalItemModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the model is added and records its state at that moment, which
    // validateStateHasNotChangedSinceAdded checks against in the bind hooks below.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    // Fails with this message if any field changed after addTo, because the diff was computed from
    // the state recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    // Runs the same check after binding, so it catches changes made by the bind code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder viewBindingHolder) {
    super.unbind(viewBindingHolder);
  }

  @Override
  public EntTerminalItemModel_ selectPort(EntTerminalsPort selectPort) {
    // onMutation lets Epoxy flag a change to a model that has already been added; every setter
    // below follows the same order and returns this so calls can be chained.
    onMutation();
    super.setSelectPort(selectPort);
    return this;
  }

  @Override
  public EntTerminalItemModel_ selectPortCallback(Function1<? super EntTerminalsPort, Unit> selectPortCallback) {
    onMutation();
    super.setSelectPortCallback(selectPortCallback);
    return this;
  }

  public EntTerminalItemModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public EntTerminalItemModel_ wireConfigs(List<DeviceConfig> wireConfigs) {
    onMutation();
    super.setWireConfigs(wireConfigs);
    return this;
  }

  @Override
  public EntTerminalItemModel_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  @Override
  public EntTerminalItemModel_ showLineView(boolean showLineView) {
    onMutation();
    super.setShowLineView(showLineView);
    return this;
  }

  @Override
  public EntTerminalItemModel_ id(long id) {
    // Unlike the field setters, this sets only the id and does not call onMutation here.
    super.id(id);
    return this;
  }

  public EntTerminalItemModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof test requires the generated subclass, so a plain EntTerminalItemModel never
    // equals this model.
    if (!(o instanceof EntTerminalItemModel_)) return false;
    if (!super.equals(o)) return false;
    EntTerminalItemModel_ that = (EntTerminalItemModel_) o;
    // Each reference field follows the same pattern: a null on only one side makes the models
    // unequal, two nulls count as equal, and otherwise the field's own equals decides. For
    // function fields, a lambda that does not override equals only equals itself.
    if ((getSelectPort() == null) != (that.getSelectPort() == null)) {
      return false;
    }
    if (getSelectPort() != null && !getSelectPort().equals(that.getSelectPort())) {
      return false;
    }
    if ((getSelectPortCallback() == null) != (that.getSelectPortCallback() == null)) {
      return false;
    }
    if (getSelectPortCallback() != null && !getSelectPortCallback().equals(that.getSelectPortCallback())) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getClickListener() != null && !getClickListener().equals(that.getClickListener())) {
      return false;
    }
    if ((getWireConfigs() == null) != (that.getWireConfigs() == null)) {
      return false;
    }
    if (getWireConfigs() != null && !getWireConfigs().equals(that.getWireConfigs())) {
      return false;
    }
    if ((getDevice() == null) != (that.getDevice() == null)) {
      return false;
    }
    if (getDevice() != null && !getDevice().equals(that.getDevice())) {
      return false;
    }
    if (getShowLineView() != that.getShowLineView()) {
      return false;
    }
    // selectUahPort and its callback have no setter in this class, but their values, read through
    // superclass getters, still take part in equality and hashing.
    if ((getSelectUahPort() == null) != (that.getSelectUahPort() == null)) {
      return false;
    }
    if (getSelectUahPort() != null && !getSelectUahPort().equals(that.getSelectUahPort())) {
      return false;
    }
    if ((getSelectUahPortCallback() == null) != (that.getSelectUahPortCallback() == null)) {
      return false;
    }
    if (getSelectUahPortCallback() != null ? !getSelectUahPortCallback().equals(that.getSelectUahPortCallback()) : that.getSelectUahPortCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field in the same order that equals checks
    // them. A null adds 0 and showLineView adds 1 or 0, so models that are equal always hash
    // alike.
    int result = super.hashCode();
    result = 28629151 * result + (getSelectPort() != null ? getSelectPort().hashCode() : 0);
    result = 31 * result + (getSelectPortCallback() != null ? getSelectPortCallback().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getWireConfigs() != null ? getWireConfigs().hashCode() : 0);
    result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getShowLineView() ? 1 : 0);
    result = 31 * result + (getSelectUahPort() != null ? getSelectUahPort().hashCode() : 0);
    result = 31 * result + (getSelectUahPortCallback() != null ? getSelectUahPortCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data fields are printed; the callbacks and click listener are left out of the text.
    return "EntTerminalItemModel_{" +
        "selectPort=" + getSelectPort() +
        ", wireConfigs=" + getWireConfigs() +
        ", device=" + getDevice() +
        ", showLineView=" + getShowLineView() +
        ", selectUahPort=" + getSelectUahPort() +
        "}" + super.toString();
  }
}
