/*
 * Epoxy model wrapper for LoadMoreView bound to a plain View, adding id chaining and add/bind
 * validation. It declares no properties of its own, so equality and hashing defer to the base
 * model.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LoadMoreView_ extends LoadMoreView implements GeneratedModel<View>, LoadMoreViewBuilder {
  @Override
  public LoadMoreViewBuilder idWithText(CharSequence charSequence) {
    // Delegates to id(CharSequence) so LoadMoreViewBuilder callers can set a text id.
    return id(charSequence);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, View holder, final int position) {
    // Fails if the model changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(View holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(View holder) {
    super.unbind(holder);
  }

  @Override
  public LoadMoreView_ id(long id) {
    super.id(id);
    return this;
  }

  public LoadMoreView_ id(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadMoreView_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4. With no fields of its own, the result is just the scaled base hash, so equal
    // models still hash alike.
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public String toString() {
    return "LoadMoreView_{" +
        "}" + super.toString();
  }
}
