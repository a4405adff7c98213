/*
 * Adds Epoxy's mutation and bind checks to LogsItemBgModel, whose only settable value is the int
 * itemBg. itemBg calls onMutation before storing the value. equals, hashCode and toString include
 * itemBg along with the base model's state, so the bind hooks can spot a change made after the
 * model was added.
 */
package com.ui.systemlog.ui.logs.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class LogsItemBgModel_ extends LogsItemBgModel implements GeneratedModel<ViewBindingHolder>, LogsItemBgModelBuilder {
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

  /**
   * Returns this typed as LogsItemBgModel_, which meets the builder interface's return type and
   * keeps the chain going.
   */
  @Override
  public LogsItemBgModel_ itemBg(int itemBg) {
    onMutation();
    super.setItemBg(itemBg);
    return this;
  }

  @Override
  public LogsItemBgModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LogsItemBgModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LogsItemBgModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LogsItemBgModel_ that = (LogsItemBgModel_) o;
    if (getItemBg() != that.getItemBg()) {
      return false;
    }
    return true;
  }

  /**
   * With a base hash of 0 and itemBg 7 the result is 7: the base hash is scaled by the constant,
   * then itemBg is added.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + getItemBg();
    return result;
  }

  @Override
  public String toString() {
    return "LogsItemBgModel_{" +
        "itemBg=" + getItemBg() +
        "}" + super.toString();
  }
}
