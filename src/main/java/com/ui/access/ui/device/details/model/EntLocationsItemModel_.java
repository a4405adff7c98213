/*
 * Configures an EntLocationsItemModel row through chainable setters that each call onMutation
 * first. A row takes a device, its extension extras, a list of linked protect-device info, a door
 * resource int, a port map and a callback. The model is registered for debug validation in addTo
 * and re-checked before and after bind, so a setter called after adding is caught. equals and
 * hashCode combine the six set values with the inherited layoutBg and showDivider. The list and
 * map are compared with their own equals, which for standard List and Map means contents.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceExtensionsExtras;
import com.privovio.data.models.device.ProtectDeviceInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

import java.util.List;
import java.util.Map;

public class EntLocationsItemModel_ extends EntLocationsItemModel implements GeneratedModel<ViewBindingHolder> {
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Called after the base addTo so the state checked at bind time reflects the model as added.
      addWithDebugValidation(controller);
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
       final int position) {
      // Fires before binding; a changed state here means a setter ran after the model entered the
      // controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

   @Override
   public void handlePostBind(final ViewBindingHolder object, int position) {
      // Fires after binding and catches writes made during bind.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(ViewBindingHolder object) {
      super.unbind(object);
   }

   public EntLocationsItemModel_ callback(EntLocationsItemModel.Callback callback) {
      onMutation();
      // Like every setter here, it calls onMutation before delegating, so it cannot be used on a
      // model that is already added.
      super.setCallback(callback);
      return this;
   }

   public EntLocationsItemModel_ deviceExtensionsExtra(DeviceExtensionsExtras deviceExtensionsExtra) {
      onMutation();
      super.setDeviceExtensionsExtra(deviceExtensionsExtra);
      return this;
   }

   public EntLocationsItemModel_ device(Device device) {
      onMutation();
      super.setDevice(device);
      return this;
   }

   public EntLocationsItemModel_ protectDevices(List<ProtectDeviceInfo> protectDevices) {
      onMutation();
      // Equality later uses the list's own equals, so a different list with the same entries in
      // the same order leaves the model equal.
      super.setProtectDevices(protectDevices);
      return this;
   }

   public EntLocationsItemModel_ doorRes(int doorRes) {
      onMutation();
      // doorRes is a primitive int, so it cannot be null and is compared and hashed by value.
      super.setDoorRes(doorRes);
      return this;
   }

   public EntLocationsItemModel_ portMap(Map<String, Integer> portMap) {
      onMutation();
      // The port map maps String keys to Integer values and is compared by its own equals when
      // diffing.
      super.setPortMap(portMap);
      return this;
   }

   @Override
   public EntLocationsItemModel_ id(long id) {
      super.id(id);
      return this;
   }

   public EntLocationsItemModel_ id_3(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof EntLocationsItemModel_)) return false;
      if (!super.equals(o)) return false;

      EntLocationsItemModel_ that = (EntLocationsItemModel_) o;

      // Each reference property is compared null-safely; two nulls match, and null against a value
      // does not.
      if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) return false;
      if (getDeviceExtensionsExtra() != null ? !getDeviceExtensionsExtra().equals(that.getDeviceExtensionsExtra()) : that.getDeviceExtensionsExtra() != null) return false;
      if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
      // An empty list and a null list are treated as different.
      if (getProtectDevices() != null ? !getProtectDevices().equals(that.getProtectDevices()) : that.getProtectDevices() != null) return false;
      if (getDoorRes() != that.getDoorRes()) return false;
      // An empty map and a null map are likewise treated as different.
      if (getPortMap() != null ? !getPortMap().equals(that.getPortMap()) : that.getPortMap() != null) return false;
      // layoutBg and showDivider come from inherited getters that this class never sets, yet they
      // still decide equality.
      if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
      if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 28629151 * result + (getCallback() != null ? getCallback().hashCode() : 0);
      result = 31 * result + (getDeviceExtensionsExtra() != null ? getDeviceExtensionsExtra().hashCode() : 0);
      result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
      result = 31 * result + (getProtectDevices() != null ? getProtectDevices().hashCode() : 0);
      // doorRes is added as a raw int, so doorRes 7 with running value r gives 31*r+7, and a value
      // of 0 contributes nothing at this step.
      result = 31 * result + getDoorRes();
      result = 31 * result + (getPortMap() != null ? getPortMap().hashCode() : 0);
      result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
      result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "EntLocationsItemModel_{" +
          "callback=" + getCallback() +
          ", deviceExtensionsExtra=" + getDeviceExtensionsExtra() +
          ", device=" + getDevice() +
          ", protectDevices=" + getProtectDevices() +
          ", doorRes=" + getDoorRes() +
          ", portMap=" + getPortMap() +
          ", layoutBg=" + getLayoutBg() +
          ", showDivider=" + getShowDivider() +
          "}" + super.toString();
   }
}
