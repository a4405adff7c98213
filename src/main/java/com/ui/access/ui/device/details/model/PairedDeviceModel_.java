/*
 * Adds chainable setters and value-based comparison to the paired-device row model for an Epoxy
 * controller. addTo records the state, and the pre-bind and post-bind hooks require that state to
 * stay unchanged. Every setter except the id overloads calls onMutation before storing its value
 * through the base setter. equals and hashCode depend on the equals and hashCode of Device,
 * ProtectDeviceInfo and DeviceExtensionsExtras, so a change those types do not report through
 * their own equality does not make the row unequal.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceExtensionsExtras;
import com.privovio.data.models.device.ProtectDeviceInfo;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PairedDeviceModel_ extends PairedDeviceModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state only after the base addTo has run, so the later bind checks compare
    // against the state of the model once added.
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

  public PairedDeviceModel_ device(Device device) {
    // Each setter flags the mutation first, so setting any field on a model that has already been
    // added to a controller is caught before the value is stored.
    onMutation();
    super.setDevice(device);
    return this;
  }

  public PairedDeviceModel_ protectDeviceInfo(ProtectDeviceInfo protectDeviceInfo) {
    onMutation();
    super.setProtectDeviceInfo(protectDeviceInfo);
    return this;
  }

  public PairedDeviceModel_ title1(String title1) {
    onMutation();
    super.setTitle1(title1);
    return this;
  }

  public PairedDeviceModel_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public PairedDeviceModel_ title1Tip(String title1Tip) {
    onMutation();
    super.setTitle1Tip(title1Tip);
    return this;
  }

  public PairedDeviceModel_ title2(String title2) {
    onMutation();
    super.setTitle2(title2);
    return this;
  }

  public PairedDeviceModel_ statusIconRes(int statusIconRes) {
    // statusIconRes and lastIconRes are plain ints, compared directly and added raw into the hash,
    // so 0 is handled like any other value.
    onMutation();
    super.setStatusIconRes(statusIconRes);
    return this;
  }

  public PairedDeviceModel_ lastIconRes(int lastIconRes) {
    onMutation();
    super.setLastIconRes(lastIconRes);
    return this;
  }

  /**
   * Both listeners are compared with equals, not only by presence, so a new listener instance on
   * each build makes the models unequal unless its type defines equals, and the row is rebound.
   */
  public PairedDeviceModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  public PairedDeviceModel_ poeClickListener(View.OnClickListener poeClickListener) {
    onMutation();
    super.setPoeClickListener(poeClickListener);
    return this;
  }

  public PairedDeviceModel_ deviceExtensionsExtras(DeviceExtensionsExtras deviceExtensionsExtras) {
    onMutation();
    super.setDeviceExtensionsExtras(deviceExtensionsExtras);
    return this;
  }

  @Override
  public PairedDeviceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PairedDeviceModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PairedDeviceModel_)) return false;
    // The base-class check runs first, so a base-state mismatch returns false before the device or
    // any title is compared.
    if (!super.equals(o)) return false;
    PairedDeviceModel_ that = (PairedDeviceModel_) o;
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (getProtectDeviceInfo() != null ? !getProtectDeviceInfo().equals(that.getProtectDeviceInfo()) : that.getProtectDeviceInfo() != null) {
      return false;
    }
    if (getTitle1() != null ? !getTitle1().equals(that.getTitle1()) : that.getTitle1() != null) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getTitle1Tip() != null ? !getTitle1Tip().equals(that.getTitle1Tip()) : that.getTitle1Tip() != null) {
      return false;
    }
    if (getTitle2() != null ? !getTitle2().equals(that.getTitle2()) : that.getTitle2() != null) {
      return false;
    }
    if (getStatusIconRes() != that.getStatusIconRes()) {
      return false;
    }
    if (getLastIconRes() != that.getLastIconRes()) {
      return false;
    }
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
      return false;
    }
    if (getPoeClickListener() != null ? !getPoeClickListener().equals(that.getPoeClickListener()) : that.getPoeClickListener() != null) {
      return false;
    }
    if (getDeviceExtensionsExtras() != null ? !getDeviceExtensionsExtras().equals(that.getDeviceExtensionsExtras()) : that.getDeviceExtensionsExtras() != null) {
      return false;
    }
    // layoutBg and showDivider have no setter here but still take part in equality through the
    // base getters.
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The device hash is the first term and is multiplied by 31 twelve more times; for example,
    // flipping only editable to true raises the hash by 31 to the ninth power, modulo int
    // wraparound, because nine more steps follow it.
    int result = super.hashCode() * 28629151 + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getProtectDeviceInfo() != null ? getProtectDeviceInfo().hashCode() : 0);
    result = 31 * result + (getTitle1() != null ? getTitle1().hashCode() : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getTitle1Tip() != null ? getTitle1Tip().hashCode() : 0);
    result = 31 * result + (getTitle2() != null ? getTitle2().hashCode() : 0);
    result = 31 * result + getStatusIconRes();
    result = 31 * result + getLastIconRes();
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    result = 31 * result + (getPoeClickListener() != null ? getPoeClickListener().hashCode() : 0);
    result = 31 * result + (getDeviceExtensionsExtras() != null ? getDeviceExtensionsExtras().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every compared field, with the device, protect info and extras shown through their
    // own toString, then appends the base model's string.
    return "PairedDeviceModel_{"
        + "device=" + getDevice()
        + ", protectDeviceInfo=" + getProtectDeviceInfo()
        + ", title1=" + getTitle1()
        + ", editable=" + getEditable()
        + ", title1Tip=" + getTitle1Tip()
        + ", title2=" + getTitle2()
        + ", statusIconRes=" + getStatusIconRes()
        + ", lastIconRes=" + getLastIconRes()
        + ", itemClickListener=" + getItemClickListener()
        + ", poeClickListener=" + getPoeClickListener()
        + ", deviceExtensionsExtras=" + getDeviceExtensionsExtras()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
