/*
 * Epoxy model for the empty state that adds chainable setters, debug checks and value equality on
 * top of ActivitiesEmptyModel. Each setter calls onMutation before it changes state. addTo adds
 * the model with debug validation, and the pre-bind and post-bind hooks then check that nothing
 * changed after adding or during binding. equals and hashCode cover the click listener and the
 * empty resource id, so two models differ whenever either of these differs.
 */
package com.ui.systemlog.ui.capture;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivitiesEmptyModel_ extends ActivitiesEmptyModel implements GeneratedModel<ActivitiesEmptyModel.Holder>, ActivitiesEmptyModelBuilder {

  @Override
  public ActivitiesEmptyModelBuilder id_3(Number... ids) {
    // Forwards to id_4, which returns this concrete type; the interface method only narrows the
    // return type to the builder.
    return id_4(ids);
  }

  @Override
  public ActivitiesEmptyModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return spanSizeOverride_3(spanSizeOverride);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so debug validation applies to the model in the state it had when it
    // was added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ActivitiesEmptyModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ActivitiesEmptyModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ActivitiesEmptyModel.Holder object) {
    super.unbind(object);
  }

  @Override
  public ActivitiesEmptyModel_ clickListener(Function0<Unit> clickListener) {
    // onMutation runs before the assignment, so the library's immutability check sees the change
    // while the old state is still in place.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ActivitiesEmptyModel_ emptyRes(int emptyRes) {
    onMutation();
    super.setEmptyRes(emptyRes);
    return this;
  }

  @Override
  public ActivitiesEmptyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ActivitiesEmptyModel_ id_4(Number... ids) {
    super.id(ids);
    return this;
  }

  public ActivitiesEmptyModel_ spanSizeOverride_3(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected ActivitiesEmptyModel.Holder createNewHolder(ViewParent parent) {
    return new ActivitiesEmptyModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ActivitiesEmptyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ActivitiesEmptyModel_ that = (ActivitiesEmptyModel_) o;
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (getEmptyRes() != that.getEmptyRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + getEmptyRes();
    return result;
  }

  @Override
  public String toString() {
    // Only emptyRes is printed; the click listener is left out, and the parent's text follows the
    // closing brace.
    return "ActivitiesEmptyModel_{"
        + "emptyRes=" + getEmptyRes()
        + "}"
        + super.toString();
  }
}
