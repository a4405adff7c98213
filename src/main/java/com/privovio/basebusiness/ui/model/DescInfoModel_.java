/*
 * Adapts DescInfoModel for Epoxy. Each fluent setter calls onMutation and then stores its value
 * through the superclass setter. addTo registers the model with the controller and records its
 * state for debug validation, and the pre-bind and post-bind hooks check that state is unchanged.
 * equals and hashCode cover all four properties, so models with different content compare as
 * different.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DescInfoModel_ extends com.privovio.basebusiness.ui.model.DescInfoModel implements GeneratedModel<ViewBindingHolder>, DescInfoModelBuilder {
  @Override
  public DescInfoModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first. addWithDebugValidation then records the state that
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder dataBindingHolder,
      final int position) {
    // Reports a setter called after addTo but before binding; position is included in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // Runs after binding, so a setter called from inside bind is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public DescInfoModel_ iconRes(Integer iconRes) {
    // Called before the superclass setter so that a disallowed change is reported before the
    // stored value is replaced.
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public DescInfoModel_ descInfo(String descInfo) {
    onMutation();
    super.setDescInfo(descInfo);
    return this;
  }

  @Override
  public DescInfoModel_ clickableText(String clickableText) {
    onMutation();
    super.setClickableText(clickableText);
    return this;
  }

  @Override
  public DescInfoModel_ onTextSpanClicked(View.OnClickListener onTextSpanClicked) {
    onMutation();
    super.setOnTextSpanClicked(onTextSpanClicked);
    return this;
  }

  @Override
  public DescInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof also accepts subclasses; super.equals then compares the base model's own fields.
    if (!(o instanceof DescInfoModel_)) return false;
    if (!super.equals(o)) return false;
    DescInfoModel_ that = (DescInfoModel_) o;
    // Each property is compared null-safely: two nulls match, null against non-null does not.
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
      return false;
    }
    if (getDescInfo() != null ? !getDescInfo().equals(that.getDescInfo()) : that.getDescInfo() != null) {
      return false;
    }
    if (getClickableText() != null ? !getClickableText().equals(that.getClickableText()) : that.getClickableText() != null) {
      return false;
    }
    // Listeners are compared with their own equals, so a listener that does not override it
    // matches only itself.
    if (getOnTextSpanClicked() != null ? !getOnTextSpanClicked().equals(that.getOnTextSpanClicked()) : that.getOnTextSpanClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    // With all four properties null, the result is the superclass hash times 31^8, wrapping on int
    // overflow.
    result = 31 * result + (getDescInfo() != null ? getDescInfo().hashCode() : 0);
    result = 31 * result + (getClickableText() != null ? getClickableText().hashCode() : 0);
    result = 31 * result + (getOnTextSpanClicked() != null ? getOnTextSpanClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString is appended after the closing brace, so the base model's text follows these
    // fields.
    return "DescInfoModel_{" +
        "iconRes=" + getIconRes() +
        ", descInfo=" + getDescInfo() +
        ", clickableText=" + getClickableText() +
        ", onTextSpanClicked=" + getOnTextSpanClicked() +
        "}" + super.toString();
  }
}
