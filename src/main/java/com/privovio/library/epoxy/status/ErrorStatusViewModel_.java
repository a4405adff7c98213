/*
 * Describes one full-width error row for an Epoxy list. It holds an error, given either as an int
 * or as a String, and an optional click listener, and pushes them into an ErrorStatusView. The
 * controller first calls addTo, which records the model's state. Binding then either sets every
 * property, or sets only the changed ones when the previous model at that position was of the same
 * class, and handlePostBind finally calls useProps. Setters call onMutation, and the pre-bind and
 * post-bind checks catch changes made after the model was added. Equality and hashing cover both
 * error values but only whether a listener is present.
 */
package com.privovio.library.epoxy.status;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

public class ErrorStatusViewModel_ extends EpoxyModel<ErrorStatusView> implements GeneratedModel<ErrorStatusView>, ErrorStatusViewModelBuilder {
    /**
     * Bit 0 marks the int error as chosen and bit 1 the String error; bind reads them to pick
     * which error overload to call, testing bit 0 first.
     */
    private final BitSet assignedAttributes_ = new BitSet(3);

    /**
     * Stays 0 unless set; error(String) resets it to 0, so equals and hashCode never see a
     * leftover int once the String form is chosen.
     */
    private int errorInt_Int = 0;

    @Nullable("")
    private String errorString_String = null;

    @Nullable("")
    private View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state just added so handlePreBind and handlePostBind can tell whether a
        // setter ran afterwards.
        addWithDebugValidation(controller);
    }

    @Override
    public ErrorStatusView buildView(ViewGroup parent) {
        ErrorStatusView v = new ErrorStatusView(parent.getContext());
        // MATCH_PARENT in both directions makes the error view fill its parent.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return v;
    }

    @Override
    protected int getDefaultLayout() {
        // The view is created in buildView, so there is no layout resource to return; asking for
        // one throws at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ErrorStatusView object,
            final int position) {
        // Throws if the model was changed after addTo, since the controller's diff would then not
        // match what gets bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(ErrorStatusView object) {
        super.bind(object);
        // Set on every full bind, including null, so a recycled view does not keep a listener from
        // an earlier model.
        object.setClickListener(clickListener_OnClickListener);
        if(assignedAttributes_.get(0)) {
            object.error(errorInt_Int);

        } else if(assignedAttributes_.get(1)) {
            object.error(errorString_String);

        } else {
            // With neither bit set, error(String) was never called, so the String is still its
            // default null and the view gets error(null).
            object.error(errorString_String);
        }

    }

    @Override
    public void bind(ErrorStatusView object, EpoxyModel previousModel) {
        // A previous model of another class offers nothing to compare against, so every property
        // is set through the full bind.
        if (!(previousModel instanceof ErrorStatusViewModel_)) {
            bind(object);
            return;
        }
        ErrorStatusViewModel_ that = (ErrorStatusViewModel_) previousModel;
        super.bind(object);
        // Only a change between null and non-null is pushed; replacing one non-null listener with
        // another leaves the view's listener untouched, which matches equals comparing listeners
        // by presence alone.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            object.setClickListener(clickListener_OnClickListener);
        }
        if(assignedAttributes_.get(0)) {
            if (errorInt_Int != that.errorInt_Int) {
                object.error(errorInt_Int);
            }

        } else if(assignedAttributes_.get(1)) {
            // The call is skipped only when the previous model also chose the String form with an
            // equal value; for example, "Timeout" after "Timeout" sets nothing, while "Timeout"
            // after an int error, or null after "Timeout", calls error.
            if (!(that.assignedAttributes_.get(1) && ((errorString_String != null) ? errorString_String.equals(that.errorString_String) : (that.errorString_String == null)))) {
                object.error(errorString_String);
            }

        } else {
            // Neither form is chosen now, so error(null) is sent only if the previous model had
            // chosen one; otherwise no call is made.
            if(((that.assignedAttributes_.get(0)) || (that.assignedAttributes_.get(1)))) {
                object.error(errorString_String);
            }
        }



    }

    @Override
    public void handlePostBind(final ErrorStatusView object, int position) {
        // Catches setters called during bind; useProps runs only after this check, once every
        // property has reached the view.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public void unbind(ErrorStatusView object) {
        super.unbind(object);
        // Clears the listener so a recycled view holds no reference to this model's handler.
        object.setClickListener(null);

    }

    @Override
    public ErrorStatusViewModel_ error(@Nullable("") String errorString) {
        // Choosing the String form clears the int form and zeroes its value, so at most one of
        // bits 0 and 1 is set.
        assignedAttributes_.set(1);
        assignedAttributes_.clear(0);
        errorInt_Int = 0;
        onMutation();
        this.errorString_String = errorString;
        return this;
    }

    @Override
    public ErrorStatusViewModel_ clickListener(@Nullable("") View.OnClickListener clickListener) {
        onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    /**
     * This override and the other id and span overrides narrow the return type to this class so
     * that builder calls can be chained.
     */
    @Override
    public ErrorStatusViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ErrorStatusViewModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ErrorStatusViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always the full span count, for example 4 in a four-column grid, so the row spans the
        // whole width.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ErrorStatusViewModel_)) return false;
        if (!super.equals(o)) return false;
        ErrorStatusViewModel_ that = (ErrorStatusViewModel_) o;
        if (errorInt_Int != that.errorInt_Int) return false;
        if (errorString_String != null ? !errorString_String.equals(that.errorString_String) : that.errorString_String != null) return false;
        // Two models that differ only in which non-null listener they hold are equal.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (errorInt_Int);
        result = 31 * result + (errorString_String != null ? errorString_String.hashCode() : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected int getViewType() {
        // Returns 0 rather than a layout id, because getDefaultLayout has no layout to supply.
        return 0;
    }

    @Override
    public String toString() {
        // Prints both error forms whichever is chosen, plus the listener's own toString.
        return "ErrorStatusViewModel_{" +
                "error_Int=" + errorInt_Int +
                ", error_String=" + errorString_String +
                ", clickListener_OnClickListener=" + clickListener_OnClickListener +
                "}" + super.toString();
    }
}
