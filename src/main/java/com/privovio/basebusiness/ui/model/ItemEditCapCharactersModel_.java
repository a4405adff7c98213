/*
 * Wraps a single-line edit item for Epoxy whose builder sets a maximum count, value, key, change
 * listener and divider flag. Each setter calls onMutation and stores through the base class. addTo
 * registers the model, and the bind hooks compare its hashCode-based state with the state recorded
 * when it was added. Equality also covers hint, editAble, showSoftInput, layoutBg and rules, so
 * those properties take part in diffing even though no setter here sets them.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ItemEditCapCharactersModel_ extends ItemEditCapCharactersModel implements GeneratedModel<ViewBindingHolder>, ItemEditCapCharactersModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    // addTo in the base class comes first, then addWithDebugValidation links this model to the
    // controller for later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Throws this message if the model's state differs from its state at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  /**
   * max count
   */
  public ItemEditCapCharactersModel_ maxCount(int maxCount) {
    // maxCount is stored as given, since this method checks no range. Like every setter here, it
    // calls onMutation first.
    onMutation();
    super.setMaxCount(maxCount);
    return this;
  }

  /**
   * edit view value
   */
  public ItemEditCapCharactersModel_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  /**
   * item key
   */
  public ItemEditCapCharactersModel_ key(String key) {
    onMutation();
    super.setKey(key);
    return this;
  }

  /**
   * value change listener
   */
  public ItemEditCapCharactersModel_ listener(Function1<? super String, Unit> listener) {
    // The listener receives a String, and the wildcard also lets a function taking any supertype
    // of String be passed.
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * whether show divider
   */
  public ItemEditCapCharactersModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  /**
   * Returns this type so id can be chained with the setters.
   */
  public ItemEditCapCharactersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressWarnings("MissingOverride")
  public ItemEditCapCharactersModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemEditCapCharactersModel_)) {
      return false;
    }
    // Base fields are compared before maxCount and the rest, and the first difference ends the
    // check.
    if (!super.equals(o)) {
      return false;
    }
    ItemEditCapCharactersModel_ that = (ItemEditCapCharactersModel_) o;
    if (getMaxCount() != that.getMaxCount()) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
      return false;
    }
    // hint, editAble, showSoftInput, layoutBg and rules are compared as well, so a change in any
    // of them alone makes the models unequal.
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getShowSoftInput() != that.getShowSoftInput()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getRules() != null ? !getRules().equals(that.getRules()) : that.getRules() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + getMaxCount();
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowSoftInput() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getRules() != null ? getRules().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is omitted, while every other compared property is printed before the base
    // model's text.
    return "ItemEditCapCharactersModel_{" +
        "maxCount=" + getMaxCount() +
        ", value=" + getValue() +
        ", key=" + getKey() +
        ", hint=" + getHint() +
        ", editAble=" + getEditAble() +
        ", showDivider=" + getShowDivider() +
        ", showSoftInput=" + getShowSoftInput() +
        ", layoutBg=" + getLayoutBg() +
        ", rules=" + getRules() +
        "}" + super.toString();
  }
}
