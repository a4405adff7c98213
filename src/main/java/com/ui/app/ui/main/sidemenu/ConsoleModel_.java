/*
 * Console row model that records every property change and checks that nothing changes once the
 * model is in a controller. Each builder setter calls onMutation before writing, which lets the
 * base model flag edits made after addTo while debug validation is on. handlePreBind and
 * handlePostBind compare the current state against the state recorded when the model was added.
 * equals and hashCode drive Epoxy's diffing, so they cover the displayed fields but compare
 * callbacks only by whether they are set.
 */
package com.ui.app.ui.main.sidemenu;

import android.content.Context;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ConsoleModel_ extends ConsoleModel
    implements GeneratedModel<ViewBindingHolder>, ConsoleModelBuilder {
  /**
   * Delegates to id_4, so the interface method returns this same model with its id set from the
   * character sequence.
   */
  @Override
  public ConsoleModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  /**
   * addWithDebugValidation runs after the base addTo, so the state recorded for the later bind
   * checks reflects the model as added.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before binding; a model whose hash changed since it was added fails here, with the
   * position in the message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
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
   * This field is written directly, while the flag setters below go through the parent's setters.
   */
  @Override
  public ConsoleModel_ controllerInfo(ControllerInfo controllerInfo) {
    onMutation();
    this.controllerInfo = controllerInfo;
    return this;
  }

  @Override
  public ConsoleModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ConsoleModel_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public ConsoleModel_ local(boolean local) {
    onMutation();
    super.setLocal(local);
    return this;
  }

  @Override
  public ConsoleModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public ConsoleModel_ index(int index) {
    onMutation();
    super.setIndex(index);
    return this;
  }

  @Override
  public ConsoleModel_ size(int size) {
    onMutation();
    super.setSize(size);
    return this;
  }

  @Override
  public ConsoleModel_ contextByUiMode(Context contextByUiMode) {
    onMutation();
    super.setContextByUiMode(contextByUiMode);
    return this;
  }

  @Override
  public ConsoleModel_ itemManagerImpl(EpoxySwipeItemManagerImpl itemManagerImpl) {
    onMutation();
    this.itemManagerImpl = itemManagerImpl;
    return this;
  }

  @Override
  public ConsoleModel_ forgetClickListener(Function0<Unit> forgetClickListener) {
    onMutation();
    this.forgetClickListener = forgetClickListener;
    return this;
  }

  /**
   * Overridden only to return this subtype, so chaining keeps the full set of setters.
   */
  @Override
  public ConsoleModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ConsoleModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConsoleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConsoleModel_ that = (ConsoleModel_) o;
    // Null-safe comparison: two null controller infos are equal, but one null and one set are not.
    if (controllerInfo != null ? !controllerInfo.equals(that.controllerInfo) : that.controllerInfo != null) {
      return false;
    }
    // Callbacks count only as present or absent; two different non-null lambdas compare equal, so
    // swapping a listener alone does not make the models differ.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if (getLocal() != that.getLocal()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getIndex() != that.getIndex()) {
      return false;
    }
    if (getSize() != that.getSize()) {
      return false;
    }
    // showArrow has no builder setter here, but it still takes part in equality, the hash code and
    // toString.
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getContextByUiMode() != null ? !getContextByUiMode().equals(that.getContextByUiMode()) : that.getContextByUiMode() != null) {
      return false;
    }
    if (itemManagerImpl != null ? !itemManagerImpl.equals(that.itemManagerImpl) : that.itemManagerImpl != null) {
      return false;
    }
    if ((forgetClickListener == null) != (that.forgetClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Multiplies the parent hash by the constant below and adds the controller info hash. It then
   * folds each later field in as 31 * result + value, with flags and callbacks counted as 1 or 0.
   * For example, a parent hash of 2 and a null controller info give 57258302 before the next fold.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (controllerInfo != null ? controllerInfo.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getLocal() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getIndex());
    result = 31 * result + (getSize());
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getContextByUiMode() != null ? getContextByUiMode().hashCode() : 0);
    result = 31 * result + (itemManagerImpl != null ? itemManagerImpl.hashCode() : 0);
    result = 31 * result + (forgetClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the fields but leaves out both callbacks, then appends the parent's text.
   */
  @Override
  public String toString() {
    return "ConsoleModel_{"
        + "controllerInfo=" + controllerInfo
        + ", selected=" + getSelected()
        + ", local=" + getLocal()
        + ", hideDivider=" + getHideDivider()
        + ", index=" + getIndex()
        + ", size=" + getSize()
        + ", showArrow=" + getShowArrow()
        + ", contextByUiMode=" + getContextByUiMode()
        + ", itemManagerImpl=" + itemManagerImpl
        + "}"
        + super.toString();
  }
}
