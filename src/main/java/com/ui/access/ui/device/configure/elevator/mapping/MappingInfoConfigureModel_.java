/*
 * Epoxy list-row model whose setters call onMutation before writing each attribute, so Epoxy can
 * notice edits made after the model was handed to a controller. addTo adds the model and then
 * turns on debug validation. The pre-bind and post-bind hooks then check that the model's state
 * has not changed since it was added, and report the given message if it has. equals and hashCode
 * cover every displayed attribute, including showArrow, so Epoxy can diff rows and skip rebinding
 * rows that are unchanged.
 */
package com.ui.access.ui.device.configure.elevator.mapping;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class MappingInfoConfigureModel_ extends MappingInfoConfigureModel implements GeneratedModel<ViewBindingHolder>, MappingInfoConfigureModelBuilder   {
  
  /**
   * Forwards to id_4 but returns the builder interface type rather than this concrete class.
   */
  public MappingInfoConfigureModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first; the debug validation step then records its state
    // so the bind hooks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before binding, so a model that was mutated after addTo is caught instead of showing
    // data the controller's diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Catches setters that are called from inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public MappingInfoConfigureModel_ title(String title) {
    // onMutation must run before the write, because it is what lets Epoxy flag a change to a model
    // that has already been added.
    onMutation();
    // title and info are assigned as fields directly, while the other attributes go through the
    // parent's setters.
    this.title = title;
    return this;
  }

  @Override
  public MappingInfoConfigureModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public MappingInfoConfigureModel_ relayOn(boolean relayOn) {
    onMutation();
    super.setRelayOn(relayOn);
    return this;
  }

  @Override
  public MappingInfoConfigureModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public MappingInfoConfigureModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  @Override
  public MappingInfoConfigureModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Overridden only to narrow the return type, so a chain that starts with id keeps access to this
   * class's setters.
   */
  @Override
  public MappingInfoConfigureModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a CharSequence through the parent; id_3 delegates here.
   */
  public MappingInfoConfigureModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MappingInfoConfigureModel_)) return false;
    if (!super.equals(o)) return false;
    MappingInfoConfigureModel_ that = (MappingInfoConfigureModel_) o;
    // Returns false when exactly one of the two titles is null; the next check then compares
    // non-null titles with equals.
    if ((title == null) != (that.title == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    // showArrow is read through its getter and compared in the same way as the settable
    // attributes.
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getRelayOn() != that.getRelayOn()) {
      return false;
    }
    if ((getLayoutBg() == null) != (that.getLayoutBg() == null)) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if ((info == null) != (that.info == null)) {
      return false;
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    // Listeners are compared with equals, so with default identity equality a new listener object
    // on each build makes the models unequal and forces a rebind.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (title != null ? title.hashCode() : 0);
    // Each boolean adds 1 or 0; for example, with a running result r, hideDivider true gives 31 *
    // r + 1.
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getRelayOn() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's attributes first and then appends the parent's string form.
    return "MappingInfoConfigureModel_{"
        + "title=" + title
        + ", showArrow=" + getShowArrow()
        + ", hideDivider=" + getHideDivider()
        + ", relayOn=" + getRelayOn()
        + ", layoutBg=" + getLayoutBg()
        + ", info=" + info
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
