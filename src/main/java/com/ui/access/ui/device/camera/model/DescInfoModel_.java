/*
 * Epoxy model holding an icon resource, a description, a clickable text and a span click listener,
 * bound through a ViewBindingHolder. Each fluent setter calls onMutation() before delegating to
 * the DescInfoModel setter, then returns this for chaining. addTo records the model's state when
 * it joins a controller, and the pre-bind and post-bind hooks check that state again. For those
 * checks and for Epoxy's diffing to see a change, equals and hashCode have to cover every field.
 */
package com.ui.access.ui.device.camera.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DescInfoModel_ extends DescInfoModel
    implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the recorded state is that of the model as added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Throws with this message if the state recorded in addTo no longer matches, which means a
    // setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public DescInfoModel_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  public DescInfoModel_ descInfo(String descInfo) {
    onMutation();
    super.setDescInfo(descInfo);
    return this;
  }

  public DescInfoModel_ clickableText(String clickableText) {
    onMutation();
    super.setClickableText(clickableText);
    return this;
  }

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
  public DescInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DescInfoModel_)) return false;
    if (!super.equals(o)) return false;
    DescInfoModel_ that = (DescInfoModel_) o;
    if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) return false;
    if (getDescInfo() != null ? !getDescInfo().equals(that.getDescInfo()) : that.getDescInfo() != null) return false;
    if (getClickableText() != null ? !getClickableText().equals(that.getClickableText()) : that.getClickableText() != null) return false;
    // Unless the listener's class overrides equals, this is an identity check, so a new listener
    // instance on each build makes the model unequal and causes a rebind.
    if (getOnTextSpanClicked() != null ? !getOnTextSpanClicked().equals(that.getOnTextSpanClicked()) : that.getOnTextSpanClicked() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // With all four fields null the result is super.hashCode() times 31^8, wrapping silently on
    // int overflow.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getDescInfo() != null ? getDescInfo().hashCode() : 0);
    result = 31 * result + (getClickableText() != null ? getClickableText().hashCode() : 0);
    result = 31 * result + (getOnTextSpanClicked() != null ? getOnTextSpanClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DescInfoModel_{"
        + "iconRes=" + getIconRes()
        + ", descInfo=" + getDescInfo()
        + ", clickableText=" + getClickableText()
        + ", onTextSpanClicked=" + getOnTextSpanClicked()
        + "}"
        + super.toString();
  }
}
