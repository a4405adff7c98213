/*
 * Makes the uptime row an Epoxy model that can be built through AccessDeviceUpTimeModelBuilder or
 * through its own chained setters. Every setter calls onMutation and then the base setter, and
 * returns this concrete type so that chaining keeps the full API. The bind hooks reject changes
 * made after adding or during binding. Equality and hashing cover time, online, layoutBg and
 * showDivider plus the base state, so the controller sees a row as changed when any of these
 * differ.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class AccessDeviceUpTimeModel_ extends AccessDeviceUpTimeModel implements GeneratedModel<ViewBindingHolder>, AccessDeviceUpTimeModelBuilder {
  @Override
  public AccessDeviceUpTimeModelBuilder id_3(CharSequence key) {
    // Lets builder callers set a string key: the call goes to id_4, which performs the actual
    // super.id(key), so both routes produce the same id.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before binding: the row fails validation if it was edited after being handed to the
    // controller.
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
  public AccessDeviceUpTimeModel_ time(Long time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  @Override
  public AccessDeviceUpTimeModel_ online(boolean online) {
    // online is a primitive, so it cannot be null; it defaults to false until set.
    onMutation();
    super.setOnline(online);
    return this;
  }

  @Override
  public AccessDeviceUpTimeModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public AccessDeviceUpTimeModel_ showDivider(Boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public AccessDeviceUpTimeModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AccessDeviceUpTimeModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccessDeviceUpTimeModel_)) return false;
    if (!super.equals(o)) return false;
    AccessDeviceUpTimeModel_ that = (AccessDeviceUpTimeModel_) o;
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    // Primitive boolean, so a plain != is enough here; the other fields need null-safe equals.
    if (getOnline() != that.getOnline()) {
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
    result += (getTime() != null ? getTime().hashCode() : 0);
    // online adds 1 or 0. For example, with online true and every nullable field null, the result
    // is base*31^8 + 31^2, that is base*31^8 + 961.
    result = 31 * result + (getOnline() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccessDeviceUpTimeModel_{" +
        "time=" + getTime() +
        ", online=" + getOnline() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
