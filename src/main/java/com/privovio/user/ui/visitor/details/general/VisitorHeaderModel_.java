/*
 * Extends VisitorHeaderModel with chainable setters and the equality rules used to tell models
 * apart. Each setter calls onMutation before writing through to the superclass, so a change made
 * after the model is added to a controller can be caught. handlePreBind and handlePostBind then
 * check that the state is unchanged. equals and hashCode compare visitor, editAble and click
 * listener on top of the superclass checks.
 */
package com.privovio.user.ui.visitor.details.general;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitorHeaderModel_ extends VisitorHeaderModel implements GeneratedModel<ViewBindingHolder>, VisitorHeaderModelBuilder {
  @Override
  public VisitorHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VisitorHeaderModelBuilder id_3(CharSequence id) {
    // Forwards to id_4, which sets the id through super.id and returns this same model.
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added by super.addTo first and only then validated.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final ViewBindingHolder dataBinding_epoxyGeneratedModel, final int position_epoxyGeneratedModel) {
    // Throws if a setter ran after the model was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position_epoxyGeneratedModel);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Catches changes made to the model from inside the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public VisitorHeaderModel_ visitor(Visitor visitor) {
    // onMutation runs before the field changes, so the check compares against the state at the
    // time the model was added.
    onMutation();
    super.setVisitor(visitor);
    return this;
  }

  @Override
  public VisitorHeaderModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Not declared in VisitorHeaderModelBuilder, so it can only be called on a VisitorHeaderModel_
   * reference.
   */
  public VisitorHeaderModel_ checkInMode(boolean checkInMode) {
    onMutation();
    super.setCheckInMode(checkInMode);
    return this;
  }

  @Override
  public VisitorHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  public VisitorHeaderModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VisitorHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VisitorHeaderModel_ that = (VisitorHeaderModel_) o;
    // Null-safe comparison: two null visitors count as equal, while one null and one non-null do
    // not.
    if (getVisitor() != null ? !getVisitor().equals(that.getVisitor()) : that.getVisitor() != null) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    // Click listeners are compared with their own equals, so two distinct function objects that do
    // not override equals make the models unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Folds the visitor hash into the superclass hash; a null visitor adds 0.
    result = 28629151 * result + (getVisitor() != null ? getVisitor().hashCode() : 0);
    // editAble adds 1 when true and 0 when false; for example, a result of 10 becomes 311 or 310.
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows visitor and editAble but not the click listener, followed by the superclass string.
    return "VisitorHeaderModel_{" +
        "visitor=" + getVisitor() +
        ", editAble=" + getEditAble() +
        "}" + super.toString();
  }
}
