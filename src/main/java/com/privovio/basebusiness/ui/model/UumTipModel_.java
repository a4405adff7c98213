/*
 * Describes one tip row for an Epoxy list, bound through a ViewBindingHolder, as a chainable
 * builder over the properties held in UumTipModel. Each builder method calls onMutation before it
 * stores its value, so changes are checked against the model's added state. addTo and the pre- and
 * post-bind hooks then check that state before and after binding. equals and hashCode cover every
 * compared property so Epoxy diffing can tell when a row must be rebound, and toString prints the
 * non-listener values.
 */
package com.privovio.basebusiness.ui.model;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds Epoxy's model contract to UumTipModel: chained setters that return the concrete type, plus
 * validation and diffing hooks.
 */
public class UumTipModel_
    extends UumTipModel
    implements GeneratedModel<ViewBindingHolder>, UumTipModelBuilder {
  @Override
  public UumTipModel_ id(CharSequence p) {
    // The CharSequence id goes through id_4, which calls super.id and returns this type so the
    // chain can go on.
    return id_4(p);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that debug validation sees the model in the state in which it was
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder dataBinding, final int position) {
    // Compares the model's current state with the state recorded at addTo, so a setter called
    // after adding and before this bind is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
    , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder dataBinding, final int position) {
    // Repeats the same check once binding is done, catching properties changed from inside the
    // bind code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder dataBinding) {
    super.unbind(dataBinding);
  }

  @Override
  public UumTipModel_ tip(String tip) {
    // onMutation must come before the assignment so a model that is already added is flagged
    // before its state changes; tip is the one property written directly to the field instead of
    // through a super setter.
    onMutation();
    this.tip = tip;
    return this;
  }

  @Override
  public UumTipModel_ title(String title) {
    onMutation();
    // Every builder method below follows the same order: onMutation, then the super setter, then
    // return this for chaining.
    super.setTitle(title);
    return this;
  }

  @Override
  public UumTipModel_ tipClick(String tipClick) {
    onMutation();
    super.setTipClick(tipClick);
    return this;
  }

  @Override
  public UumTipModel_ tipRes(Drawable tipRes) {
    onMutation();
    super.setTipRes(tipRes);
    return this;
  }

  @Override
  public UumTipModel_ tipResSize(Float tipResSize) {
    onMutation();
    super.setTipResSize(tipResSize);
    return this;
  }

  @Override
  public UumTipModel_ tipColor(int tipColor) {
    onMutation();
    super.setTipColor(tipColor);
    return this;
  }

  @Override
  public UumTipModel_ shouldMargin(boolean shouldMargin) {
    onMutation();
    super.setShouldMargin(shouldMargin);
    return this;
  }

  @Override
  public UumTipModel_ showClose(boolean showClose) {
    onMutation();
    super.setShowClose(showClose);
    return this;
  }

  @Override
  public UumTipModel_ closeListener(Function0<Unit> closeListener) {
    onMutation();
    super.setCloseListener(closeListener);
    return this;
  }

  @Override
  public UumTipModel_ dismissRes(int dismissRes) {
    onMutation();
    super.setDismissRes(dismissRes);
    return this;
  }

  @Override
  public UumTipModel_ dismissListener(Function0<Unit> dismissListener) {
    onMutation();
    super.setDismissListener(dismissListener);
    return this;
  }

  @Override
  public UumTipModel_ actionRes(int actionRes) {
    onMutation();
    super.setActionRes(actionRes);
    return this;
  }

  @Override
  public UumTipModel_ actionListener(Function0<Unit> actionListener) {
    onMutation();
    super.setActionListener(actionListener);
    return this;
  }

  @Override
  public UumTipModel_ tipClickedListener(Function0<Unit> tipClickedListener) {
    onMutation();
    super.setTipClickedListener(tipClickedListener);
    return this;
  }

  @Override
  public UumTipModel_ spannableTip(SpannableStringBuilder spannableTip) {
    onMutation();
    super.setSpannableTip(spannableTip);
    return this;
  }

  @Override
  public UumTipModel_ id(long id) {
    // Calls super.id and returns this, so chaining keeps the UumTipModel_ type.
    super.id(id);
    return this;
  }

  public UumTipModel_ id_4(CharSequence p) {
    super.id(p);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Any object that is not a UumTipModel_ is unequal, even a plain UumTipModel with the same
    // values.
    if (!(o instanceof UumTipModel_)) return false;
    if (!super.equals(o)) return false;
    UumTipModel_ that = (UumTipModel_) o;
    if (tip == null ? that.tip != null : !tip.equals(that.tip)) return false;
    if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) return false;
    if (getTipClick() == null ? that.getTipClick() != null : !getTipClick().equals(that.getTipClick())) return false;
    // Drawable is compared with equals, which for drawables that do not override it means the same
    // instance, so an identical but newly created drawable makes the models unequal.
    if (getTipRes() == null ? that.getTipRes() != null : !getTipRes().equals(that.getTipRes())) return false;
    if (getTipResSize() == null ? that.getTipResSize() != null : !getTipResSize().equals(that.getTipResSize())) return false;
    if (getTipColor() != that.getTipColor()) return false;
    if (getShouldMargin() != that.getShouldMargin()) return false;
    // showLeanMore, listener, settingRes, settingListener, layoutBg and showDivider take part in
    // equality even though this class has no builder method for them.
    if (getShowLeanMore() != that.getShowLeanMore()) return false;
    if (getListener() == null ? that.getListener() != null : !getListener().equals(that.getListener())) return false;
    if (getShowClose() != that.getShowClose()) return false;
    // closeListener is compared only by whether it is null, so replacing one non-null function
    // with another leaves the models equal and does not cause a rebind on its own.
    if ((getCloseListener() == null) != (that.getCloseListener() == null)) {
      return false;
    }
    if (getDismissRes() != that.getDismissRes()) return false;
    if (getDismissListener() == null ? that.getDismissListener() != null : !getDismissListener().equals(that.getDismissListener())) return false;
    if (getActionRes() != that.getActionRes()) return false;
    if (getSettingRes() != that.getSettingRes()) return false;
    if (getActionListener() == null ? that.getActionListener() != null : !getActionListener().equals(that.getActionListener())) return false;
    if (getTipClickedListener() == null ? that.getTipClickedListener() != null : !getTipClickedListener().equals(that.getTipClickedListener())) return false;
    if (getSettingListener() == null ? that.getSettingListener() != null : !getSettingListener().equals(that.getSettingListener())) return false;
    if (getSpannableTip() == null ? that.getSpannableTip() != null : !getSpannableTip().equals(that.getSpannableTip())) return false;
    if (getLayoutBg() == null ? that.getLayoutBg() != null : !getLayoutBg().equals(that.getLayoutBg())) return false;
    if (getShowDivider() == null ? that.getShowDivider() != null : !getShowDivider().equals(that.getShowDivider())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // tip is added without a factor of 31, so the first step is super.hashCode times 31^5 plus the
    // hash of tip; for example, super 2 and a null tip give 57258302.
    result = result + (tip != null ? tip.hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTipClick() != null ? getTipClick().hashCode() : 0);
    result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
    result = 31 * result + (getTipResSize() != null ? getTipResSize().hashCode() : 0);
    result = 31 * result + getTipColor();
    // Booleans add 1 or 0; int properties such as tipColor are added as their raw value, and
    // overflow wraps silently.
    result = 31 * result + (getShouldMargin() ? 1 : 0);
    result = 31 * result + (getShowLeanMore() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getShowClose() ? 1 : 0);
    // Hashes only the nullness of closeListener, matching equals, so equal models still get equal
    // hashes.
    result = 31 * result + (getCloseListener() != null ? 1 : 0);
    result = 31 * result + getDismissRes();
    result = 31 * result + (getDismissListener() != null ? getDismissListener().hashCode() : 0);
    result = 31 * result + getActionRes();
    result = 31 * result + getSettingRes();
    result = 31 * result + (getActionListener() != null ? getActionListener().hashCode() : 0);
    result = 31 * result + (getTipClickedListener() != null ? getTipClickedListener().hashCode() : 0);
    result = 31 * result + (getSettingListener() != null ? getSettingListener().hashCode() : 0);
    result = 31 * result + (getSpannableTip() != null ? getSpannableTip().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and tipClick are left out of the text, and the superclass's description is
    // appended after the closing brace.
    return "UumTipModel_{" +
        "tip=" + tip +
        ", title=" + getTitle() +
        ", tipClick=" + getTipClick() +
        ", tipRes=" + getTipRes() +
        ", tipResSize=" + getTipResSize() +
        ", tipColor=" + getTipColor() +
        ", shouldMargin=" + getShouldMargin() +
        ", showLeanMore=" + getShowLeanMore() +
        ", showClose=" + getShowClose() +
        ", dismissRes=" + getDismissRes() +
        ", actionRes=" + getActionRes() +
        ", settingRes=" + getSettingRes() +
        ", spannableTip=" + getSpannableTip() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
