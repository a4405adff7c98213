/*
 * Configures the edit item in an Epoxy list through chained setters. Each setter records the
 * mutation, stores its value in ItemEditV2Model and returns this object. Views are bound through
 * ItemEditV2Model.Holder, which createNewHolder supplies. Once the controller adds the model, its
 * hash is saved, and with debug validation on, the bind hooks fail if a setter changed a hashed
 * field after adding or during the bind. equals and hashCode cover every field these setters set,
 * listeners included, so together they govern whether a rebuilt list rebinds the view.
 */
package com.privovio.basebusiness.ui.model;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.basebusiness.validation.rules.Rule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 编辑框控件
 */
public class ItemEditV2Model_ extends ItemEditV2Model
    implements GeneratedModel<ItemEditV2Model.Holder>, ItemEditV2ModelBuilder {

  /**
   * Builder-typed entry for a text id. It only forwards to id(CharSequence).
   */
  @Override
  @SuppressWarnings("unchecked")
  public ItemEditV2ModelBuilder id_3(CharSequence id) {
    return id(id);
  }

  /**
   * The base call adds the model to the controller, and only then is the hash saved. Later checks
   * therefore compare against the state that was actually added.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Called before binding. With debug validation on, it fails if the hash no longer matches the
   * one saved when the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Called after binding, so a setter invoked from inside bind is reported with its own message.
   */
  @Override
  public void handlePostBind(final Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * No cleanup beyond what the base model does.
   */
  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
  }

  /**
   * Every setter below follows the same steps: onMutation first, so a late change is caught at the
   * call, then the base setter, then return this for chaining.
   */
  @Override
  public ItemEditV2Model_ maxCount(int maxCount) {
    onMutation();
    super.setMaxCount(maxCount);
    return this;
  }

  /**
   * The callback is compared with its own equals. A new callback object that keeps Object identity
   * equality therefore makes the model unequal and forces a rebind on each rebuild.
   */
  @Override
  public ItemEditV2Model_ callback(ItemEditV2Model.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  /**
   * The rules list is compared with List.equals, element by element in order.
   */
  @Override
  public ItemEditV2Model_ rules(List<? extends Rule> rules) {
    onMutation();
    super.setRules(rules);
    return this;
  }

  @Override
  public ItemEditV2Model_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  /**
   * valueColor is a plain int, so any two equal numbers count as the same color in equals and
   * hashCode.
   */
  @Override
  public ItemEditV2Model_ valueColor(int valueColor) {
    onMutation();
    super.setValueColor(valueColor);
    return this;
  }

  @Override
  public ItemEditV2Model_ key(String key) {
    onMutation();
    super.setKey(key);
    return this;
  }

  @Override
  public ItemEditV2Model_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  @Override
  public ItemEditV2Model_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble);
    return this;
  }

  /**
   * A null layoutBg is distinct from any resource value in equals and adds 0 to the hash.
   */
  @Override
  public ItemEditV2Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public ItemEditV2Model_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public ItemEditV2Model_ inputType(int inputType) {
    onMutation();
    super.setInputType(inputType);
    return this;
  }

  @Override
  public ItemEditV2Model_ showSoftInput(boolean showSoftInput) {
    onMutation();
    super.setShowSoftInput(showSoftInput);
    return this;
  }

  @Override
  public ItemEditV2Model_ userErrorV2(boolean useErrorV2) {
    onMutation();
    super.setUserErrorV2(useErrorV2);
    return this;
  }

  @Override
  public ItemEditV2Model_ useError(boolean useError) {
    onMutation();
    super.setUseError(useError);
    return this;
  }

  @Override
  public ItemEditV2Model_ showDividerH(boolean showDividerH) {
    onMutation();
    super.setShowDividerH(showDividerH);
    return this;
  }

  /**
   * This setter is not part of ItemEditV2ModelBuilder, and neither are etTypeface, inputLength,
   * keyListener or inputFilter. They are reachable only while the caller holds this concrete type.
   */
  public ItemEditV2Model_ focusChangListener(View.OnFocusChangeListener focusChangListener) {
    onMutation();
    super.setFocusChangListener(focusChangListener);
    return this;
  }

  public ItemEditV2Model_ etTypeface(Typeface etTypeface) {
    onMutation();
    super.setEtTypeface(etTypeface);
    return this;
  }

  /**
   * A null inputLength stays distinct from every number in equals and hashes as 0.
   */
  public ItemEditV2Model_ inputLength(Integer inputLength) {
    onMutation();
    super.setInputLength(inputLength);
    return this;
  }

  @Override
  public ItemEditV2Model_ autoCapitalize(boolean autoCapitalize) {
    onMutation();
    super.setAutoCapitalize(autoCapitalize);
    return this;
  }

  /**
   * Compared with equals like the other listeners. A fresh function object passed on each build
   * counts as a change unless that object's equals says otherwise.
   */
  @Override
  public ItemEditV2Model_ onTextChanged(Function1<? super String, Unit> onTextChanged) {
    onMutation();
    super.setOnTextChanged(onTextChanged);
    return this;
  }

  @Override
  public ItemEditV2Model_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public ItemEditV2Model_ titleIconRes(Integer titleIconRes) {
    onMutation();
    super.setTitleIconRes(titleIconRes);
    return this;
  }

  /**
   * Like the other object fields, the key listener and the input filter are compared with their
   * own equals and hashed with their own hashCode.
   */
  public ItemEditV2Model_ keyListener(KeyListener keyListener) {
    onMutation();
    super.setKeyListener(keyListener);
    return this;
  }

  public ItemEditV2Model_ inputFilter(InputFilter inputFilter) {
    onMutation();
    super.setInputFilter(inputFilter);
    return this;
  }

  @Override
  public ItemEditV2Model_ gravity(int gravity) {
    onMutation();
    super.setGravity(gravity);
    return this;
  }

  @Override
  public ItemEditV2Model_ textColor(Integer textColor) {
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  /**
   * Kotlin no-argument functions. They are compared with equals, so the same rebind rule as
   * onTextChanged applies.
   */
  @Override
  public ItemEditV2Model_ iconClickListener(Function0<Unit> iconClickListener) {
    onMutation();
    super.setIconClickListener(iconClickListener);
    return this;
  }

  @Override
  public ItemEditV2Model_ titleIconClickListener(Function0<Unit> titleIconClickListener) {
    onMutation();
    super.setTitleIconClickListener(titleIconClickListener);
    return this;
  }

  /**
   * Returns this concrete type so that chaining keeps access to every setter, including those
   * missing from the builder interface.
   */
  @Override
  public ItemEditV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base call turns the text into the numeric id. Equal texts give equal ids, and so Epoxy
   * treats them as the same item.
   */
  public ItemEditV2Model_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy calls this when it needs a holder for a new view. Each call returns a fresh Holder, so
   * views never share holder state.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, type, base state, then each field in the same order as
    // the setters above, returning false at the first difference.
    if (o == this) return true;
    if (!(o instanceof ItemEditV2Model_)) {
      return false;
    }
    // A subclass instance passes the instanceof test, so the base equals is what guards the id and
    // the other shared state.
    if (!super.equals(o)) {
      return false;
    }
    ItemEditV2Model_ that = (ItemEditV2Model_) o;
    if (getMaxCount() != that.getMaxCount()) {
      return false;
    }
    // Nullable fields get a null-mismatch test and then an equals test. When both sides are null,
    // the second test passes as well.
    if ((getCallback() == null) != (that.getCallback() == null)) {
      return false;
    }
    if (this.getCallback() != null ? !this.getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if ((getRules() == null) != (that.getRules() == null)) {
      return false;
    }
    if (this.getRules() != null ? !this.getRules().equals(that.getRules()) : that.getRules() != null) {
      return false;
    }
    if ((getValue() == null) != (that.getValue() == null)) {
      return false;
    }
    if (this.getValue() != null ? !this.getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getValueColor() != that.getValueColor()) {
      return false;
    }
    if ((getKey() == null) != (that.getKey() == null)) {
      return false;
    }
    if (this.getKey() != null ? !this.getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    if ((getHint() == null) != (that.getHint() == null)) {
      return false;
    }
    if (this.getHint() != null ? !this.getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    // Booleans and ints such as editAble, inputType and gravity are compared by value.
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    if ((getLayoutBg() == null) != (that.getLayoutBg() == null)) {
      return false;
    }
    if (this.getLayoutBg() != null ? !this.getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getInputType() != that.getInputType()) {
      return false;
    }
    if (getShowSoftInput() != that.getShowSoftInput()) {
      return false;
    }
    if (getUserErrorV2() != that.getUserErrorV2()) {
      return false;
    }
    if (getUseError() != that.getUseError()) {
      return false;
    }
    if (getShowDividerH() != that.getShowDividerH()) {
      return false;
    }
    // focusChangListener and the listener fields after it are compared with their own equals, not
    // just by presence. Any listener object unequal to the previous one makes the model differ.
    if ((getFocusChangListener() == null) != (that.getFocusChangListener() == null)) {
      return false;
    }
    if (this.getFocusChangListener() != null ? !this.getFocusChangListener().equals(that.getFocusChangListener()) : that.getFocusChangListener() != null) {
      return false;
    }
    if ((getEtTypeface() == null) != (that.getEtTypeface() == null)) {
      return false;
    }
    if (this.getEtTypeface() != null ? !this.getEtTypeface().equals(that.getEtTypeface()) : that.getEtTypeface() != null) {
      return false;
    }
    if ((getInputLength() == null) != (that.getInputLength() == null)) {
      return false;
    }
    if (this.getInputLength() != null ? !this.getInputLength().equals(that.getInputLength()) : that.getInputLength() != null) {
      return false;
    }
    if (getAutoCapitalize() != that.getAutoCapitalize()) {
      return false;
    }
    if ((getOnTextChanged() == null) != (that.getOnTextChanged() == null)) {
      return false;
    }
    if (this.getOnTextChanged() != null ? !this.getOnTextChanged().equals(that.getOnTextChanged()) : that.getOnTextChanged() != null) {
      return false;
    }
    if ((getIconRes() == null) != (that.getIconRes() == null)) {
      return false;
    }
    if (this.getIconRes() != null ? !this.getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if ((getTitleIconRes() == null) != (that.getTitleIconRes() == null)) {
      return false;
    }
    if (this.getTitleIconRes() != null ? !this.getTitleIconRes().equals(that.getTitleIconRes()) : that.getTitleIconRes() != null) {
      return false;
    }
    if ((getKeyListener() == null) != (that.getKeyListener() == null)) {
      return false;
    }
    if (this.getKeyListener() != null ? !this.getKeyListener().equals(that.getKeyListener()) : that.getKeyListener() != null) {
      return false;
    }
    if ((getInputFilter() == null) != (that.getInputFilter() == null)) {
      return false;
    }
    if (this.getInputFilter() != null ? !this.getInputFilter().equals(that.getInputFilter()) : that.getInputFilter() != null) {
      return false;
    }
    if (getGravity() != that.getGravity()) {
      return false;
    }
    if ((getTextColor() == null) != (that.getTextColor() == null)) {
      return false;
    }
    if (this.getTextColor() != null ? !this.getTextColor().equals(that.getTextColor()) : that.getTextColor() != null) {
      return false;
    }
    if ((getIconClickListener() == null) != (that.getIconClickListener() == null)) {
      return false;
    }
    if (this.getIconClickListener() != null ? !this.getIconClickListener().equals(that.getIconClickListener()) : that.getIconClickListener() != null) {
      return false;
    }
    if ((getTitleIconClickListener() == null) != (that.getTitleIconClickListener() == null)) {
      return false;
    }
    if (this.getTitleIconClickListener() != null ? !this.getTitleIconClickListener().equals(that.getTitleIconClickListener()) : that.getTitleIconClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + getMaxCount();
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getRules() != null ? getRules().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + getValueColor();
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    // Twenty steps follow this one, so a true editAble is multiplied by 31 twenty times. The int
    // overflow wraps around, which is ordinary Java arithmetic.
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + getInputType();
    result = 31 * result + (getShowSoftInput() ? 1 : 0);
    result = 31 * result + (getUserErrorV2() ? 1 : 0);
    result = 31 * result + (getUseError() ? 1 : 0);
    result = 31 * result + (getShowDividerH() ? 1 : 0);
    result = 31 * result + (getFocusChangListener() != null ? getFocusChangListener().hashCode() : 0);
    result = 31 * result + (getEtTypeface() != null ? getEtTypeface().hashCode() : 0);
    result = 31 * result + (getInputLength() != null ? getInputLength().hashCode() : 0);
    result = 31 * result + (getAutoCapitalize() ? 1 : 0);
    result = 31 * result + (getOnTextChanged() != null ? getOnTextChanged().hashCode() : 0);
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getTitleIconRes() != null ? getTitleIconRes().hashCode() : 0);
    result = 31 * result + (getKeyListener() != null ? getKeyListener().hashCode() : 0);
    result = 31 * result + (getInputFilter() != null ? getInputFilter().hashCode() : 0);
    result = 31 * result + getGravity();
    result = 31 * result + (getTextColor() != null ? getTextColor().hashCode() : 0);
    result = 31 * result + (getIconClickListener() != null ? getIconClickListener().hashCode() : 0);
    result = 31 * result + (getTitleIconClickListener() != null ? getTitleIconClickListener().hashCode() : 0);
    // Every field that equals checks also enters this hash, and the listeners use their own
    // hashCode to match equals comparing them with equals.
    return result;
  }

  @Override
  public String toString() {
    // The base model's description is appended after the closing brace.
    return "ItemEditV2Model_{" +
        "maxCount=" + getMaxCount() +
        ", callback=" + getCallback() +
        ", rules=" + getRules() +
        ", value=" + getValue() +
        ", valueColor=" + getValueColor() +
        ", key=" + getKey() +
        ", hint=" + getHint() +
        ", editAble=" + getEditAble() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        ", inputType=" + getInputType() +
        ", showSoftInput=" + getShowSoftInput() +
        ", userErrorV2=" + getUserErrorV2() +
        ", useError=" + getUseError() +
        ", showDividerH=" + getShowDividerH() +
        ", focusChangListener=" + getFocusChangListener() +
        ", etTypeface=" + getEtTypeface() +
        ", inputLength=" + getInputLength() +
        ", autoCapitalize=" + getAutoCapitalize() +
        ", iconRes=" + getIconRes() +
        ", titleIconRes=" + getTitleIconRes() +
        ", keyListener=" + getKeyListener() +
        ", inputFilter=" + getInputFilter() +
        ", gravity=" + getGravity() +
        ", textColor=" + getTextColor() +
        "}" + super.toString();
  }
}
