/*
 * Implements DoorConnectDeviceItemModelBuilder on top of DoorConnectDeviceItemModel, so a
 * controller can set a row's callback, UniFi device, door name and gate flag in one chain. Each
 * setter calls onMutation before writing. addTo registers the model for debug validation, and both
 * bind hooks verify that the state recorded when the model was added still holds. equals, hashCode
 * and toString cover all four properties on top of the base model's values.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.UniFiDevice;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DoorConnectDeviceItemModel_ extends DoorConnectDeviceItemModel implements GeneratedModel<ViewBindingHolder>, DoorConnectDeviceItemModelBuilder {
   @Override
   public DoorConnectDeviceItemModelBuilder id_3(CharSequence key) {
      // Satisfies the builder's id_3 by forwarding to id_4, which sets the CharSequence key and
      // returns this concrete type.
      return id_4(key);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Registers the model with debug validation right after the base addTo, giving the bind
      // hooks their reference state.
      addWithDebugValidation(controller);
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
       final int position) {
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
   public DoorConnectDeviceItemModel_ callback(DoorConnectDeviceItemModel.Callback callback) {
      // onMutation precedes the write so a change after adding is reported instead of slipping
      // past the diff.
      onMutation();
      super.setCallback(callback);
      return this;
   }

   @Override
   public DoorConnectDeviceItemModel_ device(UniFiDevice device) {
      onMutation();
      super.setDevice(device);
      return this;
   }

   // The camera detail's paired-device row sets gateType; the model declares it beside doorName.
   public DoorConnectDeviceItemModel_ gateType(boolean gateType) {
      // This setter is not declared on DoorConnectDeviceItemModelBuilder, so callers holding only
      // the builder type cannot reach it and need this concrete class.
      onMutation();
      super.setGateType(gateType);
      return this;
   }

   @Override
   public DoorConnectDeviceItemModel_ doorName(String doorName) {
      onMutation();
      super.setDoorName(doorName);
      return this;
   }

   @Override
   public DoorConnectDeviceItemModel_ id(long id) {
      super.id(id);
      return this;
   }

   public DoorConnectDeviceItemModel_ id_4(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof DoorConnectDeviceItemModel_)) return false;
      if (!super.equals(o)) return false;

      DoorConnectDeviceItemModel_ that = (DoorConnectDeviceItemModel_) o;

      // Reference properties are compared null-safely; a pair of nulls is equal, and null against
      // a value is not.
      if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) return false;
      if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
      if (getDoorName() != null ? !getDoorName().equals(that.getDoorName()) : that.getDoorName() != null) return false;
      // The gate flag is compared last, and its result is returned directly once the three
      // null-safe checks above have passed.
      return getGateType() == that.getGateType();
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 28629151 * result + (getCallback() != null ? getCallback().hashCode() : 0);
      result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
      result = 31 * result + (getDoorName() != null ? getDoorName().hashCode() : 0);
      // Two models that differ only in gateType still hash differently, because the flag adds 1 or
      // 0 at this final step.
      result = 31 * result + (getGateType() ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return "DoorConnectDeviceItemModel_{" +
          "callback=" + getCallback() +
          ", device=" + getDevice() +
          ", doorName=" + getDoorName() +
          ", gateType=" + getGateType() +
          "}" + super.toString();
   }
}
