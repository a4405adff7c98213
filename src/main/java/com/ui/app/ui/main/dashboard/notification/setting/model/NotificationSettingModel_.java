/*
 * Extends NotificationSettingModel with Epoxy support: chainable setters, checks around binding,
 * and value-based equality. Each setter calls onMutation before storing the value through the
 * parent's setter. addTo records the model's state so that handlePreBind and handlePostBind can
 * detect a change made after the model was added or during binding. equals and hashCode cover
 * every property read through the parent's getters, letting Epoxy tell when a row's content
 * changed.
 */
package com.ui.app.ui.main.dashboard.notification.setting.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NotificationSettingModel_ extends NotificationSettingModel implements GeneratedModel<ViewBindingHolder>, NotificationSettingModelBuilder {
  @Override
  public NotificationSettingModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the state that the later validateStateHasNotChangedSinceAdded
    // calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message when the model's state differs from the state recorded at addTo. The
    // position is passed along to the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The same check after binding, which catches a bind call that changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NotificationSettingModel_ titleRes(Integer titleRes) {
    // onMutation comes before the value is stored, so Epoxy can reject a change to a model that is
    // already added before any field is touched. Every setter below follows the same pattern.
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  public NotificationSettingModel_ ringEnable(boolean ringEnable) {
    onMutation();
    super.setRingEnable(ringEnable);
    return this;
  }

  @Override
  public NotificationSettingModel_ showTip(boolean showTip) {
    onMutation();
    super.setShowTip(showTip);
    return this;
  }

  @Override
  public NotificationSettingModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public NotificationSettingModel_ tipClickedLicense(Function0<Unit> tipClickedLicense) {
    onMutation();
    super.setTipClickedLicense(tipClickedLicense);
    return this;
  }

  @Override
  public NotificationSettingModel_ ringEnableLicense(Function0<Unit> ringEnableLicense) {
    onMutation();
    super.setRingEnableLicense(ringEnableLicense);
    return this;
  }

  @Override
  public NotificationSettingModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public NotificationSettingModel_ id(long id) {
    // Unlike the property setters, the id setters do not call onMutation themselves. They rely on
    // the parent's id handling and only narrow the return type.
    super.id(id);
    return this;
  }

  public NotificationSettingModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationSettingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationSettingModel_ that = (NotificationSettingModel_) o;
    // Nullable properties count as equal when both are null or when equals says so. title,
    // emailEnable, emailEnableLicense and showDivider are compared as well, even though no setter
    // here changes them.
    if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) {
      return false;
    }
    if (getTitleRes() == null ? that.getTitleRes() != null : !getTitleRes().equals(that.getTitleRes())) {
      return false;
    }
    if (getRingEnable() != that.getRingEnable()) {
      return false;
    }
    if (getEmailEnable() != that.getEmailEnable()) {
      return false;
    }
    if (getShowTip() != that.getShowTip()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    // Callbacks are compared with their own equals. Passing a new callback object on each build
    // makes otherwise identical models unequal unless that object overrides equals.
    if (getTipClickedLicense() == null ? that.getTipClickedLicense() != null : !getTipClickedLicense().equals(that.getTipClickedLicense())) {
      return false;
    }
    if (getRingEnableLicense() == null ? that.getRingEnableLicense() != null : !getRingEnableLicense().equals(that.getRingEnableLicense())) {
      return false;
    }
    if (getEmailEnableLicense() == null ? that.getEmailEnableLicense() != null : !getEmailEnableLicense().equals(that.getEmailEnableLicense())) {
      return false;
    }
    if (getLayoutBg() == null ? that.getLayoutBg() != null : !getLayoutBg().equals(that.getLayoutBg())) {
      return false;
    }
    if (getShowDivider() == null ? that.getShowDivider() != null : !getShowDivider().equals(that.getShowDivider())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    result = 31 * result + (getRingEnable() ? 1 : 0);
    result = 31 * result + (getEmailEnable() ? 1 : 0);
    result = 31 * result + (getShowTip() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getTipClickedLicense() != null ? getTipClickedLicense().hashCode() : 0);
    result = 31 * result + (getRingEnableLicense() != null ? getRingEnableLicense().hashCode() : 0);
    result = 31 * result + (getEmailEnableLicense() != null ? getEmailEnableLicense().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The three callbacks are left out of the text, and the parent's toString is appended after
    // the closing brace.
    return "NotificationSettingModel_{" +
        "title=" + getTitle() +
        ", titleRes=" + getTitleRes() +
        ", ringEnable=" + getRingEnable() +
        ", emailEnable=" + getEmailEnable() +
        ", showTip=" + getShowTip() +
        ", hideDivider=" + getHideDivider() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
