/*
 * Epoxy row model over SettingsTitleModel with four string fields and two callbacks for the note
 * and the ticket. String setters write the superclass fields directly while the callback setters
 * go through superclass setters; all of them call onMutation first and return this. addTo records
 * the state when the model joins a controller, and the pre- and post-bind hooks make Epoxy check
 * that hashCode still matches, so every field that feeds hashCode must stay fixed from addTo until
 * binding ends. equals and hashCode use all six fields plus superclass state; toString prints only
 * the strings.
 */
package com.ui.app.ui.setting.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({ "unchecked", "WeakerAccess" })
public class SettingsTitleModel_ extends SettingsTitleModel implements GeneratedModel<ViewBindingHolder>, SettingsTitleModelBuilder {
  public SettingsTitleModel_() {
    super();
  }

  @Override
  public SettingsTitleModelBuilder builderId(CharSequence id) {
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
    // Fails in debug validation when hashCode differs from the value recorded at addTo, for
    // instance if a field was changed directly without going through a setter.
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
  public SettingsTitleModel_ accessTip(String accessTip) {
    onMutation();
    // Assigns the inherited field directly, which needs that field to be visible from this class,
    // unlike the callbacks, which use setters.
    this.accessTip = accessTip;
    return this;
  }

  @Override
  public SettingsTitleModel_ note(String note) {
    onMutation();
    this.note = note;
    return this;
  }

  @Override
  public SettingsTitleModel_ unifiOsTip(String unifiOsTip) {
    onMutation();
    this.unifiOsTip = unifiOsTip;
    return this;
  }

  @Override
  public SettingsTitleModel_ ticket(String ticket) {
    onMutation();
    this.ticket = ticket;
    return this;
  }

  @Override
  public SettingsTitleModel_ noteOnClicked(Function0<Unit> noteOnClicked) {
    onMutation();
    super.setNoteOnClicked(noteOnClicked);
    return this;
  }

  @Override
  public SettingsTitleModel_ ticketOnClicked(Function0<Unit> ticketOnClicked) {
    onMutation();
    super.setTicketOnClicked(ticketOnClicked);
    return this;
  }

  @Override
  public SettingsTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SettingsTitleModel_ modelId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsTitleModel_)) return false;
    if (!super.equals(o)) return false;
    SettingsTitleModel_ that = (SettingsTitleModel_) o;
    // accessTip
    if ((accessTip != null ? !accessTip.equals(that.accessTip) : that.accessTip != null)) {
      return false;
    }
    // note
    if ((note != null ? !note.equals(that.note) : that.note != null)) {
      return false;
    }
    // unifiOsTip
    if ((unifiOsTip != null ? !unifiOsTip.equals(that.unifiOsTip) : that.unifiOsTip != null)) {
      return false;
    }
    // ticket
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    // noteOnClicked
    if ((getNoteOnClicked() != null ? !getNoteOnClicked().equals(that.getNoteOnClicked()) : that.getNoteOnClicked() != null)) {
      return false;
    }
    // ticketOnClicked
    if ((getTicketOnClicked() != null ? !getTicketOnClicked().equals(that.getTicketOnClicked()) : that.getTicketOnClicked() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The first field mixes with 28629151 and the rest with 31; with super.hashCode() of 1 and
    // only accessTip set to a string whose hash is 5, result is 28629156, then multiplied by 31
    // five more times with zeros added, wrapping on int overflow.
    int result = super.hashCode();
    // accessTip
    result = 28629151 * result + (accessTip != null ? accessTip.hashCode() : 0);
    // note
    result = 31 * result + (note != null ? note.hashCode() : 0);
    // unifiOsTip
    result = 31 * result + (unifiOsTip != null ? unifiOsTip.hashCode() : 0);
    // ticket
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    // noteOnClicked
    result = 31 * result + (getNoteOnClicked() != null ? getNoteOnClicked().hashCode() : 0);
    // ticketOnClicked
    result = 31 * result + (getTicketOnClicked() != null ? getTicketOnClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder();
    __result.append("SettingsTitleModel_{");
    __result.append("accessTip=");
    __result.append(accessTip);
    __result.append(", ");
    __result.append("note=");
    __result.append(note);
    __result.append(", ");
    __result.append("unifiOsTip=");
    __result.append(unifiOsTip);
    __result.append(", ");
    __result.append("ticket=");
    __result.append(ticket);
    // The two callbacks are not printed, so models that differ only by callback show the same
    // text.
    __result.append("}");
    __result.append(super.toString());
    return __result.toString();
  }
}
