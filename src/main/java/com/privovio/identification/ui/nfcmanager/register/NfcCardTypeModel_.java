/*
 * Concrete list row model for a card entry with detail, read-only and edit flags and two click
 * callbacks. Each builder setter calls onMutation before writing through the parent's setter and
 * returns this, so changes after the model is added are caught by the bind-time checks. Unlike the
 * choose-card row, equals and hashCode compare the callbacks with their own equals. Two rows built
 * with different callback objects are therefore unequal unless those objects define equality
 * between themselves.
 */
package com.privovio.identification.ui.nfcmanager.register;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.nfc.NfcCard;
import com.privovio.data.models.nfc.NfcUser;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NfcCardTypeModel_ extends NfcCardTypeModel implements GeneratedModel<ViewBindingHolder>, NfcCardTypeModelBuilder {
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NfcCardTypeModel_)) return false;
    if (!super.equals(o)) return false;
    NfcCardTypeModel_ that = (NfcCardTypeModel_) o;
    // The card is compared with its own equals after a null check: two nulls match, but null
    // against a card does not.
    if (getCard() != null ? !getCard().equals(that.getCard()) : that.getCard() != null) {
      return false;
    }
    if (getShowCardDetail() != that.getShowCardDetail()) return false;
    // Callbacks are compared by value, not just by presence, so a new callback object that does
    // not override equals makes the row unequal.
    if (getOnButtonClick() != null ? !getOnButtonClick().equals(that.getOnButtonClick()) : that.getOnButtonClick() != null) {
      return false;
    }
    if (getOnUserClicked() != null ? !getOnUserClicked().equals(that.getOnUserClicked()) : that.getOnUserClicked() != null) {
      return false;
    }
    if (getReadOnly() != that.getReadOnly()) return false;
    if (getCanEdit() != that.getCanEdit()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getCard() != null ? getCard().hashCode() : 0);
    result = 31 * result + (getShowCardDetail() ? 1 : 0);
    result = 31 * result + (getOnButtonClick() != null ? getOnButtonClick().hashCode() : 0);
    result = 31 * result + (getOnUserClicked() != null ? getOnUserClicked().hashCode() : 0);
    result = 31 * result + (getReadOnly() ? 1 : 0);
    result = 31 * result + (getCanEdit() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The two callbacks are left out of this text, although equals and hashCode use them.
    return "NfcCardTypeModel_{"
        + "card=" + getCard()
        + ", showCardDetail=" + getShowCardDetail()
        + ", readOnly=" + getReadOnly()
        + ", canEdit=" + getCanEdit()
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then debug validation is set up; the bind checks below
    // compare against that setup.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if any setter ran between addTo and binding at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after binding, catching setters called during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public NfcCardTypeModel_ card(NfcCard card) {
    // onMutation runs before the write, so changing an already-added model is reported.
    onMutation();
    super.setCard(card);
    return this;
  }

  @Override
  public NfcCardTypeModel_ showCardDetail(boolean showCardDetail) {
    onMutation();
    super.setShowCardDetail(showCardDetail);
    return this;
  }

  @Override
  public NfcCardTypeModel_ onButtonClick(Function1<? super NfcCard, Unit> onButtonClick) {
    onMutation();
    super.setOnButtonClick(onButtonClick);
    return this;
  }

  @Override
  public NfcCardTypeModel_ onUserClicked(Function1<? super NfcUser, Unit> onUserClicked) {
    onMutation();
    super.setOnUserClicked(onUserClicked);
    return this;
  }

  @Override
  public NfcCardTypeModel_ readOnly(boolean readOnly) {
    onMutation();
    super.setReadOnly(readOnly);
    return this;
  }

  @Override
  public NfcCardTypeModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  @Override
  public NfcCardTypeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NfcCardTypeModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  public NfcCardTypeModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }
}
