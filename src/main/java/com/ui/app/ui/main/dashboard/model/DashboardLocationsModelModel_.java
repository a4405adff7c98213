/*
 * Epoxy model that builds a DashboardLocationsModel view in code and pushes its attributes into it
 * on bind. A BitSet records which attributes were set explicitly, and bind uses it to choose one
 * setter among alternatives. Padding can come from an object, a resource or a dp value, and sizing
 * from a views-on-screen count or a prefetch count. The two-argument bind diffs against the
 * previous model and calls only the setters whose values changed. addTo refuses a model whose
 * child list was never set. equals and hashCode cover every attribute except the padding object.
 */
package com.ui.app.ui.main.dashboard.model;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

public class DashboardLocationsModelModel_ extends EpoxyModel<DashboardLocationsModel> implements GeneratedModel<DashboardLocationsModel>, DashboardLocationsModelModelBuilder {

    /**
     * Required child models; this stays null until models() is called, and addTo enforces that it
     * was called.
     */
    private List<? extends EpoxyModel<?>> models_List;

    /**
     * Indices used: 1 child models, 2 padding object, 4 views on screen, 5 prefetch count, 6
     * padding resource, 7 padding dp. A capacity of 8 covers indices 0 to 7.
     */
    private final BitSet assignedAttributes_BitSet = new BitSet(8);

    private int height_Int = 0;

    private Carousel.Padding padding_Padding = null;

    private boolean hasFixedSize_Boolean = false;

    private float numViewsToShowOnScreen_Float = 0.0f;

    private int initialPrefetchItemCount_Int = 0;

    private int paddingRes_Int = 0;

    /**
     * -1 is the value bind passes to setPaddingDp when no padding form was chosen.
     */
    private int paddingDp_Int = -1;

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state when it is recycled.
        return true;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Fails if models() was never called. Because models() rejects null, a set bit 1 also
        // guarantees a non-null list.
        if (!this.assignedAttributes_BitSet.get(1)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    protected int getDefaultLayout() {
        // There is no layout resource because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public DashboardLocationsModel buildView(ViewGroup parent) {
        DashboardLocationsModel view = new DashboardLocationsModel(parent.getContext());
        // Width matches the parent and height wraps content; bind later passes the height
        // attribute through setHeight.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DashboardLocationsModel dashboardLocationsModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(DashboardLocationsModel carousel) {
        super.bind(carousel);
        // Padding precedence is object, then resource, then dp. For example, after paddingDp(8)
        // only bit 7 is set and setPaddingDp(8) runs.
        if (this.assignedAttributes_BitSet.get(2)) {
            carousel.setPadding(this.padding_Padding);
        } else if (this.assignedAttributes_BitSet.get(6)) {
            carousel.setPaddingRes(this.paddingRes_Int);
        } else if (this.assignedAttributes_BitSet.get(7)) {
            carousel.setPaddingDp(this.paddingDp_Int);
        } else {
            // With no padding form chosen, the default -1 is passed.
            carousel.setPaddingDp(this.paddingDp_Int);
        }
        carousel.setHasFixedSize(this.hasFixedSize_Boolean);
        // Sizing precedence: a views-on-screen value wins over a prefetch count. With neither set,
        // setNumViewsToShowOnScreen(0.0f) runs.
        if (this.assignedAttributes_BitSet.get(4)) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        } else if (this.assignedAttributes_BitSet.get(5)) {
            carousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
        } else {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        carousel.setModels(this.models_List);
        carousel.setHeight(this.height_Int);
    }

    @Override
    public void bind(DashboardLocationsModel carousel, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so every attribute is
        // applied through the full bind.
        if (!(previousModel instanceof DashboardLocationsModelModel_)) {
            bind(carousel);
            return;
        }
        DashboardLocationsModelModel_ that = (DashboardLocationsModelModel_) previousModel;
        // Calls the base bind directly so the padding, sizing and list steps can be diffed below.
        super.bind(carousel);
        if (this.assignedAttributes_BitSet.get(2)) {
            if (that.assignedAttributes_BitSet.get(2)) {
                // padding values are not compared
                Carousel.Padding padding = that.padding_Padding;
            } else {
                carousel.setPadding(this.padding_Padding);
            }
        } else if (this.assignedAttributes_BitSet.get(6)) {
            // Same resource as before: the call is skipped.
            if (this.paddingRes_Int != that.paddingRes_Int) {
                carousel.setPaddingRes(this.paddingRes_Int);
            }
        } else if (this.assignedAttributes_BitSet.get(7)) {
            // For example, previous 8 and current 12 calls setPaddingDp(12), while 8 and 8 calls
            // nothing.
            if (this.paddingDp_Int != that.paddingDp_Int) {
                carousel.setPaddingDp(this.paddingDp_Int);
            }
        } else if (that.assignedAttributes_BitSet.get(2) || that.assignedAttributes_BitSet.get(6) || that.assignedAttributes_BitSet.get(7)) {
            carousel.setPaddingDp(this.paddingDp_Int);
        }
        if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
            carousel.setHasFixedSize(this.hasFixedSize_Boolean);
        }
        if (this.assignedAttributes_BitSet.get(4)) {
            if (Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0) {
                carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
            }
        } else if (this.assignedAttributes_BitSet.get(5)) {
            if (this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
                carousel.setInitialPrefetchItemCount(this.initialPrefetchItemCount_Int);
            }
        } else if (that.assignedAttributes_BitSet.get(4) || that.assignedAttributes_BitSet.get(5)) {
            carousel.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen_Float);
        }
        List<? extends EpoxyModel<?>> list = this.models_List;
        if (list != null) {
            // List.equals compares element by element, so a new list with equal children skips
            // setModels.
            if (!list.equals(that.models_List)) {
                carousel.setModels(this.models_List);
            }
        } else if (that.models_List != null) {
            carousel.setModels(this.models_List);
        }
        // Height has no alternatives, so a plain comparison is enough.
        if (this.height_Int != that.height_Int) {
            carousel.setHeight(this.height_Int);
        }
    }

    @Override
    public void handlePostBind(DashboardLocationsModel dashboardLocationsModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DashboardLocationsModel carousel) {
        super.unbind(carousel);
        // Runs after the base unbind, so the carousel is emptied before it is recycled.
        carousel.clear();
    }

    @Override
    public DashboardLocationsModelModel_ models(List<? extends EpoxyModel<?>> models) {
        // Rejected before any state changes, so bit 1 stays unset and a later addTo also fails.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        this.assignedAttributes_BitSet.set(1);
        onMutation();
        this.models_List = models;
        return this;
    }

    @Override
    public DashboardLocationsModelModel_ paddingDp(int paddingDp) {
        // The three padding forms are exclusive. Setting dp marks bit 7, clears the object and
        // resource bits and zeroes the resource value, so the last padding setter wins.
        this.assignedAttributes_BitSet.set(7);
        this.assignedAttributes_BitSet.clear(2);
        this.assignedAttributes_BitSet.clear(6);
        this.paddingRes_Int = 0;
        onMutation();
        this.paddingDp_Int = paddingDp;
        return this;
    }

    @Override
    public DashboardLocationsModelModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DashboardLocationsModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DashboardLocationsModelModel_) || !super.equals(o)) {
            return false;
        }
        DashboardLocationsModelModel_ that = (DashboardLocationsModelModel_) o;
        that.getClass();
        // Height and the child list are compared first; the list check is null-safe.
        if ((this.height_Int != that.height_Int) || (this.models_List == null ? that.models_List != null : !this.models_List.equals(that.models_List))) {
            return false;
        }
        // padding values are not compared
        Carousel.Padding padding = that.padding_Padding;
        // The remaining scalars are compared. The float uses Float.compare, so 0.0f and -0.0f
        // count as different.
        if (this.hasFixedSize_Boolean != that.hasFixedSize_Boolean || Float.compare(that.numViewsToShowOnScreen_Float, this.numViewsToShowOnScreen_Float) != 0 || this.initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int || this.paddingRes_Int != that.paddingRes_Int || this.paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The hash starts from the scaled base hash plus height, then mixes in each attribute with
        // a factor of 31.
        int result = ((super.hashCode() * 28629151) + this.height_Int) * 31;
        int i2 = 0;
        if (this.models_List != null) {
            i = this.models_List.hashCode();
        } else {
            i = 0;
        }
        // The literal 0 takes the padding object's slot, which matches equals ignoring padding.
        int result2 = ((((result + i) * 31) + 0) * 31 + (this.hasFixedSize_Boolean ? 1 : 0)) * 31;
        // A zero float contributes 0; any other value contributes its raw bits.
        if (this.numViewsToShowOnScreen_Float != 0.0f) {
            i2 = Float.floatToIntBits(this.numViewsToShowOnScreen_Float);
        }
        return ((((((result2 + i2) * 31) + this.initialPrefetchItemCount_Int) * 31) + this.paddingRes_Int) * 31) + this.paddingDp_Int;
    }

    @Override
    public String toString() {
        return "DashboardLocationsModelModel_{height_Int=" + this.height_Int + ", models_List=" + this.models_List + ", padding_Padding=" + this.padding_Padding + ", hasFixedSize_Boolean=" + this.hasFixedSize_Boolean + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen_Float + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount_Int + ", paddingRes_Int=" + this.paddingRes_Int + ", paddingDp_Int=" + this.paddingDp_Int + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the carousel fill a whole row in a grid; for
        // example, it takes 4 spans of 4.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed view type is returned because there is no layout resource to derive one from.
        return 0;
    }
}
