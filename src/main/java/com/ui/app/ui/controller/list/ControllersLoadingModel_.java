/*
 * Epoxy model for the controller list's loading placeholder, adding debug validation, equality and
 * a shimmer layout to ControllersLoadingModel. It has no properties of its own, so equality and
 * hash come from the superclass alone, and handlePreBind and handlePostBind only check that the
 * base state did not change after the model was added.
 */
package com.ui.app.ui.controller.list;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.access.app.R;

public class ControllersLoadingModel_ extends ControllersLoadingModel implements GeneratedModel<ControllersLoadingModel.Holder>, ControllersLoadingModelBuilder {
    @Override
    public ControllersLoadingModelBuilder id_3(CharSequence key) {
        // Routes the key through id_4, which sets it via the superclass id and returns this model.
        return id_4(key);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registration must precede debug validation so the recorded state matches what the
        // controller holds.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ControllersLoadingModel.Holder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ControllersLoadingModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ControllersLoadingModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public ControllersLoadingModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the key via super.id and returns this model so builder calls can chain.
     */
    public ControllersLoadingModel_ id_4(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected ControllersLoadingModel.Holder createNewHolder(ViewParent parent) {
        return new ControllersLoadingModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ControllersLoadingModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return true;
    }

    /**
     * With no fields of its own, this is just the superclass hash times 31^4; a superclass hash of
     * 1 gives 923521, and larger values wrap on int overflow.
     */
    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        return result;
    }

    @Override
    public String toString() {
        // Nothing to print beyond the superclass text.
        return "ControllersLoadingModel_{" +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Shimmer layout used unless another layout is set for the model.
        return R.layout.ulp_controllers_shimmer;
    }
}
