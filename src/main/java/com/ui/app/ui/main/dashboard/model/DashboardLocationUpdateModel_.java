/*
 * Epoxy model for the location-update item, which has no attributes of its own. Besides the id
 * setters, it adds debug validation on add and pre-bind and post-bind checks that the model has
 * not changed since it was added. Equality and hashing rest entirely on the base model. So two
 * instances with the same base state, such as the same id, compare equal and are not rebound.
 */
package com.ui.app.ui.main.dashboard.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DashboardLocationUpdateModel_ extends DashboardLocationUpdateModel implements GeneratedModel<ViewBindingHolder>, DashboardLocationUpdateModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewHolder2, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewHolder2, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        // Only delegates; this model has no state of its own to release.
        super.unbind(holder);
    }

    @Override
    public DashboardLocationUpdateModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DashboardLocationUpdateModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DashboardLocationUpdateModel_) || !super.equals(o)) {
            return false;
        }
        DashboardLocationUpdateModel_ that = (DashboardLocationUpdateModel_) o;
        that.getClass();
        // With no own fields, the result is decided by the class check and super.equals above.
        return true;
    }

    @Override
    public int hashCode() {
        // Scaling by a constant keeps the hash a pure function of the base hash, so equal models
        // still hash equally.
        return super.hashCode() * 923521;
    }

    @Override
    public String toString() {
        return "DashboardLocationUpdateModel_{}" + super.toString();
    }
}
