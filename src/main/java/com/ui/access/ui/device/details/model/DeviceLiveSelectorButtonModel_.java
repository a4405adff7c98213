/*
 * Holds the state of an Epoxy list item with two option names, a selected index and a listener for
 * checked changes. Setters guard with onMutation before storing through the superclass, and the
 * bind hooks compare the model's hash against the value recorded when it was added. equals and
 * hashCode take the listener, the index and both names, so the list diff binds the item again when
 * any of them changes.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DeviceLiveSelectorButtonModel_ extends DeviceLiveSelectorButtonModel implements GeneratedModel<ViewBindingHolder>, DeviceLiveSelectorButtonModelBuilder {
  /**
   * Adding and then recording the hash gives handlePreBind and handlePostBind their baseline; a
   * setter call after this point makes them throw when validation is on.
   */
  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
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
  public DeviceLiveSelectorButtonModel_ checkedChangeListener(OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  /**
   * This method applies no range check of its own to indexOfSelected.
   */
  @Override
  public DeviceLiveSelectorButtonModel_ indexOfSelected(int indexOfSelected) {
    onMutation();
    super.setIndexOfSelected(indexOfSelected);
    return this;
  }

  @Override
  public DeviceLiveSelectorButtonModel_ option1Name(String option1Name) {
    onMutation();
    super.setOption1Name(option1Name);
    return this;
  }

  @Override
  public DeviceLiveSelectorButtonModel_ option2Name(String option2Name) {
    onMutation();
    super.setOption2Name(option2Name);
    return this;
  }

  @Override
  public DeviceLiveSelectorButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Forwards to id_4 so the interface's return type is met while direct callers get this class
   * back.
   */
  @Override
  public DeviceLiveSelectorButtonModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  public DeviceLiveSelectorButtonModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * The listener is compared by its own equals, so a fresh listener object on each build counts as
   * a change unless that equals says otherwise.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceLiveSelectorButtonModel_)) return false;
    if (!super.equals(o)) return false;
    DeviceLiveSelectorButtonModel_ that = (DeviceLiveSelectorButtonModel_) o;
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener()) : that.getCheckedChangeListener() != null) {
      return false;
    }
    if (getIndexOfSelected() != that.getIndexOfSelected()) {
      return false;
    }
    if (getOption1Name() != null ? !getOption1Name().equals(that.getOption1Name()) : that.getOption1Name() != null) {
      return false;
    }
    if (getOption2Name() != null ? !getOption2Name().equals(that.getOption2Name()) : that.getOption2Name() != null) {
      return false;
    }
    return true;
  }

  /**
   * indexOfSelected enters the hash as its raw int; e.g. with result 5 and index 1 the step gives
   * 31*5+1 = 156.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    result = 31 * result + getIndexOfSelected();
    result = 31 * result + (getOption1Name() != null ? getOption1Name().hashCode() : 0);
    result = 31 * result + (getOption2Name() != null ? getOption2Name().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceLiveSelectorButtonModel_{"
        + "checkedChangeListener=" + getCheckedChangeListener()
        + ", indexOfSelected=" + getIndexOfSelected()
        + ", option1Name=" + getOption1Name()
        + ", option2Name=" + getOption2Name()
        + "}" + super.toString();
  }
}
