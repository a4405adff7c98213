/*
 * Wraps TipSpannableModel as an Epoxy model whose only settable value is a SpannableStringBuilder,
 * given through a chainable setter. Adding the model to a controller records its state, and the
 * pre-bind and post-bind hooks check that state again, so the value must not change after addTo.
 * equals and hashCode combine the base model identity with the builder's own equals and hashCode,
 * which is how the controller tells whether a rebind is needed.
 */
package com.privovio.basebusiness.ui.model;

import android.text.SpannableStringBuilder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class TipSpannableModel_ extends com.privovio.basebusiness.ui.model.TipSpannableModel implements GeneratedModel<ViewBindingHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hash of the current state against this controller, and the later mutation and
    // bind checks compare against it.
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


  public TipSpannableModel_ spannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
    // Runs before the write, so a change made after the model was added to a controller is caught
    // instead of being silently applied.
    onMutation();
    super.setSpannableStringBuilder(spannableStringBuilder);
    return this;
  }

  @Override
  public TipSpannableModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TipSpannableModel_ modelId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TipSpannableModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TipSpannableModel_ that = (TipSpannableModel_) o;
    if (getSpannableStringBuilder() != null ? !getSpannableStringBuilder().equals(that.getSpannableStringBuilder()) : that.getSpannableStringBuilder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a base hash of 2 gives 57258302, and a null builder then adds 0.
    int result = super.hashCode() * 28629151;
    result = result + (getSpannableStringBuilder() != null ? getSpannableStringBuilder().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TipSpannableModel_{" +
        "spannableStringBuilder=" + getSpannableStringBuilder() +
        "}" + super.toString();
  }
}
