/*
 * Backs a search title row in an Epoxy list, rendered through a ViewBindingHolder. The title
 * setter calls onMutation before it writes. addTo captures the model's hash when the model joins a
 * controller, and both bind hooks compare the hash again, so a change made after adding fails
 * loudly. equals and hashCode cover the title, background resource, text size and half-alpha flag,
 * and these are the values Epoxy diffing uses to decide whether to rebind.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SearchTitleModel_ extends SearchTitleModel implements GeneratedModel<ViewBindingHolder>, SearchTitleModelBuilder {
  @Override
  public SearchTitleModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the hash that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SearchTitleModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public SearchTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SearchTitleModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchTitleModel_)) return false;
    if (!super.equals(o)) return false;
    SearchTitleModel_ that = (SearchTitleModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getBgRes() != that.getBgRes()) {
      return false;
    }
    // Float.compare tells 0.0f apart from -0.0f. hashCode maps both to 0, because -0.0f != +0.0f
    // is false. Unequal values are allowed to share a hash.
    if (Float.compare(that.getTextSize(), getTextSize()) != 0) {
      return false;
    }
    if (getHalfAlpha() != that.getHalfAlpha()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result += (title != null ? title.hashCode() : 0);
    result = 31 * result + getBgRes();
    result = 31 * result + (getTextSize() != +0.0f ? Float.floatToIntBits(getTextSize()) : 0);
    result = 31 * result + (getHalfAlpha() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchTitleModel_{"
        + "title=" + title
        + ", bgRes=" + getBgRes()
        + ", textSize=" + getTextSize()
        + ", halfAlpha=" + getHalfAlpha()
        + "}"
        + super.toString();
  }
}
