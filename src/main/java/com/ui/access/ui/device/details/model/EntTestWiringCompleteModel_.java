/*
 * Epoxy row model that carries one reset click listener on top of EntTestWiringCompleteModel.
 * Setters call onMutation before writing the field, so Epoxy can reject changes after the model is
 * added. addTo registers the model and records its state. The pre-bind and post-bind hooks then
 * compare against that state. equals and hashCode include the listener, so Epoxy's diffing treats
 * a new listener instance as a changed row.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntTestWiringCompleteModel_ extends EntTestWiringCompleteModel implements GeneratedModel<ViewBindingHolder>, EntTestWiringCompleteModelBuilder {

  @Override
  public EntTestWiringCompleteModelBuilder withId(CharSequence id) {
    // Bridges the builder's withId to modelWithId so the call returns the concrete model type.
    return modelWithId(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model first, then lets Epoxy record a state hash for debug validation; later
    // checks compare the model against that recorded state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Fails with this message if a setter ran after the model was added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after binding, catching a model that was changed by its own bind code.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public EntTestWiringCompleteModel_ resetClickListener(
      View.OnClickListener resetClickListener) {
    // onMutation must come before the write so Epoxy can raise its error for a model that is
    // already added, instead of silently changing a row in use.
    onMutation();
    super.setResetClickListener(resetClickListener);
    return this;
  }

  @Override
  public EntTestWiringCompleteModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EntTestWiringCompleteModel_ modelWithId(
      CharSequence key) {
    // Delegates to Epoxy's CharSequence id overload, which hashes the key into the model's long
    // id; equal keys give equal ids.
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EntTestWiringCompleteModel_)) {
      return false;
    }
    // The superclass comparison runs first, so models with different ids or base state are unequal
    // before the listener is checked.
    if (!super.equals(o)) {
      return false;
    }
    EntTestWiringCompleteModel_ that = (EntTestWiringCompleteModel_) o;
    // Null-safe comparison: two null listeners match, and one null with one non-null does not.
    // Listeners that don't override equals compare by identity, so a freshly created lambda makes
    // the models unequal.
    if (getResetClickListener() != null ? !getResetClickListener().equals(that.getResetClickListener()) : that.getResetClickListener() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The base hash is scaled by 28629151 and the listener hash is added, with int overflow
    // wrapping silently; for example, a base hash of 1 and a null listener give 28629151.
    result = 28629151 * result + (getResetClickListener() != null ? getResetClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EntTestWiringCompleteModel_{" +
        "resetClickListener=" + getResetClickListener() +
        "}" + super.toString();
  }
}
