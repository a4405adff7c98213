/*
 * Turns the last-seen-time row model into an Epoxy model that checks for changes after it is
 * added. The time setter records a mutation before storing the value. The two bind hooks then
 * confirm that the state has not changed since the model was added. equals, hashCode and toString
 * cover time, layoutBg and showDivider on top of the base model's state.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class AccessDeviceLastSeenTimeModel_ extends AccessDeviceLastSeenTimeModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller first, then sets up the debug checks that the bind hooks later
    // use to detect edits made after adding.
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

  public AccessDeviceLastSeenTimeModel_ time(Long time) {
    // onMutation has to run before the value changes, so that editing a model already added to a
    // controller is caught.
    onMutation();
    super.setTime(time);
    return this;
  }

  @Override
  public AccessDeviceLastSeenTimeModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AccessDeviceLastSeenTimeModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccessDeviceLastSeenTimeModel_)) return false;
    if (!super.equals(o)) return false;
    AccessDeviceLastSeenTimeModel_ that = (AccessDeviceLastSeenTimeModel_) o;
    // Null-safe comparison: two null times match, but a null and a non-null time do not.
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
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
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The base hash is scaled first and each field is folded in with factor 31. With all three
    // fields null, the result is the base hash times 31^7, which wraps on int overflow.
    result += (getTime() != null ? getTime().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccessDeviceLastSeenTimeModel_{" +
        "time=" + getTime() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
