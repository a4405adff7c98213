/*
 * Epoxy model for a row with direct and remote text values, adding change tracking to
 * ConsoleConnectStatAverageModel. Setters call onMutation before writing so Epoxy can detect edits
 * to a model already added to a controller, and the pre- and post-bind hooks compare the model's
 * state with what it was when added. Because that comparison relies on hashCode and equals, both
 * cover direct and remote plus the superclass state, and any field the row shows must be included
 * there too.
 */
package com.ui.app.ui.debug.console;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ConsoleConnectStatAverageModel_ extends ConsoleConnectStatAverageModel implements GeneratedModel<View>, ConsoleConnectStatAverageModelBuilder {
  @Override
  public ConsoleConnectStatAverageModelBuilder id_3(CharSequence key) {
    // id_3 is the builder-interface name and only forwards to id_4, which sets the id from a
    // CharSequence key.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after adding, which the bind hooks later check against when
    // Epoxy's validation is enabled.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object,
      final int position) {
    // Fails through Epoxy if the model's state differs from when it was added, for example if
    // direct was changed after addTo.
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
  public ConsoleConnectStatAverageModel_ direct(String direct) {
    onMutation();
    super.setDirect(direct);
    return this;
  }

  @Override
  public ConsoleConnectStatAverageModel_ remote(String remote) {
    onMutation();
    super.setRemote(remote);
    return this;
  }

  @Override
  public ConsoleConnectStatAverageModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ConsoleConnectStatAverageModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ConsoleConnectStatAverageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConsoleConnectStatAverageModel_ that = (ConsoleConnectStatAverageModel_) o;
    // Null-aware comparison: two nulls count as equal, while a null and a non-null value do not.
    if (getDirect() != null ? !getDirect().equals(that.getDirect()) : that.getDirect() != null) {
      return false;
    }
    if (getRemote() != null ? !getRemote().equals(that.getRemote()) : that.getRemote() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getDirect() != null ? getDirect().hashCode() : 0);
    result = 31 * result + (getRemote() != null ? getRemote().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConsoleConnectStatAverageModel_{"
        + "direct=" + getDirect()
        + ", remote=" + getRemote()
        + "}"
        + super.toString();
  }
}
