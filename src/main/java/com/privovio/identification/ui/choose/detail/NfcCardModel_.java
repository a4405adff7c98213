/*
 * Extends NfcCardModel with chainable setters and Epoxy hooks that check the model stays unchanged
 * once it has been added to a controller. addTo registers the model and turns on debug validation.
 * handlePreBind and handlePostBind then compare its current state with the state recorded at add
 * time, so cardTypeRes must be set before the model is added. equals and hashCode both add
 * cardTypeRes on top of the base fields, which keeps the change check and list diffing in step.
 */
package com.privovio.identification.ui.choose.detail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class NfcCardModel_ extends NfcCardModel implements GeneratedModel<ViewBindingHolder>, NfcCardModelBuilder {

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

  @Override
  public NfcCardModel_ idText(CharSequence idText) {
    // Forwards to the base id setter, which turns the text into the model's id.
    super.id(idText);
    return this;
  }

  @Override
  public NfcCardModel_ cardTypeRes(int cardTypeRes) {
    // onMutation runs before the write so that Epoxy can flag a change made after the model was
    // added.
    onMutation();
    super.setCardTypeRes(cardTypeRes);
    return this;
  }

  @Override
  public NfcCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NfcCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NfcCardModel_ that = (NfcCardModel_) o;
    if (getCardTypeRes() != that.getCardTypeRes()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + getCardTypeRes();
    // Worked example: a base hash of 1 and a cardTypeRes of 2 give 28629151 + 2 = 28629153, and
    // larger values wrap around in int arithmetic.
    return result;
  }

  @Override
  public String toString() {
    return "NfcCardModel_{"
        + "cardTypeRes=" + getCardTypeRes()
        + "}"
        + super.toString();
  }
}
