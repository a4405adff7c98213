package com.privovio.user.ui.identity.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * The invite tip row; it has no properties. Each setter returns this for chaining; equals(), hashCode() and toString() list the same
 * fields.
 */
public class InviteUserStandardTipModel_ extends InviteUserStandardTipModel implements GeneratedModel<ViewBindingHolder>, InviteUserStandardTipModelBuilder {
  @Override
  public InviteUserStandardTipModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InviteUserStandardTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InviteUserStandardTipModel_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "InviteUserStandardTipModel_{" +
        "" +
        "}" + super.toString();
  }
}
