package com.ui.location.ui.select;

import android.text.TextWatcher;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Adds chainable setters, debug checks and equality to SelectFloorModel, so an Epoxy controller
 * can diff rows that hold a text value, enabled and checked flags, a text watcher and a callback.
 * Each setter calls onMutation before writing; value sets the field directly and the others use
 * parent setters. addTo registers the model for validation, and the bind hooks report any change
 * made after adding or during binding. equals and hashCode compare the text watcher only by
 * presence, while the callback is compared with equals.
 */
public class SelectFloorModel_ extends SelectFloorModel
    implements GeneratedModel<SelectFloorModel.Holder>, SelectFloorModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow the parent add, because it saves the state that both bind hooks check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectFloorModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectFloorModel.Holder object, int position) {
    // Reports a change made to the model while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SelectFloorModel.Holder object) {
    super.unbind(object);
  }

  public SelectFloorModel_ value(String value) {
    onMutation();
    // Written straight to the field after onMutation, unlike the other setters, which go through
    // parent setters.
    this.value = value;
    return this;
  }

  public SelectFloorModel_ enable(boolean enable) {
    onMutation();
    super.setEnable(enable);
    return this;
  }

  public SelectFloorModel_ textWatcher(TextWatcher textWatcher) {
    onMutation();
    super.setTextWatcher(textWatcher);
    return this;
  }

  public SelectFloorModel_ callBack(SelectFloorModel.Callback callBack) {
    onMutation();
    super.setCallBack(callBack);
    return this;
  }

  public SelectFloorModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public SelectFloorModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectFloorModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SelectFloorModel.Holder createNewHolder(ViewParent parent) {
    return new SelectFloorModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectFloorModel_)) return false;
    if (!super.equals(o)) return false;
    SelectFloorModel_ that = (SelectFloorModel_) o;
    // Null-safe: two null values are equal, and a null value never equals a non-null one.
    if (value != null ? !value.equals(that.value) : that.value != null) return false;
    if (getEnable() != that.getEnable()) return false;
    // Only the presence of a text watcher is compared, so replacing one watcher with another does
    // not by itself make the models unequal.
    if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) return false;
    // The callback is compared with equals, so a callback that is not equal to the previous one
    // makes the models differ.
    if (getCallBack() != null ? !getCallBack().equals(that.getCallBack()) : that.getCallBack() != null) return false;
    if (getChecked() != that.getChecked()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (getEnable() ? 1 : 0);
    // Any non-null watcher adds 1, which keeps the hash consistent with the presence-only check in
    // equals.
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getCallBack() != null ? getCallBack().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectFloorModel_{"
        + "value=" + value
        + ", enable=" + getEnable()
        + ", textWatcher=" + getTextWatcher()
        + ", callBack=" + getCallBack()
        + ", checked=" + getChecked()
        + "}"
        + super.toString();
  }
}
