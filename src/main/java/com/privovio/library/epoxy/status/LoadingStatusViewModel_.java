/*
 * Describes one full-width loading row with no properties of its own, and builds a
 * LoadingStatusView that fills its parent. There is nothing to push into the view, so both bind
 * overloads end in the superclass bind. The pre-bind and post-bind checks still catch id or span
 * changes made after addTo. Equality and hashing rest entirely on the superclass.
 */
package com.privovio.library.epoxy.status;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LoadingStatusViewModel_ extends EpoxyModel<LoadingStatusView> implements GeneratedModel<LoadingStatusView>, LoadingStatusViewModelBuilder {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state just added so handlePreBind and handlePostBind can tell whether it
        // changed later.
        addWithDebugValidation(controller);
    }

    @Override
    public LoadingStatusView buildView(ViewGroup parent) {
        LoadingStatusView v = new LoadingStatusView(parent.getContext());
        // MATCH_PARENT in both directions makes the loading view fill its parent.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is created in buildView, so no layout resource exists and asking for one
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final LoadingStatusView object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(LoadingStatusView object) {
        super.bind(object);
    }

    @Override
    public void bind(LoadingStatusView object, EpoxyModel previousModel) {
        // With no fields to compare, a same-class previous model gains nothing, so both paths
        // reach super.bind.
        if (!(previousModel instanceof LoadingStatusViewModel_)) {
            bind(object);
            return;
        }
        super.bind(object);
    }

    @Override
    public void handlePostBind(final LoadingStatusView object, int position) {
        // Throws if the model was changed while bind was running.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(LoadingStatusView object) {
        super.unbind(object);
    }

    @Override
    public LoadingStatusViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoadingStatusViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LoadingStatusViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span count, so the row takes a whole grid row, for example 3 of 3 columns.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadingStatusViewModel_)) return false;
        if (!super.equals(o)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 923521 == 31^4
        result = 923521 * result;
        return result;
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, because getDefaultLayout has no layout to supply.
        return 0;
    }

    @Override
    public String toString() {
        return "LoadingStatusViewModel_{" +
                "}" + super.toString();
    }
}
