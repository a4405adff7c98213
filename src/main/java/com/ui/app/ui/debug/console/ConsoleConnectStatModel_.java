/*
 * Epoxy model carrying one ConsoleConnectStat, with the same add-then-bind change checks as the
 * average-row model. The connectStat setter calls onMutation and then writes the field directly.
 * equals and hashCode include connectStat, so replacing it makes both the bind-time check and
 * Epoxy's diffing see a changed model. That check in turn depends on ConsoleConnectStat's own
 * equals and hashCode reflecting its content.
 */
package com.ui.app.ui.debug.console;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.ConsoleConnectStat;

public class ConsoleConnectStatModel_ extends ConsoleConnectStatModel implements GeneratedModel<View>, ConsoleConnectStatModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object,
      final int position) {
    // Compares the current state with the state recorded by addWithDebugValidation and fails if
    // they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(View object) {
    super.unbind(object);
  }

  @Override
  public ConsoleConnectStatModel_ connectStat(ConsoleConnectStat connectStat) {
    onMutation();
    this.connectStat = connectStat;
    return this;
  }

  @Override
  public ConsoleConnectStatModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConsoleConnectStatModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConsoleConnectStatModel_ that = (ConsoleConnectStatModel_) o;
    if (connectStat != null ? !connectStat.equals(that.connectStat) : that.connectStat != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null connectStat contributes 0, so a model with no stat still hashes without error.
    result = 28629151 * result + (connectStat != null ? connectStat.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsoleConnectStatModel_{"
        + "connectStat=" + connectStat
        + "}"
        + super.toString();
  }
}
