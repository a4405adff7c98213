package com.ui.location.ui.select;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds chainable setters, debug checks and equality to AddFloorModel, so an Epoxy controller can
 * diff rows that hold a click callback. clickListener calls onMutation and then writes the field.
 * addTo registers the model for validation, and the pre-bind and post-bind hooks report any change
 * made after adding or during binding. createNewHolder supplies an empty Holder for each new view.
 */
public class AddFloorModel_ extends AddFloorModel
    implements GeneratedModel<AddFloorModel.Holder>, AddFloorModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after the parent add; both bind hooks compare against this
    // snapshot.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AddFloorModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AddFloorModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AddFloorModel.Holder object) {
    super.unbind(object);
  }

  public AddFloorModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    // Assigns the field directly, after onMutation, instead of going through a parent setter.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public AddFloorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddFloorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected AddFloorModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent view.
    return new AddFloorModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddFloorModel_)) return false;
    if (!super.equals(o)) return false;
    AddFloorModel_ that = (AddFloorModel_) o;
    // Unlike presence-only listener checks, the callback here is compared with equals, so a
    // callback that is not equal to the previous one makes the models unequal.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The parent hash is multiplied by 31^5 and the callback's hash is added, or 0 when it is
    // null.
    result = result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields are listed between the braces; only the parent's string follows.
    return "AddFloorModel_{"
        + "}"
        + super.toString();
  }
}
