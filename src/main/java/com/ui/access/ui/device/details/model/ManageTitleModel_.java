/*
 * Adds chainable setters and value-based comparison to the manage-title row model for use in an
 * Epoxy controller. After addTo records the state, the bind hooks check that it has not changed.
 * Each setter calls onMutation before storing its value through the base setter. equals, hashCode
 * and toString also read layoutBg and showDivider, which have no setter here and come from the
 * base getters.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ManageTitleModel_ extends ManageTitleModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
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

  public ManageTitleModel_ titleRes(int titleRes) {
    // titleRes and manageRes are int resource ids compared directly, so a value of 0 is distinct
    // from any other value.
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  public ManageTitleModel_ manageRes(int manageRes) {
    onMutation();
    super.setManageRes(manageRes);
    return this;
  }

  public ManageTitleModel_ hideManageButton(boolean hideManageButton) {
    onMutation();
    super.setHideManageButton(hideManageButton);
    return this;
  }

  public ManageTitleModel_ manageClickListener(View.OnClickListener manageClickListener) {
    onMutation();
    super.setManageClickListener(manageClickListener);
    return this;
  }

  public ManageTitleModel_ canManage(boolean canManage) {
    onMutation();
    super.setCanManage(canManage);
    return this;
  }

  public ManageTitleModel_ online(boolean online) {
    onMutation();
    super.setOnline(online);
    return this;
  }

  public ManageTitleModel_ clickable(boolean clickable) {
    onMutation();
    super.setClickable(clickable);
    return this;
  }

  @Override
  public ManageTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ManageTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ManageTitleModel_)) return false;
    if (!super.equals(o)) return false;
    ManageTitleModel_ that = (ManageTitleModel_) o;
    if (getTitleRes() != that.getTitleRes()) {
      return false;
    }
    if (getManageRes() != that.getManageRes()) {
      return false;
    }
    if (getHideManageButton() != that.getHideManageButton()) {
      return false;
    }
    // This listener is compared with equals rather than by presence, so a listener type without
    // its own equals matches only the same instance, and a fresh one on each build makes Epoxy
    // rebind the row.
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
    // layoutBg and showDivider are null-checked and compared with equals, so a null value never
    // matches a non-null one.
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
    // titleRes enters the hash as its raw int and is then multiplied by 31 eight more times, so
    // titleRes values 1 and 2 move the hash apart by 31 to the eighth power, modulo int
    // wraparound.
    int result = super.hashCode() * 28629151 + getTitleRes();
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
    // Lists every compared field, including the base-held layoutBg and showDivider, then appends
    // the base model's string after the closing brace.
    return "ManageTitleModel_{"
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
