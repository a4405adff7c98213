/*
 * Wraps an info-select list item for Epoxy. Each chained setter calls onMutation, stores the value
 * through the base class setter and returns this, so a controller can build the item in one
 * expression. addTo then registers it. After that, equals and hashCode over every property act as
 * the item's state. The pre-bind and post-bind hooks compare that state with the state seen when
 * the item was added, so a change made after adding is reported instead of silently shown.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InfoSelectModel_ extends InfoSelectModel implements GeneratedModel<ViewBindingHolder>, InfoSelectModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    // Base registration runs first. addWithDebugValidation then ties this model to the controller,
    // and the later validation calls compare against that.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder dataBindingHolder,
      final int position) {
    // Reports this message when the hashCode-based state no longer matches the state recorded when
    // the model was added, meaning a property was set after addTo.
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
  public InfoSelectModel_ check(boolean check) {
    // onMutation runs before the value is stored, so a set on a model that is already added is
    // caught. Every setter below keeps this order and returns this for chaining.
    onMutation();
    super.setCheck(check);
    return this;
  }

  /**
   * whether  enable to select.
   */
  public InfoSelectModel_ enable(boolean enable) {
    onMutation();
    super.setEnable(enable);
    return this;
  }

  /**
   * item title.
   */
  public InfoSelectModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * icon res.
   */
  public InfoSelectModel_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * whether hide item divider.
   */
  public InfoSelectModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  /**
   * whether show tip icon.
   */
  public InfoSelectModel_ showTip(boolean showTip) {
    onMutation();
    super.setShowTip(showTip);
    return this;
  }

  /**
   * item click.
   */
  public InfoSelectModel_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  /**
   * item tip click.
   */
  public InfoSelectModel_ tipListener(Function0<Unit> tipListener) {
    onMutation();
    super.setTipListener(tipListener);
    return this;
  }

  /**
   * item layout bg.
   */
  public InfoSelectModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * Narrows the return type so id can sit inside a setter chain. Unlike the property setters, it
   * does not call onMutation itself.
   */
  public InfoSelectModel_ id(long id) {
    super.id(id);
    return this;
  }

  @SuppressWarnings("MissingOverride")
  public InfoSelectModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public InfoSelectModel_ idFromCharSequence(CharSequence charSequence) {
    // Routes the builder interface's id through id(CharSequence), so both entry points set the id
    // the same way.
    return id(charSequence);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof InfoSelectModel_)) {
      return false;
    }
    // The base fields, such as the id, are checked first. Each property is then checked in turn,
    // and nullable ones are compared null-safely, so two nulls count as equal.
    if (!super.equals(o)) {
      return false;
    }
    InfoSelectModel_ that = (InfoSelectModel_) o;
    if (getCheck() != that.getCheck()) {
      return false;
    }
    if (getEnable() != that.getEnable()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getShowTip() != that.getShowTip()) {
      return false;
    }
    // Listeners are compared with equals. For a lambda that does not override it, this is
    // identity, so passing a new lambda on each build makes otherwise identical models unequal.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getTipListener() != null ? !getTipListener().equals(that.getTipListener()) : that.getTipListener() != null) {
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
    result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getShowTip() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getTipListener() != null ? getTipListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both listeners are left out of the string, while every other compared property appears,
    // followed by the base model's own text.
    return "InfoSelectModel_{" +
        "check=" + getCheck() +
        ", enable=" + getEnable() +
        ", title=" + getTitle() +
        ", iconRes=" + getIconRes() +
        ", hideDivider=" + getHideDivider() +
        ", showTip=" + getShowTip() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
