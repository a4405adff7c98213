/*
 * An Epoxy row model for a policy location that adds change tracking and value equality to
 * PolicyLocationModel. Its six fluent setters call onMutation before writing through the parent
 * and return this, and addTo plus the bind hooks check that nothing changed after the model was
 * added. equals and hashCode cover nine properties; device, layoutBg and showDivider have no
 * setter here and are read through parent getters. The item manager counts only by whether it is
 * set, so swapping one manager for another does not make two rows differ.
 */
package com.ui.policy.ui.policy.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PolicyLocationModel_ extends PolicyLocationModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation must follow super.addTo, because it sets up the check that both bind
    // hooks use.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails if any setter ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after binding, catching setters called during bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public PolicyLocationModel_ infoRes(Integer infoRes) {
    // onMutation before the write reports edits to a model that a controller already holds.
    onMutation();
    super.setInfoRes(infoRes);
    return this;
  }

  public PolicyLocationModel_ deleteListener(View.OnClickListener deleteListener) {
    onMutation();
    super.setDeleteListener(deleteListener);
    return this;
  }

  public PolicyLocationModel_ deleteAble(Boolean deleteAble) {
    onMutation();
    super.setDeleteAble(deleteAble);
    return this;
  }

  public PolicyLocationModel_ info(String info) {
    onMutation();
    super.setInfo(info);
    return this;
  }

  public PolicyLocationModel_ locationTip(String locationTip) {
    onMutation();
    super.setLocationTip(locationTip);
    return this;
  }

  public PolicyLocationModel_ itemManager(EpoxySwipeItemManagerImpl itemManager) {
    onMutation();
    super.setItemManager(itemManager);
    return this;
  }

  @Override
  public PolicyLocationModel_ id(long id) {
    // Narrows the return type to PolicyLocationModel_ so further setters stay chainable. id_3 does
    // the same for a CharSequence id.
    super.id(id);
    return this;
  }

  public PolicyLocationModel_ id_3(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PolicyLocationModel_)) return false;
    // The parent's equality runs first. Each remaining object field is equal only when both sides
    // are null or equals returns true.
    if (!super.equals(o)) return false;
    PolicyLocationModel_ that = (PolicyLocationModel_) o;
    if (getInfoRes() != null ? !getInfoRes().equals(that.getInfoRes()) : that.getInfoRes() != null) {
      return false;
    }
    if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
      return false;
    }
    if (getDeleteListener() != null ? !getDeleteListener().equals(that.getDeleteListener()) : that.getDeleteListener() != null) {
      return false;
    }
    if (getDeleteAble() != null ? !getDeleteAble().equals(that.getDeleteAble()) : that.getDeleteAble() != null) {
      return false;
    }
    if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
      return false;
    }
    if (getLocationTip() != null ? !getLocationTip().equals(that.getLocationTip()) : that.getLocationTip() != null) {
      return false;
    }
    // Only presence is compared here: two different non-null managers pass, while one null and one
    // set fail.
    if ((getItemManager() == null) != (that.getItemManager() == null)) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // showDivider is null-checked and compared with equals here, so a null value is distinct from
    // any value that is set.
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Fields fold in as result = multiplier × result + fieldHash, with 28629151 for the first step
    // and 31 after it; int overflow wraps.
    result = 28629151 * result + (getInfoRes() != null ? getInfoRes().hashCode() : 0);
    result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
    result = 31 * result + (getDeleteListener() != null ? getDeleteListener().hashCode() : 0);
    result = 31 * result + (getDeleteAble() != null ? getDeleteAble().hashCode() : 0);
    result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
    result = 31 * result + (getLocationTip() != null ? getLocationTip().hashCode() : 0);
    // Mirrors equals by adding 1 when a manager is set and 0 when it is null, so models that are
    // equal keep equal hashes whatever manager they hold.
    result = 31 * result + (getItemManager() != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the item manager itself, even though equality only looks at whether one is set.
    return "PolicyLocationModel_{"
        + "infoRes=" + getInfoRes()
        + ", device=" + getDevice()
        + ", deleteListener=" + getDeleteListener()
        + ", deleteAble=" + getDeleteAble()
        + ", info=" + getInfo()
        + ", locationTip=" + getLocationTip()
        + ", itemManager=" + getItemManager()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
