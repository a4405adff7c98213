/*
 * Holds the properties of a credential row for an Epoxy controller, set through chained methods
 * that return this class. It also implements CredentialV2ModelBuilder, but typeIconRes,
 * typeTextRes, enable, hideDivider and spannable are reachable only through this class. Each
 * setter runs onMutation before storing a value. addTo saves a hash that the pre-bind and
 * post-bind hooks compare again. equals and hashCode span every property so diffing knows when to
 * rebind.
 */
package com.privovio.basebusiness.ui.model;

import android.text.Spannable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CredentialV2Model_ extends CredentialV2Model implements GeneratedModel<ViewBindingHolder>, CredentialV2ModelBuilder {
  /**
   * The parent adds the model first, then the current hash is saved as the baseline for both bind
   * checks, so configuration must finish before this call.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    // If hashCode now differs from the value saved in addTo, a property was changed after adding,
    // and this message is raised with the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    // Repeats the hash comparison once binding is done, catching a bind call that changed the
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public CredentialV2Model_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  /**
   * This setter is not in the builder but follows the same order: onMutation, then the parent
   * setter, then this.
   */
  public CredentialV2Model_ typeIconRes(int typeIconRes) {
    onMutation();
    super.setTypeIconRes(typeIconRes);
    return this;
  }

  @Override
  public CredentialV2Model_ typeIcon2Res(int typeIcon2Res) {
    onMutation();
    super.setTypeIcon2Res(typeIcon2Res);
    return this;
  }

  public CredentialV2Model_ typeTextRes(int typeTextRes) {
    onMutation();
    super.setTypeTextRes(typeTextRes);
    return this;
  }

  @Override
  public CredentialV2Model_ typeText(String typeText) {
    onMutation();
    super.setTypeText(typeText);
    return this;
  }

  @Override
  public CredentialV2Model_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public CredentialV2Model_ enable(boolean enable) {
    onMutation();
    super.setEnable(enable);
    return this;
  }

  public CredentialV2Model_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public CredentialV2Model_ tipListener(View.OnClickListener tipListener) {
    onMutation();
    super.setTipListener(tipListener);
    return this;
  }

  /**
   * The spannable is compared with its own equals and hashed with its own hashCode, so an instance
   * not equal to the previous one counts as a change.
   */
  public CredentialV2Model_ spannable(Spannable spannable) {
    onMutation();
    super.setSpannable(spannable);
    return this;
  }

  /**
   * Writes the field directly rather than through a parent setter; onMutation still guards it.
   */
  @Override
  public CredentialV2Model_ checkedChangeListener(
      Function1<? super Boolean, Unit> checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  public CredentialV2Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public CredentialV2Model_ showDivider(Boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  /**
   * The id overloads skip onMutation and only narrow the return type; id(long) is not part of the
   * builder.
   */
  @Override
  public CredentialV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CredentialV2Model_ id(final CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Resource ids and flags are compared by value. Text, listeners, spannable, layoutBg and
   * showDivider use null-safe equals, where two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CredentialV2Model_)) return false;
    if (!super.equals(o)) return false;
    CredentialV2Model_ that = (CredentialV2Model_) o;
    if (getChecked() != that.getChecked()) return false;
    if (getTypeIconRes() != that.getTypeIconRes()) return false;
    if (getTypeIcon2Res() != that.getTypeIcon2Res()) return false;
    if (getTypeTextRes() != that.getTypeTextRes()) return false;
    if (getTypeText() != null ? !getTypeText().equals(that.getTypeText()) : that.getTypeText() != null) return false;
    if (getEditable() != that.getEditable()) return false;
    if (getEnable() != that.getEnable()) return false;
    if (getHideDivider() != that.getHideDivider()) return false;
    if (getTipListener() != null ? !getTipListener().equals(that.getTipListener()) : that.getTipListener() != null) return false;
    if (getSpannable() != null ? !getSpannable().equals(that.getSpannable()) : that.getSpannable() != null) return false;
    if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  /**
   * Int resource ids are added as their raw values. A change of d in typeIconRes shifts the result
   * by d*31^11, since 11 more steps follow it, with int overflow wrapping the product.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getChecked() ? 1 : 0);
    result = 31 * result + getTypeIconRes();
    result = 31 * result + getTypeIcon2Res();
    result = 31 * result + getTypeTextRes();
    result = 31 * result + (getTypeText() != null ? getTypeText().hashCode() : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getEnable() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getTipListener() != null ? getTipListener().hashCode() : 0);
    result = 31 * result + (getSpannable() != null ? getSpannable().hashCode() : 0);
    result = 31 * result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  /**
   * Includes tipListener and spannable, leaves out checkedChangeListener, and appends the parent's
   * description after the closing brace.
   */
  @Override
  public String toString() {
    return "CredentialV2Model_{"
        + "checked=" + getChecked()
        + ", typeIconRes=" + getTypeIconRes()
        + ", typeIcon2Res=" + getTypeIcon2Res()
        + ", typeTextRes=" + getTypeTextRes()
        + ", typeText=" + getTypeText()
        + ", editable=" + getEditable()
        + ", enable=" + getEnable()
        + ", hideDivider=" + getHideDivider()
        + ", tipListener=" + getTipListener()
        + ", spannable=" + getSpannable()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
