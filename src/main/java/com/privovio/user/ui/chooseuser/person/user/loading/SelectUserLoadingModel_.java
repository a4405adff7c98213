package com.privovio.user.ui.chooseuser.person.user.loading;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * The user list loading skeleton; it has no properties. Each setter returns this for chaining; equals(), hashCode() and toString() list the same
 * fields.
 */
public class SelectUserLoadingModel_ extends SelectUserLoadingModel implements GeneratedModel<ViewBindingHolder>, SelectUserLoadingModelBuilder {
  @Override
  public SelectUserLoadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectUserLoadingModelBuilder id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectUserLoadingModel_ id(long id) {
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
    if (!(o instanceof SelectUserLoadingModel_)) return false;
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
    return "SelectUserLoadingModel_{" +
        "" +
        "}" + super.toString();
  }
}
