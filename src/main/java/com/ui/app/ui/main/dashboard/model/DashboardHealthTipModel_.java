/*
 * Epoxy model for the health-tip item. Each setter calls onMutation before writing the tip or
 * listener, and the pre-bind and post-bind hooks check that the model's state is unchanged since
 * it was added to a controller. equals and hashCode fold the tip and listener into the base
 * model's identity. As a result, Epoxy's diffing treats a model whose tip or listener differs as
 * changed and rebinds it.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DashboardHealthTipModel_ extends DashboardHealthTipModel implements GeneratedModel<ViewBindingHolder>, DashboardHealthTipModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base registration, so the debug checks see a model that is already
        // attached to this controller.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewHolder2, int position) {
        // Detects a change through hashCode: the tip and listener feed into it, so a setter call
        // made after addTo shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewHolder2, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public DashboardHealthTipModel_ tip(String tip) {
        // onMutation runs before the write so that a change to a model already added to a
        // controller is caught before the state changes.
        onMutation();
        this.tip = tip;
        return this;
    }

    @Override
    public DashboardHealthTipModel_ listener(Function0<Unit> listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public DashboardHealthTipModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DashboardHealthTipModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Class and base equality come first. The tip and listener checks below are null-safe, and
        // two nulls count as equal.
        if (!(o instanceof DashboardHealthTipModel_) || !super.equals(o)) {
            return false;
        }
        DashboardHealthTipModel_ that = (DashboardHealthTipModel_) o;
        that.getClass();
        if (this.tip != null) {
            if (!this.tip.equals(that.tip)) {
                return false;
            }
        } else if (that.tip != null) {
            return false;
        }
        // Listeners compare by equals. For a lambda that means identity, so passing a new lambda
        // on each build makes the model unequal and causes a rebind.
        if (getListener() != null) {
            if (!getListener().equals(that.getListener())) {
                return false;
            }
        } else if (that.getListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, which keeps hashCode consistent with equals treating two nulls
        // as equal.
        int i = (super.hashCode() * 28629151) + (this.tip != null ? this.tip.hashCode() : 0);
        return (i * 31) + (getListener() != null ? getListener().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Only the tip is printed; the listener is left out.
        return "DashboardHealthTipModel_{tip=" + this.tip + "}" + super.toString();
    }
}
