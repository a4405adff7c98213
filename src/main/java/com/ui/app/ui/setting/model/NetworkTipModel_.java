/*
 * Epoxy row model that adds chainable setters and state checks on top of NetworkTipModel, whose
 * own state here is a single listener. A controller adds the model through addTo, which records
 * its state for debug validation; handlePreBind and handlePostBind then check that hashCode has
 * not moved since that point, and listener() calls onMutation before changing anything. equals and
 * hashCode cover the listener plus the superclass state, and so decide when Epoxy treats the row
 * as changed.
 */
package com.ui.app.ui.setting.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({ "unchecked", "WeakerAccess" })
public class NetworkTipModel_ extends NetworkTipModel implements GeneratedModel<ViewBindingHolder>, NetworkTipModelBuilder {
  public NetworkTipModel_() {
    super();
  }

  @Override
  public NetworkTipModelBuilder builderId(CharSequence id) {
    return modelId(id);
  }

  // region EpoxyGeneratedModel implementation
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
  // endregion

  @Override
  public NetworkTipModel_ listener(Function0<Unit> listener) {
    // onMutation runs before the setter so that, if the change is rejected because the model is
    // already added, the listener keeps its old value.
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public NetworkTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  public NetworkTipModel_ modelId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NetworkTipModel_)) return false;
    if (!super.equals(o)) return false;
    NetworkTipModel_ that = (NetworkTipModel_) o;
    // listener
    if ((getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // listener
    result = 28629151 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder();
    __result.append("NetworkTipModel_{");
    __result.append("}");
    __result.append(super.toString());
    return __result.toString();
  }
}
