/*
 * Backs an Epoxy title row with an optional manage button, bound through a ViewBindingHolder. Its
 * chainable setters each call onMutation before writing through the parent. equals and hashCode
 * also read manageRes, the manage click listener, online, layoutBg and showDivider through parent
 * getters. Changes to those values therefore affect both diffing and the bind-time checks against
 * the hash captured in addTo.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SimpleTitleModel_ extends SimpleTitleModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the hash that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public SimpleTitleModel_ titleRes(int titleRes) {
    // Rejects the change once the model has been added to a controller; the other setters follow
    // the same rule.
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public SimpleTitleModel_ hideManageButton(boolean hideManageButton) {
    onMutation();
    super.setHideManageButton(hideManageButton);
    return this;
  }

  public SimpleTitleModel_ canManage(boolean canManage) {
    onMutation();
    super.setCanManage(canManage);
    return this;
  }

  public SimpleTitleModel_ clickable(boolean clickable) {
    onMutation();
    super.setClickable(clickable);
    return this;
  }

  @Override
  public SimpleTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets a string id and returns this concrete type for chaining.
   */
  public SimpleTitleModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleTitleModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleTitleModel_ that = (SimpleTitleModel_) o;
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if (getManageRes() != that.getManageRes()) {
      return false;
    }
    if (getHideManageButton() != that.getHideManageButton()) {
      return false;
    }
    // Listeners are compared with equals, which means identity unless the listener type overrides
    // it. A new listener on each build makes the model unequal and rebinds the row.
    if (getManageClickListener() != null ? !getManageClickListener().equals(that.getManageClickListener()) : that.getManageClickListener() != null) {
      return false;
    }
    if (getCanManage() != that.getCanManage()) {
      return false;
    }
    if (getOnline() != that.getOnline()) {
      return false;
    }
    if (getClickable() != that.getClickable()) {
      return false;
    }
    // layoutBg and showDivider are nullable objects: null on both sides matches, but null against
    // a value does not.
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
    int result = super.hashCode() * 28629151;
    // The title resource is added without a 31 step because it is the first field. Example: base 1
    // and titleRes 7 give 28629158 before manageRes is folded in.
    result += getTitleRes();
    result = 31 * result + getManageRes();
    result = 31 * result + (getHideManageButton() ? 1 : 0);
    result = 31 * result + (getManageClickListener() != null ? getManageClickListener().hashCode() : 0);
    result = 31 * result + (getCanManage() ? 1 : 0);
    result = 31 * result + (getOnline() ? 1 : 0);
    result = 31 * result + (getClickable() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimpleTitleModel_{"
        + "titleRes=" + getTitleRes()
        + ", manageRes=" + getManageRes()
        + ", hideManageButton=" + getHideManageButton()
        + ", manageClickListener=" + getManageClickListener()
        + ", canManage=" + getCanManage()
        + ", online=" + getOnline()
        + ", clickable=" + getClickable()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
