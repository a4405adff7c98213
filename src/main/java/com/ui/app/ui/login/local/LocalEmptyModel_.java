/*
 * Epoxy model for the empty local-controllers view. On top of LocalEmptyModel it adds chainable
 * setters, id variants, bind-time checks and value equality. Setters call onMutation before
 * changing state, and the pre-bind and post-bind hooks compare the current state with the state
 * recorded when the model was added. A change to clickListener after addTo is therefore caught by
 * those checks.
 */
package com.ui.app.ui.login.local;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.access.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for the empty state of the local controllers list, with builder methods for its
 * attributes.
 */
public class LocalEmptyModel_ extends LocalEmptyModel implements GeneratedModel<LocalEmptyModel.Holder>, LocalEmptyModelBuilder {

  @Override
  public LocalEmptyModelBuilder id_3(CharSequence key) {
    // Builder entry point. It delegates to id_4, which sets the id through Epoxy's CharSequence
    // overload and returns this concrete type.
    return id_4(key);
  }

  public LocalEmptyModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the model's state at add time, and the later bind checks
    // compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected LocalEmptyModel.Holder createNewHolder(ViewParent parent) {
    return new LocalEmptyModel.Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, LocalEmptyModel.Holder object,
      final int position) {
    // Runs before binding, so a change made between addTo and this point fails the check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LocalEmptyModel.Holder holder, int position) {
    // Runs after binding, so a change made inside the bind call itself fails the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public void unbind(LocalEmptyModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public LocalEmptyModel_ clickListener(Function0<Unit> clickListener) {
    // onMutation has to run before the assignment, so that an edit made after the model was added
    // is detected.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.ulp_local_empty;
  }

  @Override
  public LocalEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LocalEmptyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LocalEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LocalEmptyModel_ that = (LocalEmptyModel_) o;
    // Compares the listeners null-safely: two null listeners count as equal, and a null listener
    // never equals a non-null one.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Multiplies the parent hash by a fixed factor and adds the listener's hash. A null listener
    // adds 0, which keeps the hash consistent with equals.
    int result = super.hashCode() * 28629151;
    result = result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only a class tag is added to the parent's text; the listener is not printed.
    return "LocalEmptyModel_{}" + super.toString();
  }
}
