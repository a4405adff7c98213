/*
 * Extends ChooseNfcCardSearchEmptyModel with chainable setters and Epoxy checks that the model
 * does not change after it is added to a controller. addTo registers it with debug validation, and
 * the pre-bind and post-bind hooks compare its state with the state captured at add time, so the
 * listener must be set before the model is added. equals and hashCode include the listener, so
 * replacing it with an object that is not equal makes Epoxy treat the model as changed.
 */
package com.privovio.identification.ui.choose.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChooseNfcCardSearchEmptyModel_ extends ChooseNfcCardSearchEmptyModel implements GeneratedModel<ViewBindingHolder>, ChooseNfcCardSearchEmptyModelBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
                                             , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public ChooseNfcCardSearchEmptyModel_ idText(CharSequence idText) {
    super.id(idText);
    return this;
  }

  @Override
  public ChooseNfcCardSearchEmptyModel_ listener(
      Function0<Unit> listener) {
    // onMutation runs before the field write so that a change made after adding can be caught.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public ChooseNfcCardSearchEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChooseNfcCardSearchEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChooseNfcCardSearchEmptyModel_ that = (ChooseNfcCardSearchEmptyModel_) o;
    // A null listener matches only a null listener; otherwise the listener's own equals decides.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (listener != null ? listener.hashCode() : 0);
    // A null listener adds 0, so a base hash of 5 gives 5 × 28629151 = 143145755.
    return result;
  }

  @Override
  public String toString() {
    // Only the class label and the base description appear; the listener is not printed.
    return "ChooseNfcCardSearchEmptyModel_{"
        + "}"
        + super.toString();
  }
}
