/*
 * Generated Epoxy model that carries one SpannableString into GateClosingActionLearnMoreModel and
 * adds a chained setter, id setters and debug checks around it. The setter reports each change
 * through onMutation before storing it. addTo records the state at add time, and the pre-bind and
 * post-bind hooks confirm that it has not changed since. equals and hashCode combine the
 * superclass state with the spannable string, which decides when Epoxy rebinds the row.
 */
package com.ui.access.ui.device.details.model;

import android.text.SpannableString;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class GateClosingActionLearnMoreModel_ extends GateClosingActionLearnMoreModel implements GeneratedModel<ViewBindingHolder>, GateClosingActionLearnMoreModelBuilder {
  @Override
  public GateClosingActionLearnMoreModelBuilder id_3(CharSequence key) {
    // Returns the builder type but forwards to id_4, so either call sets the same id.
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder viewBindingHolder) {
    super.unbind(viewBindingHolder);
  }

  @Override
  public GateClosingActionLearnMoreModel_ spannableString(SpannableString spannableString) {
    // The change is reported before the value is stored, which lets Epoxy flag edits to a model
    // that is already added.
    onMutation();
    super.setSpannableString(spannableString);
    return this;
  }

  @Override
  public GateClosingActionLearnMoreModel_ id(long id) {
    super.id(id);
    return this;
  }

  public GateClosingActionLearnMoreModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GateClosingActionLearnMoreModel_)) return false;
    if (!super.equals(o)) return false;
    GateClosingActionLearnMoreModel_ that = (GateClosingActionLearnMoreModel_) o;
    // A null on only one side makes the models unequal; otherwise the two strings are compared
    // with SpannableString's own equals.
    if ((getSpannableString() == null) != (that.getSpannableString() == null)) {
      return false;
    }
    if (getSpannableString() != null ? !getSpannableString().equals(that.getSpannableString()) : that.getSpannableString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The superclass hash is combined with the string's hash, and a null string adds 0, which
    // keeps hashCode consistent with equals.
    result = 28629151 * result + (getSpannableString() != null ? getSpannableString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GateClosingActionLearnMoreModel_{" +
        "spannableString=" + getSpannableString() +
        "}" + super.toString();
  }
}
