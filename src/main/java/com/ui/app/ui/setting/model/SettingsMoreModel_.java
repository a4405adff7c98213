/*
 * Epoxy row model over SettingsMoreModel carrying a host string and a click callback. Each setter
 * calls onMutation and then the superclass setter, returning this for chaining; addTo records the
 * state for debug validation and the bind hooks check that hashCode is unchanged before and after
 * binding. equals and hashCode include both fields, but toString prints only host.
 */
package com.ui.app.ui.setting.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({ "unchecked", "WeakerAccess" })
public class SettingsMoreModel_ extends SettingsMoreModel implements GeneratedModel<ViewBindingHolder>, SettingsMoreModelBuilder {
  public SettingsMoreModel_() {
    super();
  }

  @Override
  public SettingsMoreModelBuilder builderId(CharSequence id) {
    return modelId(id);
  }

  // region EpoxyGeneratedModel implementation
  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model to the controller, then records its current hashCode so the bind hooks can
    // tell whether it changed afterwards.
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
  public SettingsMoreModel_ host(String host) {
    // If onMutation rejects the change, host keeps its old value, since the write comes after it.
    onMutation();
    super.setHost(host);
    return this;
  }

  @Override
  public SettingsMoreModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public SettingsMoreModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SettingsMoreModel_ modelId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsMoreModel_)) return false;
    if (!super.equals(o)) return false;
    SettingsMoreModel_ that = (SettingsMoreModel_) o;
    // host
    if ((getHost() != null ? !getHost().equals(that.getHost()) : that.getHost() != null)) {
      return false;
    }
    // clickListener
    if ((getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // host
    result = 28629151 * result + (getHost() != null ? getHost().hashCode() : 0);
    // clickListener
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // clickListener is left out of the text, so two models that differ only by callback print the
    // same.
    StringBuilder __result = new StringBuilder();
    __result.append("SettingsMoreModel_{");
    __result.append("host=");
    __result.append(getHost());
    __result.append("}");
    __result.append(super.toString());
    return __result.toString();
  }
}
