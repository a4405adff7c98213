/*
 * Epoxy model over TitleCenterModel with chainable setters for the title text and the layout
 * background, callable on the concrete type or through TitleCenterModelBuilder. Each setter calls
 * onMutation before it writes, and the bind hooks check the state recorded when the model was
 * added, so values must be set before adding. equals, hashCode and toString also read showDivider
 * from the base class.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class TitleCenterModel_ extends TitleCenterModel implements GeneratedModel<ViewBindingHolder>, TitleCenterModelBuilder {

  // Builder-typed variant that delegates to modelId
  @Override
  public TitleCenterModelBuilder builderId(CharSequence key) {
    return modelId(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }


  @Override
  public TitleCenterModel_ title(String title) {
    onMutation();
    // The title field is written directly, while layoutBg goes through the base setter.
    this.title = title;
    return this;
  }

  @Override
  public TitleCenterModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public TitleCenterModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TitleCenterModel_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleCenterModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleCenterModel_ that = (TitleCenterModel_) o;
    // Null-safe comparison: two nulls match, but a null against a non-null value does not.
    if (title != null ? !title.equals(that.title) : that.title != null) {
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
    int result = super.hashCode() * 28629151;
    result = result + (title != null ? title.hashCode() : 0);
    // Example: with a base hash of 0 and title, layoutBg and showDivider all null, each step adds
    // 0 and the result stays 0. A non-null field shifts the result by its hash times a power of
    // 31.
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TitleCenterModel_{" +
        "title=" + title +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
