/*
 * Row model for a manageable device entry, with chainable setters for the device, three title
 * strings, the second title's color and an item click listener. Each setter calls onMutation and
 * then the parent's setter. equals and hashCode span ten properties. Four of them
 * (protectDeviceInfo, title1Tip, layoutBg, showDivider) have no setter here, yet they still decide
 * whether two models match. addTo and the two bind hooks use that state to detect changes made
 * after the model was added.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ManageDeviceModel_ extends ManageDeviceModel
    implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model against the controller so that handlePreBind and handlePostBind can report
    // a change made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public ManageDeviceModel_ device(Device device) {
    onMutation();
    super.setDevice(device);
    return this;
  }

  public ManageDeviceModel_ title1(String title1) {
    onMutation();
    super.setTitle1(title1);
    return this;
  }

  public ManageDeviceModel_ title2(String title2) {
    onMutation();
    super.setTitle2(title2);
    return this;
  }

  public ManageDeviceModel_ title3(String title3) {
    onMutation();
    super.setTitle3(title3);
    return this;
  }

  /**
   * Stored as a plain int and compared with != in equals, so two models match only if the numbers
   * are identical.
   */
  public ManageDeviceModel_ title2Color(int title2Color) {
    onMutation();
    super.setTitle2Color(title2Color);
    return this;
  }

  /**
   * A View.OnClickListener that does not override equals compares by identity, so a listener
   * recreated on each build makes this model differ from its predecessor.
   */
  public ManageDeviceModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  /**
   * Overrides only to return this subtype, so chaining keeps access to the setters above.
   */
  @Override
  public ManageDeviceModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ManageDeviceModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ManageDeviceModel_)) return false;
    if (!super.equals(o)) return false;
    ManageDeviceModel_ that = (ManageDeviceModel_) o;
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
    if (getProtectDeviceInfo() != null ? !getProtectDeviceInfo().equals(that.getProtectDeviceInfo()) : that.getProtectDeviceInfo() != null) return false;
    if (getTitle1() != null ? !getTitle1().equals(that.getTitle1()) : that.getTitle1() != null) return false;
    if (getTitle1Tip() != null ? !getTitle1Tip().equals(that.getTitle1Tip()) : that.getTitle1Tip() != null) return false;
    if (getTitle2() != null ? !getTitle2().equals(that.getTitle2()) : that.getTitle2() != null) return false;
    if (getTitle3() != null ? !getTitle3().equals(that.getTitle3()) : that.getTitle3() != null) return false;
    if (getTitle2Color() != that.getTitle2Color()) {
      return false;
    }
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    // showDivider is a reference compared with equals; a null on either side matches only another
    // null.
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getProtectDeviceInfo() != null ? getProtectDeviceInfo().hashCode() : 0);
    result = 31 * result + (getTitle1() != null ? getTitle1().hashCode() : 0);
    result = 31 * result + (getTitle1Tip() != null ? getTitle1Tip().hashCode() : 0);
    result = 31 * result + (getTitle2() != null ? getTitle2().hashCode() : 0);
    result = 31 * result + (getTitle3() != null ? getTitle3().hashCode() : 0);
    // The color int is added with no null check; with every earlier term 0 and title2Color 5,
    // result is 5 here and 155 after the next line if the listener term is 0.
    result = 31 * result + getTitle2Color();
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every property that equals uses, followed by the parent's own text.
    return "ManageDeviceModel_{"
        + "device=" + getDevice()
        + ", protectDeviceInfo=" + getProtectDeviceInfo()
        + ", title1=" + getTitle1()
        + ", title1Tip=" + getTitle1Tip()
        + ", title2=" + getTitle2()
        + ", title3=" + getTitle3()
        + ", title2Color=" + getTitle2Color()
        + ", itemClickListener=" + getItemClickListener()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
