/*
 * Builds a second info-select list item variant for Epoxy, with an info string in place of an icon
 * and tip. It implements only GeneratedModel, so its setters are reached through this concrete
 * type rather than a builder interface. Each setter calls onMutation before storing. addTo
 * registers the model, and the bind hooks then compare its hashCode-based state against the state
 * recorded at add time.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InfoSelectV2Model_ extends InfoSelectV2Model implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    // Registration with the controller must come before addWithDebugValidation, which links the
    // model to that controller for the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Throws this message if any compared property differs from its value when the model was
    // added.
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
   * item checked state.
   */
  public InfoSelectV2Model_ check(boolean check) {
    // onMutation comes before the store, so a change to a model already in a controller is flagged
    // rather than shown.
    onMutation();
    super.setCheck(check);
    return this;
  }

  /**
   * whether  enable to select.
   */
  public InfoSelectV2Model_ enable(boolean enable) {
    onMutation();
    super.setEnable(enable);
    return this;
  }

  /**
   * item title.
   */
  public InfoSelectV2Model_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * item info.
   */
  public InfoSelectV2Model_ info(String info) {
    onMutation();
    super.setInfo(info);
    return this;
  }

  /**
   * whether hide item divider.
   */
  public InfoSelectV2Model_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  /**
   * item click.
   */
  public InfoSelectV2Model_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * item layout bg.
   */
  public InfoSelectV2Model_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * Returns this type for chaining and leaves the base id logic unchanged.
   */
  public InfoSelectV2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressWarnings("MissingOverride")
  public InfoSelectV2Model_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoSelectV2Model_)) {
      return false;
    }
    // The base equality check runs first, then each property. Nullable ones use a null-safe test,
    // so a null title equals only a null title.
    if (!super.equals(o)) {
      return false;
    }
    InfoSelectV2Model_ that = (InfoSelectV2Model_) o;
    if (getCheck() != that.getCheck()) {
      return false;
    }
    if (getEnable() != that.getEnable()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    // A new listener instance that does not override equals makes the models unequal, so Epoxy
    // treats the item as changed.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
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
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getCheck() ? 1 : 0);
    result = 31 * result + (getEnable() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getInfo() != null ? getInfo().hashCode() : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is omitted here, though it still counts in equals and hashCode.
    return "InfoSelectV2Model_{" +
        "check=" + getCheck() +
        ", enable=" + getEnable() +
        ", title=" + getTitle() +
        ", info=" + getInfo() +
        ", hideDivider=" + getHideDivider() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
