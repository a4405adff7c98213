/*
 * Epoxy model for one card-read state row that records every change through onMutation and checks
 * at bind time that nothing changed since the model was added. The builder setters write through
 * to the base class, and id_3 and id_4 set a string id. equals and hashCode give Epoxy the state
 * it compares to decide whether a row must be rebound.
 */
package com.privovio.identification.ui.register.read.batch;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CardReadStateModel_ extends CardReadStateModel implements GeneratedModel<CardReadStateModel.Holder>, CardReadStateModelBuilder {
    @Override
    public CardReadStateModelBuilder id_3(CharSequence id) {
        // Routes the interface's id_3 to id_4, so the call returns this concrete type for further
        // chaining.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final CardReadStateModel.Holder object, final int position) {
        // Epoxy throws here if the model's state differs from its state when added, for example
        // after a setter is called following addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CardReadStateModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CardReadStateModel.Holder holder) {
        super.unbind(holder);
    }

    @Override
    public CardReadStateModel_ device(Device device) {
        // onMutation comes before the write, so a change to a model that was already added is
        // reported rather than silently applied.
        onMutation();
        super.setDevice(device);
        return this;
    }

    @Override
    public CardReadStateModel_ time(long time) {
        onMutation();
        super.setTime(time);
        return this;
    }

    @Override
    public CardReadStateModel_ showRetry(boolean showRetry) {
        onMutation();
        super.setShowRetry(showRetry);
        return this;
    }

    @Override
    public CardReadStateModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        // Stored straight into the field rather than through a setter. equals and hashCode only
        // note whether a listener is set, so swapping one listener for another leaves the model
        // looking unchanged.
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public CardReadStateModel_ id(long id) {
        super.id(id);
        return this;
    }

    public CardReadStateModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected CardReadStateModel.Holder createNewHolder(ViewParent parent) {
        return new CardReadStateModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardReadStateModel_)) return false;
        if (!super.equals(o)) return false;
        CardReadStateModel_ that = (CardReadStateModel_) o;
        // Equality covers device, time, showRetry, showRedTip and whether clickListener is set. showRedTip has no
        // builder setter but still counts. Keep this list in step with hashCode.
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) return false;
        if (getTime() != that.getTime()) return false;
        if (getShowRetry() != that.getShowRetry()) return false;
        if (getShowRedTip() != that.getShowRedTip()) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        // Folds the 64-bit time into an int: time 2^32 + 5 xored with its high half 1 gives 2^32 +
        // 4, which casts to 4.
        result = 31 * result + (int) (getTime() ^ (getTime() >>> 32));
        // Each boolean, and the presence of a listener, adds 1 or 0 after the running total is
        // multiplied by 31.
        result = 31 * result + (getShowRetry() ? 1 : 0);
        result = 31 * result + (getShowRedTip() ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // clickListener is left out of the text.
        return "CardReadStateModel_{" +
                "device=" + getDevice() +
                ", time=" + getTime() +
                ", showRetry=" + getShowRetry() +
                ", showRedTip=" + getShowRedTip()  +
                "}" + super.toString();
    }
}
