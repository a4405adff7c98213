/*
 * Holds the Epoxy model for one editable floor row and checks that it is not changed at the wrong
 * time. Each fluent setter calls onMutation before storing its value through the parent setter.
 * addTo registers the model with a controller with debug validation, and the pre-bind and
 * post-bind hooks then check that no property changed after the model was added or while it was
 * bound. equals, hashCode and toString cover the eight row properties together with the parent's
 * own state.
 */
package com.ui.location.ui.floor.model;

import android.text.TextWatcher;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EditFloorModel_ extends EditFloorModel implements GeneratedModel<ViewBindingHolder>, EditFloorModelBuilder {
  public EditFloorModel_() {
    super();
  }

  @Override
  public EditFloorModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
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
  public EditFloorModel_ floorName(String floorName) {
    onMutation();
    super.setFloorName(floorName);
    return this;
  }

  @Override
  public EditFloorModel_ editMode(boolean edit) {
    onMutation();
    super.setEditMode(edit);
    return this;
  }

  @Override
  public EditFloorModel_ checked(boolean isChecked) {
    onMutation();
    super.setChecked(isChecked);
    return this;
  }

  @Override
  public EditFloorModel_ hideDivider(boolean hide) {
    onMutation();
    super.setHideDivider(hide);
    return this;
  }

  @Override
  public EditFloorModel_ layoutBg(Integer res) {
    onMutation();
    super.setLayoutBg(res);
    return this;
  }

  @Override
  public EditFloorModel_ textWatcher(TextWatcher textWatcher) {
    onMutation();
    super.setTextWatcher(textWatcher);
    return this;
  }

  @Override
  public EditFloorModel_ checkListener(View.OnClickListener checkListener) {
    onMutation();
    super.setCheckListener(checkListener);
    return this;
  }

  @Override
  public EditFloorModel_ deleteListener(View.OnClickListener deleteListener) {
    onMutation();
    super.setDeleteListener(deleteListener);
    return this;
  }

  @Override
  public EditFloorModel_ id(long id1) {
    super.id(id1);
    return this;
  }

  public EditFloorModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EditFloorModel_)) return false;
    if (!super.equals(o)) return false;
    EditFloorModel_ that = (EditFloorModel_) o;
    if (getFloorName() != null ? !getFloorName().equals(that.getFloorName()) : that.getFloorName() != null) {
      return false;
    }
    if (getEditMode() != that.getEditMode()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getTextWatcher() != null ? !getTextWatcher().equals(that.getTextWatcher()) : that.getTextWatcher() != null) {
      return false;
    }
    if (getCheckListener() != null ? !getCheckListener().equals(that.getCheckListener()) : that.getCheckListener() != null) {
      return false;
    }
    if (getDeleteListener() != null ? !getDeleteListener().equals(that.getDeleteListener()) : that.getDeleteListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151 + (getFloorName() != null ? getFloorName().hashCode() : 0);
    result = 31 * result + (getEditMode() ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getTextWatcher() != null ? getTextWatcher().hashCode() : 0);
    result = 31 * result + (getCheckListener() != null ? getCheckListener().hashCode() : 0);
    result = 31 * result + (getDeleteListener() != null ? getDeleteListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditFloorModel_{" +
        "floorName=" + getFloorName() +
        ", editMode=" + getEditMode() +
        ", checked=" + getChecked() +
        ", hideDivider=" + getHideDivider() +
        ", layoutBg=" + getLayoutBg() +
        ", textWatcher=" + getTextWatcher() +
        ", checkListener=" + getCheckListener() +
        ", deleteListener=" + getDeleteListener() +
        "}" + super.toString();
  }
}
