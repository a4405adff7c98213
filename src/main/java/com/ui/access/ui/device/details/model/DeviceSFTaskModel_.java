/*
 * Backs the DeviceSFTaskModel row with chainable setters for its task info, its downloading and
 * export-blocked flags and its callback, and each setter calls onMutation before delegating to the
 * base setter. addTo records the model with debug validation. The pre- and post-bind hooks then
 * check that nothing changed between adding and binding, or during bind itself. equals and
 * hashCode cover the four set properties plus the inherited layoutBg and showDivider values, which
 * have no setters here, so a change to any of the six makes the row differ.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.DeviceSFTaskInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DeviceSFTaskModel_ extends DeviceSFTaskModel implements GeneratedModel<ViewBindingHolder> {
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
       final int position) {
      // Fires before binding; a differing state here means a setter ran after the model was handed
      // to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

   @Override
   public void handlePostBind(final ViewBindingHolder object, int position) {
      // Fires after binding and catches writes made by the bind code itself.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(ViewBindingHolder object) {
      super.unbind(object);
   }

   public DeviceSFTaskModel_ deviceSFTaskInfo(DeviceSFTaskInfo deviceSFTaskInfo) {
      // Every setter here calls onMutation first, so changing any property of an added model is
      // rejected rather than silently altering the row.
      onMutation();
      super.setDeviceSFTaskInfo(deviceSFTaskInfo);
      return this;
   }

   public DeviceSFTaskModel_ downloading(boolean downloading) {
      onMutation();
      super.setDownloading(downloading);
      return this;
   }

   public DeviceSFTaskModel_ exportSFBlocked(boolean exportSFBlocked) {
      onMutation();
      super.setExportSFBlocked(exportSFBlocked);
      return this;
   }

   public DeviceSFTaskModel_ callback(DeviceSFTaskModel.Callback callback) {
      onMutation();
      super.setCallback(callback);
      return this;
   }

   @Override
   public DeviceSFTaskModel_ id(long id) {
      super.id(id);
      return this;
   }

   /**
    * Sets the key-based id and returns the concrete type directly, since this class implements no
    * builder interface.
    */
   public DeviceSFTaskModel_ id_3(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof DeviceSFTaskModel_)) return false;
      if (!super.equals(o)) return false;

      DeviceSFTaskModel_ that = (DeviceSFTaskModel_) o;

      // Null-safe comparison: two null task infos are equal, and null against non-null is not.
      if (getDeviceSFTaskInfo() != null ? !getDeviceSFTaskInfo().equals(that.getDeviceSFTaskInfo()) : that.getDeviceSFTaskInfo() != null) return false;
      if (getDownloading() != that.getDownloading()) return false;
      if (getExportSFBlocked() != that.getExportSFBlocked()) return false;
      // The callback takes part in equality, so if its class keeps the default identity equals, a
      // new callback instance makes the model differ even when all data matches.
      if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) return false;
      // layoutBg and showDivider come from inherited getters and are compared even though this
      // class never sets them.
      if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
      if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 28629151 * result + (getDeviceSFTaskInfo() != null ? getDeviceSFTaskInfo().hashCode() : 0);
      // Each boolean folds in as 1 or 0; for example, downloading true with running value r gives
      // 31*r+1 at this step.
      result = 31 * result + (getDownloading() ? 1 : 0);
      result = 31 * result + (getExportSFBlocked() ? 1 : 0);
      result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
      result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
      result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "DeviceSFTaskModel_{" +
          "deviceSFTaskInfo=" + getDeviceSFTaskInfo() +
          ", downloading=" + getDownloading() +
          ", exportSFBlocked=" + getExportSFBlocked() +
          ", callback=" + getCallback() +
          ", layoutBg=" + getLayoutBg() +
          ", showDivider=" + getShowDivider() +
          "}" + super.toString();
   }
}
