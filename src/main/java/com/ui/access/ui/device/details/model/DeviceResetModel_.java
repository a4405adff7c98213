/*
 * Wraps DeviceResetModel as an Epoxy row model that holds one Device and exposes a chainable
 * device setter through DeviceResetModelBuilder. Once addTo has placed the model in a controller
 * with debug validation, the pre- and post-bind hooks check that its state has not moved since
 * then. equals, hashCode and toString fold the device into the base model's values so rows can be
 * diffed.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DeviceResetModel_ extends DeviceResetModel implements GeneratedModel<ViewBindingHolder>, DeviceResetModelBuilder {
   @Override
   public DeviceResetModelBuilder id_3(CharSequence key) {
      // The builder-facing id_3 forwards to id_4, so both routes set the same CharSequence key on
      // the base model.
      return id_4(key);
   }

   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Runs after the base addTo so the state that the bind-time checks compare against is taken
      // from the model as added.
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
   public DeviceResetModel_ device(Device device) {
      // onMutation runs before the write so Epoxy can reject a change made after the model is
      // already in a controller.
      onMutation();
      super.setDevice(device);
      return this;
   }

   @Override
   public DeviceResetModel_ id(long id) {
      super.id(id);
      return this;
   }

   public DeviceResetModel_ id_4(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof DeviceResetModel_)) return false;
      if (!super.equals(o)) return false;

      DeviceResetModel_ that = (DeviceResetModel_) o;

      // Null-safe comparison: two null devices count as equal, while one null and one non-null do
      // not.
      if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // The base hash is scaled by this fixed constant and a null device adds 0, so with base hash
      // 1 and no device the result is 28629151; int overflow simply wraps.
      result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "DeviceResetModel_{" +
          "device=" + getDevice() +
          "}" + super.toString();
   }
}
