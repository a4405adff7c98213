/*
 * Extends NfcLogItemModel into an Epoxy list model with chained setters, change checks, and value
 * equality over the log entry, both click listeners, the divider flag and the background. Each
 * setter first calls onMutation, which Epoxy uses to reject edits once the model is added to a
 * controller. It then stores the value through the parent's setter and returns this for chaining.
 * addTo and the bind hooks check that the model has not changed since it was added, and equals and
 * hashCode let Epoxy's diffing tell whether a row must be rebound.
 */
package com.privovio.identification.ui.nfcmanager.detail;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.nfc.NfcLog;
import com.privovio.library.epoxy.ViewBindingHolder;

public class NfcLogItemModel_ extends NfcLogItemModel implements GeneratedModel<ViewBindingHolder> {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation records the hash at add time. The later
        // validateStateHasNotChangedSinceAdded calls compare against that baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
            final int position) {
        // Throws if the hash now differs from the one recorded at add time, which means a setter
        // ran after the model was handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Repeats the check after binding, which catches a bind that mutated the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    /**
     * Like the other setters, this calls onMutation before storing the value, so it fails if the
     * model was already added to a controller.
     */
    public NfcLogItemModel_ nfcLog(NfcLog nfcLog) {
        onMutation();
        super.setNfcLog(nfcLog);
        return this;
    }

    public NfcLogItemModel_ onUserClick(View.OnClickListener onUserClick) {
        onMutation();
        super.setOnUserClick(onUserClick);
        return this;
    }

    public NfcLogItemModel_ onCardClick(View.OnClickListener onCardClick) {
        onMutation();
        super.setOnCardClick(onCardClick);
        return this;
    }

    public NfcLogItemModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    /**
     * layoutBg is a boxed Integer and may be null. equals and hashCode handle the null case
     * explicitly.
     */
    public NfcLogItemModel_ layoutBg(Integer layoutBg) {
        onMutation();
        super.setLayoutBg(layoutBg);
        return this;
    }

    @Override
    public NfcLogItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Accepts a CharSequence id, forwards it to the parent's overload, and returns this typed as
     * NfcLogItemModel_ so chaining keeps the concrete type.
     */
    public NfcLogItemModel_ id_3(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NfcLogItemModel_)) {
            return false;
        }
        // super.equals first compares the base model's own state, including the id, before the
        // row-specific fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        NfcLogItemModel model = (NfcLogItemModel_) o;
        // Each nullable field matches when both values are null or equal. Click listeners use
        // their own equals, so a newly created listener instance normally counts as a change.
        if ((getNfcLog() != null ? !getNfcLog().equals(model.getNfcLog()) : model.getNfcLog() != null)) {
            return false;
        }
        if ((getOnUserClick() != null ? !getOnUserClick().equals(model.getOnUserClick()) : model.getOnUserClick() != null)) {
            return false;
        }
        if ((getOnCardClick() != null ? !getOnCardClick().equals(model.getOnCardClick()) : model.getOnCardClick() != null)) {
            return false;
        }
        // showDivider is a primitive boolean, so it is compared directly.
        if (getShowDivider() != model.getShowDivider()) {
            return false;
        }
        if ((getLayoutBg() != null ? !getLayoutBg().equals(model.getLayoutBg()) : model.getLayoutBg() != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base model's hash and folds in each field in the same order equals
        // checks them, using 0 for null and 1 or 0 for the divider flag. Models that are equal
        // therefore produce equal hashes.
        int result = super.hashCode();
        result = 28629151 * result + (getNfcLog() != null ? getNfcLog().hashCode() : 0);
        result = 31 * result + (getOnUserClick() != null ? getOnUserClick().hashCode() : 0);
        result = 31 * result + (getOnCardClick() != null ? getOnCardClick().hashCode() : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists this row's fields, then appends the base model's string.
        return "NfcLogItemModel_{" +
                "nfcLog=" + getNfcLog() +
                ", onUserClick=" + getOnUserClick() +
                ", onCardClick=" + getOnCardClick() +
                ", showDivider=" + getShowDivider() +
                ", layoutBg=" + getLayoutBg() +
                "}" + super.toString();
    }
}
