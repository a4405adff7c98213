/*
 * Wraps a checkable list item for Epoxy and satisfies ItemCheckModelBuilder, so callers can set
 * title, checked state, click handlers, background and divider in one chain. Each setter calls
 * onMutation before storing through the base class. addTo registers the model with a controller,
 * and the pre-bind and post-bind hooks then compare its current hashCode-based state with the
 * state recorded at add time. Equality covers more properties than the setters here assign, so
 * value and showArrow also affect diffing.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemCheckModel_ extends ItemCheckModel implements GeneratedModel<ViewBindingHolder>, ItemCheckModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    // Base registration first, then addWithDebugValidation binds the model to this controller for
    // the checks made at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Reports this message if the state has changed since the model was added, typically because a
    // setter ran after addTo.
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
   * whether need root margin.
   */
  public ItemCheckModel_ shouldRootMargin(boolean shouldRootMargin) {
    // Calling onMutation before the store lets a change on an already added model be caught. The
    // setters below follow the same pattern.
    onMutation();
    super.setShouldRootMargin(shouldRootMargin);
    return this;
  }

  /**
   * item title.
   */
  public ItemCheckModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public ItemCheckModel_ editEnable(boolean editEnable) {
    onMutation();
    super.setEditEnable(editEnable);
    return this;
  }

  public ItemCheckModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public ItemCheckModel_ itemOnClicked(Function0<Unit> itemOnClicked) {
    onMutation();
    super.setItemOnClicked(itemOnClicked);
    return this;
  }

  /**
   * item title desc res.
   */
  public ItemCheckModel_ titleDescRes(Integer titleDescRes) {
    onMutation();
    super.setTitleDescRes(titleDescRes);
    return this;
  }

  /**
   * title desc click.
   */
  public ItemCheckModel_ titleDescListener(View.OnClickListener titleDescListener) {
    // The click listener joins equals and hashCode. A new listener object that does not override
    // equals makes each build look changed.
    onMutation();
    super.setTitleDescListener(titleDescListener);
    return this;
  }

  /**
   * item layout bg.
   */
  public ItemCheckModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * item divider.
   */
  public ItemCheckModel_ showDivider(Boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  /**
   * Narrows the return type for chaining. No onMutation call is made here.
   */
  public ItemCheckModel_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressWarnings("MissingOverride")
  public ItemCheckModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemCheckModel_)) {
      return false;
    }
    // After the base fields match, each property is compared in order, and the first difference
    // returns false.
    if (!super.equals(o)) {
      return false;
    }
    ItemCheckModel_ that = (ItemCheckModel_) o;
    if (getShouldRootMargin() != that.getShouldRootMargin()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // value and showArrow are compared too, so two items that differ only there are unequal and
    // get rebound.
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getEditEnable() != that.getEditEnable()) {
      return false;
    }
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getItemOnClicked() != null ? !getItemOnClicked().equals(that.getItemOnClicked()) : that.getItemOnClicked() != null) {
      return false;
    }
    if (getTitleDescRes() != null ? !getTitleDescRes().equals(that.getTitleDescRes()) : that.getTitleDescRes() != null) {
      return false;
    }
    if (getTitleDescListener() != null ? !getTitleDescListener().equals(that.getTitleDescListener()) : that.getTitleDescListener() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // Because showDivider is a boxed Boolean, null and FALSE differ. With this null and that
    // FALSE, the first branch is skipped, the second finds a non-null value, and the method
    // returns false.
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getShouldRootMargin() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getEditEnable() ? 1 : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getItemOnClicked() != null ? getItemOnClicked().hashCode() : 0);
    result = 31 * result + (getTitleDescRes() != null ? getTitleDescRes().hashCode() : 0);
    result = 31 * result + (getTitleDescListener() != null ? getTitleDescListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // itemOnClicked is left out, while titleDescListener is printed along with the other
    // properties.
    return "ItemCheckModel_{" +
        "shouldRootMargin=" + getShouldRootMargin() +
        ", title=" + getTitle() +
        ", value=" + getValue() +
        ", editEnable=" + getEditEnable() +
        ", showArrow=" + getShowArrow() +
        ", checked=" + getChecked() +
        ", titleDescRes=" + getTitleDescRes() +
        ", titleDescListener=" + getTitleDescListener() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
