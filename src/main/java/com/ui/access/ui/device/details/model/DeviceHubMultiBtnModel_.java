/*
 * Carries the state for one Epoxy list item built from a hub Device, its extension extras, door
 * lock statuses, flags and several callbacks, and guards that state once the item has been added.
 * Each chained setter calls onMutation, stores the value through the superclass setter and returns
 * this so calls can be strung together. addTo registers the model with a controller and records
 * its hash, and handlePreBind and handlePostBind later compare the current hash against that
 * record. equals and hashCode cover the same fields in the same order, which lets the list diff
 * decide when the item must be bound again.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.device.DeviceExtensionsExtras;
import com.privovio.data.models.device.DoorLockStatus;
import com.privovio.data.models.device.ManuallyControlAction;
import com.privovio.data.models.device.ManuallyControlValue;
import com.privovio.library.epoxy.ViewBindingHolder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceHubMultiBtnModel_ extends DeviceHubMultiBtnModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the controller and the hash at the moment of adding, after the model is in the
    // controller; later setter calls and both bind checks are measured against this baseline.
    addWithDebugValidation(controller);
  }

  /**
   * When debug validation is on and the hash no longer matches the one taken in addTo, this throws
   * with the given message, catching a setter call made between adding and binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Same check after binding, catching changes made inside the bind itself.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  /**
   * Every chained setter has this shape: onMutation runs first, so once the model is added and
   * validation is on the call fails before the field changes rather than after. The map is
   * compared by its own equals, so two maps with the same entries count as equal.
   */
  public DeviceHubMultiBtnModel_ doorBtnLockStatus(Map<ManuallyControlValue, DoorLockStatus> doorBtnLockStatus) {
    onMutation();
    super.setDoorBtnLockStatus(doorBtnLockStatus);
    return this;
  }

  public DeviceHubMultiBtnModel_ manuallyControlAction(ManuallyControlAction manuallyControlAction) {
    onMutation();
    super.setManuallyControlAction(manuallyControlAction);
    return this;
  }

  public DeviceHubMultiBtnModel_ multiBtnCallback(MultiBtnCallback multiBtnCallback) {
    onMutation();
    super.setMultiBtnCallback(multiBtnCallback);
    return this;
  }

  /**
   * The listener takes part in equals and hashCode, so a new function object on each build counts
   * as a change unless its equals says otherwise, and the item is bound again.
   */
  public DeviceHubMultiBtnModel_ clickListener(
      Function1<? super String, Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * doorState is a plain int, compared with != and added straight into the hash; no range check is
   * made here.
   */
  public DeviceHubMultiBtnModel_ doorState(int doorState) {
    onMutation();
    super.setDoorState(doorState);
    return this;
  }

  public DeviceHubMultiBtnModel_ doorLockRuleStatus(DoorLockStatus doorLockRuleStatus) {
    onMutation();
    super.setDoorLockRuleStatus(doorLockRuleStatus);
    return this;
  }

  public DeviceHubMultiBtnModel_ showChangePencil(boolean showChangePencil) {
    onMutation();
    super.setShowChangePencil(showChangePencil);
    return this;
  }

  public DeviceHubMultiBtnModel_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public DeviceHubMultiBtnModel_ callback(DeviceHubHeadModel.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  /**
   * A null thumbnailUrl is accepted: equals treats two nulls as equal and hashCode adds 0 for it.
   */
  public DeviceHubMultiBtnModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  public DeviceHubMultiBtnModel_ hubDevice(Device hubDevice) {
    onMutation();
    super.setHubDevice(hubDevice);
    return this;
  }

  public DeviceHubMultiBtnModel_ deviceExtensionsExtra(DeviceExtensionsExtras deviceExtensionsExtra) {
    onMutation();
    super.setDeviceExtensionsExtra(deviceExtensionsExtra);
    return this;
  }

  public DeviceHubMultiBtnModel_ hubGateHasNotDps(boolean hubGateHasNotDps) {
    onMutation();
    super.setHubGateHasNotDps(hubGateHasNotDps);
    return this;
  }

  public DeviceHubMultiBtnModel_ supportLockNowRuleType(boolean supportLockNowRuleType) {
    onMutation();
    super.setSupportLockNowRuleType(supportLockNowRuleType);
    return this;
  }

  public DeviceHubMultiBtnModel_ supportManuAction(boolean supportManuAction) {
    onMutation();
    super.setSupportManuAction(supportManuAction);
    return this;
  }

  /**
   * Ids do not pass through onMutation here; the superclass id method alone decides what an id
   * change after adding does.
   */
  @Override
  public DeviceHubMultiBtnModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Takes a text id; the superclass id(CharSequence) derives the numeric id from the text, so
   * equal texts give equal ids.
   */
  public DeviceHubMultiBtnModel_ id_3(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Returns early for the same instance, rejects anything that is not this class, null included,
   * and requires matching superclass state before the fields. Object fields use a null-safe
   * pattern: both null match, one null does not, otherwise their own equals decides.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceHubMultiBtnModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceHubMultiBtnModel_ that = (DeviceHubMultiBtnModel_) o;
    if (getDoorBtnLockStatus() != null ? !getDoorBtnLockStatus().equals(that.getDoorBtnLockStatus()) : that.getDoorBtnLockStatus() != null) {
      return false;
    }
    if (getManuallyControlAction() != null ? !getManuallyControlAction().equals(that.getManuallyControlAction()) : that.getManuallyControlAction() != null) {
      return false;
    }
    if (getMultiBtnCallback() != null ? !getMultiBtnCallback().equals(that.getMultiBtnCallback()) : that.getMultiBtnCallback() != null) {
      return false;
    }
    // layoutBg, showDivider, doorLockStatus, unlockText and doorLockRuleType are compared here and
    // hashed below but have no chained setter in this class, so changes to them never pass through
    // onMutation here; only the hash checks around binding would notice them.
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getDoorState() != that.getDoorState()) {
      return false;
    }
    if (getDoorLockStatus() != null ? !getDoorLockStatus().equals(that.getDoorLockStatus()) : that.getDoorLockStatus() != null) {
      return false;
    }
    if (getDoorLockRuleStatus() != null ? !getDoorLockRuleStatus().equals(that.getDoorLockRuleStatus()) : that.getDoorLockRuleStatus() != null) {
      return false;
    }
    if (getUnlockText() != null ? !getUnlockText().equals(that.getUnlockText()) : that.getUnlockText() != null) {
      return false;
    }
    if (getShowChangePencil() != that.getShowChangePencil()) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getDoorLockRuleType() != null ? !getDoorLockRuleType().equals(that.getDoorLockRuleType()) : that.getDoorLockRuleType() != null) {
      return false;
    }
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getHubDevice() != null ? !getHubDevice().equals(that.getHubDevice()) : that.getHubDevice() != null) {
      return false;
    }
    if (getDeviceExtensionsExtra() != null ? !getDeviceExtensionsExtra().equals(that.getDeviceExtensionsExtra()) : that.getDeviceExtensionsExtra() != null) {
      return false;
    }
    if (getHubGateHasNotDps() != that.getHubGateHasNotDps()) {
      return false;
    }
    if (getSupportLockNowRuleType() != that.getSupportLockNowRuleType()) {
      return false;
    }
    if (getSupportManuAction() != that.getSupportManuAction()) {
      return false;
    }
    return true;
  }

  /**
   * Starts from the superclass hash and folds in the fields equals compares, in the same order, so
   * equal models hash equally. Each later step is 31 * result + part, where null gives 0 and a
   * boolean gives 1 or 0; e.g. with result 2 before editable, true yields 63 and false 62. int
   * overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getDoorBtnLockStatus() != null ? getDoorBtnLockStatus().hashCode() : 0);
    result = 31 * result + (getManuallyControlAction() != null ? getManuallyControlAction().hashCode() : 0);
    result = 31 * result + (getMultiBtnCallback() != null ? getMultiBtnCallback().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + getDoorState();
    result = 31 * result + (getDoorLockStatus() != null ? getDoorLockStatus().hashCode() : 0);
    result = 31 * result + (getDoorLockRuleStatus() != null ? getDoorLockRuleStatus().hashCode() : 0);
    result = 31 * result + (getUnlockText() != null ? getUnlockText().hashCode() : 0);
    result = 31 * result + (getShowChangePencil() ? 1 : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getDoorLockRuleType() != null ? getDoorLockRuleType().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getHubDevice() != null ? getHubDevice().hashCode() : 0);
    result = 31 * result + (getDeviceExtensionsExtra() != null ? getDeviceExtensionsExtra().hashCode() : 0);
    result = 31 * result + (getHubGateHasNotDps() ? 1 : 0);
    result = 31 * result + (getSupportLockNowRuleType() ? 1 : 0);
    result = 31 * result + (getSupportManuAction() ? 1 : 0);
    return result;
  }

  /**
   * Prints the fields and appends the superclass text; clickListener is compared and hashed but
   * not printed.
   */
  @Override
  public String toString() {
    return "DeviceHubMultiBtnModel_{"
        + "doorBtnLockStatus=" + getDoorBtnLockStatus()
        + ", manuallyControlAction=" + getManuallyControlAction()
        + ", multiBtnCallback=" + getMultiBtnCallback()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + ", doorState=" + getDoorState()
        + ", doorLockStatus=" + getDoorLockStatus()
        + ", doorLockRuleStatus=" + getDoorLockRuleStatus()
        + ", unlockText=" + getUnlockText()
        + ", showChangePencil=" + getShowChangePencil()
        + ", editable=" + getEditable()
        + ", doorLockRuleType=" + getDoorLockRuleType()
        + ", callback=" + getCallback()
        + ", thumbnailUrl=" + getThumbnailUrl()
        + ", hubDevice=" + getHubDevice()
        + ", deviceExtensionsExtra=" + getDeviceExtensionsExtra()
        + ", hubGateHasNotDps=" + getHubGateHasNotDps()
        + ", supportLockNowRuleType=" + getSupportLockNowRuleType()
        + ", supportManuAction=" + getSupportManuAction()
        + "}" + super.toString();
  }
}
