/*
 * Row model for a hub gate terminal entry, with chainable setters for the wiring state and the
 * click listener. Equality and hashing cover those two plus the inherited deviceOnline flag.
 * Setters call onMutation before changing anything. addTo registers the model with debug
 * validation, and handlePreBind and handlePostBind each check that the model's hash-based state
 * still matches what was recorded, catching changes made between add and bind or during bind.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.HubGateWiringState;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HubGateTerminalItemModel_ extends HubGateTerminalItemModel
    implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public HubGateTerminalItemModel_ hubGateWiringState(HubGateWiringState hubGateWiringState) {
    onMutation();
    super.setHubGateWiringState(hubGateWiringState);
    return this;
  }

  public HubGateTerminalItemModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public HubGateTerminalItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HubGateTerminalItemModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HubGateTerminalItemModel_)) return false;
    if (!super.equals(o)) return false;
    HubGateTerminalItemModel_ that = (HubGateTerminalItemModel_) o;
    if (getHubGateWiringState() != null ? !getHubGateWiringState().equals(that.getHubGateWiringState()) : that.getHubGateWiringState() != null) return false;
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) return false;
    // deviceOnline has no setter in this class, but it still takes part in equality, hashing and
    // toString, so a change to it makes the row compare as different.
    if (getDeviceOnline() != that.getDeviceOnline()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getHubGateWiringState() != null ? getHubGateWiringState().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    // A boolean contributes 1 or 0; for example, with super.hashCode() and both earlier terms all
    // 0, true yields a final hash of 1.
    result = 31 * result + (getDeviceOnline() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener is left out of this text even though equals compares it.
    return "HubGateTerminalItemModel_{"
        + "hubGateWiringState=" + getHubGateWiringState()
        + ", deviceOnline=" + getDeviceOnline()
        + "}"
        + super.toString();
  }
}
