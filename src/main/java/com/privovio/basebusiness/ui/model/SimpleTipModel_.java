/*
 * Backs an Epoxy row that shows one tip string through a ViewBindingHolder. The tip setter calls
 * onMutation, then writes through the parent. addTo captures the model's hash, and the bind hooks
 * compare it again, throwing if the tip or other hashed state changed after adding. equals and
 * hashCode see only the parent's state and the tip.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SimpleTipModel_ extends SimpleTipModel implements GeneratedModel<ViewBindingHolder>, SimpleTipModelBuilder {
  @Override
  public SimpleTipModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SimpleTipModel_ tip(String tip) {
    // Throws if the model is already in a controller, so set the tip before adding.
    onMutation();
    super.setTip(tip);
    return this;
  }

  @Override
  public SimpleTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SimpleTipModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleTipModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleTipModel_ that = (SimpleTipModel_) o;
    if (getTip() != null ? !getTip().equals(that.getTip()) : that.getTip() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // A null tip adds 0, so it collides with any tip whose hash is 0; equals still tells them
    // apart.
    result += (getTip() != null ? getTip().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimpleTipModel_{"
        + "tip=" + getTip()
        + "}"
        + super.toString();
  }
}
