package com.ui.chooseresource.ui.location.v2.loading;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Generated form of SelectLocationLoadingModel: no attributes, so only the id and span size are set.
 */
public class SelectLocationLoadingModel_ extends SelectLocationLoadingModel implements GeneratedModel<ViewBindingHolder>, SelectLocationLoadingModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder viewHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public SelectLocationLoadingModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectLocationLoadingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SelectLocationLoadingModel_ id_3(CharSequence key) {
        return id(key);
    }

    @Override
    public SelectLocationLoadingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof SelectLocationLoadingModel_ && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 923521;
    }

    @Override
    public String toString() {
        return "SelectLocationLoadingModel_{}" + super.toString();
    }
}
