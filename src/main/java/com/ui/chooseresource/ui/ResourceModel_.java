/*
 * Wraps the ResourceModel list item in chainable setters and the checks Epoxy uses to catch state
 * changes. Each setter calls onMutation before writing through to the parent's setter and returns
 * this, so calls can be chained. addTo records the model with the controller, and the pre- and
 * post-bind hooks then check that its state has not moved since. equals and hashCode cover
 * checked, name, type, checkAble, hideDivider and only whether a listener is set, so two models
 * with different listener objects compare equal.
 */
package com.ui.chooseresource.ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ResourceModel_ extends com.ui.chooseresource.ui.ResourceModel implements GeneratedModel<ResourceModel.Holder>, ResourceModelBuilder {
  @Override
  public ResourceModelBuilder id_3(CharSequence value) {
    return id_4(value);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so the controller's debug validation has a state
    // to compare the later bind checks against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Reports any change made after the model was added but before this bind, tagged with the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Runs the same check again after binding, so a bind call that writes to its own model is
    // caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  @Override
  public ResourceModel_ checked(boolean checked) {
    // onMutation comes before the write in every setter here, so Epoxy can reject a change to a
    // model it has already staged rather than find out later.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public ResourceModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Override
  public ResourceModel_ type(String type) {
    onMutation();
    super.setType(type);
    return this;
  }

  @Override
  public ResourceModel_ checkAble(boolean checkAble) {
    onMutation();
    super.setCheckAble(checkAble);
    return this;
  }

  @Override
  public ResourceModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public ResourceModel_ checkedChangeListener(OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public ResourceModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ResourceModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not used: the holder is built empty and is filled when Epoxy binds it to
    // a view.
    return new Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ResourceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // The cast is safe only because the instanceof test above has already returned false for any
    // other type.
    ResourceModel_ that = (ResourceModel_) o;
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (getCheckAble() != that.getCheckAble()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    // Only null versus non-null is compared, so replacing one listener with another leaves the
    // models equal and does not count as a change for Epoxy's diff.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same fields as equals, with the listener again reduced to present or absent, so
    // models that are equal always get equal hash codes.
    int result = super.hashCode();
    result = 28629151 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getCheckAble() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, this prints the listener object itself, then appends the parent's text.
    return "ResourceModel_{"
        + "checked=" + getChecked()
        + ", name=" + getName()
        + ", type=" + getType()
        + ", checkAble=" + getCheckAble()
        + ", hideDivider=" + getHideDivider()
        + ", checkedChangeListener=" + getCheckedChangeListener()
        + "}" + super.toString();
  }
}
