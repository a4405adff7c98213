/*
 * Holds the properties of a credential PIN code row for an Epoxy controller and exposes them as
 * chained setters that return this class. Each setter calls onMutation before storing its value,
 * so Epoxy's debug validation can reject changes made after the model is added. addTo registers
 * the model and records its hash, and the pre-bind and post-bind hooks check that hash again.
 * equals and hashCode cover the same properties so the controller's diffing can tell when a row
 * must be rebound.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CredentialPinCodeModel_ extends CredentialPinCodeModel implements GeneratedModel<ViewBindingHolder> {
  /**
   * The parent attaches the model first. addWithDebugValidation then saves the hash code at that
   * moment, and both bind checks compare against it, so every setter the caller wants must already
   * have run.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    // Before binding, Epoxy recomputes hashCode and compares it with the one saved in addTo. Any
    // property changed in between makes them differ and raises this message with the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    // The same comparison after binding catches a bind call that itself changed one of the model's
    // properties.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Every setter follows one order: onMutation first, so a change to a model Epoxy already holds
   * is rejected before anything is stored, then the parent's setter, then this for chaining.
   */
  public CredentialPinCodeModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public CredentialPinCodeModel_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public CredentialPinCodeModel_ descEditable(boolean descEditable) {
    onMutation();
    super.setDescEditable(descEditable);
    return this;
  }

  public CredentialPinCodeModel_ disabled(boolean disabled) {
    onMutation();
    super.setDisabled(disabled);
    return this;
  }

  public CredentialPinCodeModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  public CredentialPinCodeModel_ showDesc(boolean showDesc) {
    onMutation();
    super.setShowDesc(showDesc);
    return this;
  }

  public CredentialPinCodeModel_ desc(String desc) {
    onMutation();
    super.setDesc(desc);
    return this;
  }

  public CredentialPinCodeModel_ actionDesc(String actionDesc) {
    onMutation();
    super.setActionDesc(actionDesc);
    return this;
  }

  /**
   * Listeners take part in equals and hashCode, so passing a listener object that is not equal to
   * the previous one marks the row as changed and forces a rebind.
   */
  public CredentialPinCodeModel_ descActionListener(Function0<Unit> descActionListener) {
    onMutation();
    super.setDescActionListener(descActionListener);
    return this;
  }

  /**
   * Unlike the flag and text setters, this writes the field directly instead of going through a
   * parent setter; onMutation still runs first.
   */
  public CredentialPinCodeModel_ checkedChangeListener(
      Function2<? super View, ? super Boolean, Unit> checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public CredentialPinCodeModel_ tipClickListener(
      Function1<? super View, Unit> tipClickListener) {
    onMutation();
    this.tipClickListener = tipClickListener;
    return this;
  }

  public CredentialPinCodeModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * Both id overloads only narrow the return type so chaining keeps this class. They skip
   * onMutation and leave the id to the parent.
   */
  @Override
  public CredentialPinCodeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CredentialPinCodeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The check goes through class, then parent state, then each property. Objects use null-safe
   * equals, so two nulls match and a null never matches a set value. showDivider is read through
   * the parent's getter.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CredentialPinCodeModel_)) return false;
    if (!super.equals(o)) return false;
    CredentialPinCodeModel_ that = (CredentialPinCodeModel_) o;
    if (getChecked() != that.getChecked()) return false;
    if (getEditable() != that.getEditable()) return false;
    if (getDescEditable() != that.getDescEditable()) return false;
    if (getDisabled() != that.getDisabled()) return false;
    if (getHideDivider() != that.getHideDivider()) return false;
    if (getShowDesc() != that.getShowDesc()) return false;
    if (getDesc() != null ? !getDesc().equals(that.getDesc()) : that.getDesc() != null) return false;
    if (getActionDesc() != null ? !getActionDesc().equals(that.getActionDesc()) : that.getActionDesc() != null) return false;
    if (getDescActionListener() != null ? !getDescActionListener().equals(that.getDescActionListener()) : that.getDescActionListener() != null) return false;
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) return false;
    if (tipClickListener != null ? !tipClickListener.equals(that.tipClickListener) : that.tipClickListener != null) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  /**
   * Booleans fold in as 1 or 0 and nulls as 0. For example, with checked=true the first step is
   * parentHash*31^5+1, and each later step multiplies by 31 before adding, wrapping on int
   * overflow.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getChecked() ? 1 : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getDescEditable() ? 1 : 0);
    result = 31 * result + (getDisabled() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getShowDesc() ? 1 : 0);
    result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
    result = 31 * result + (getActionDesc() != null ? getActionDesc().hashCode() : 0);
    result = 31 * result + (getDescActionListener() != null ? getDescActionListener().hashCode() : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (tipClickListener != null ? tipClickListener.hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  /**
   * Prints the flags, texts, layoutBg and showDivider but none of the three listeners, then
   * appends the parent's own description.
   */
  @Override
  public String toString() {
    return "CredentialPinCodeModel_{"
        + "checked=" + getChecked()
        + ", editable=" + getEditable()
        + ", descEditable=" + getDescEditable()
        + ", disabled=" + getDisabled()
        + ", hideDivider=" + getHideDivider()
        + ", showDesc=" + getShowDesc()
        + ", desc=" + getDesc()
        + ", actionDesc=" + getActionDesc()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
