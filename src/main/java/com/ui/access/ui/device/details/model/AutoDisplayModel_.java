/*
 * Epoxy model subclass for the auto-display timeout row, adding chainable setters for the editable
 * flag, timeout type and change callback, plus Epoxy's add and bind validation. Setters call
 * onMutation before they store a value, and the callback is written straight into the inherited
 * changeListener field rather than through a setter. equals and hashCode also take in the layout
 * background and divider values inherited from the parent, so those count toward change detection
 * too.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.access.ui.device.details.da.DisplayTimeoutType;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AutoDisplayModel_ extends AutoDisplayModel implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model first, then lets debug validation capture its current state for the
        // bind-time checks below.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Runs after binding, so a bind step that changes any hashed field, such as the timeout
        // type, is reported at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    public AutoDisplayModel_ editable(boolean editable) {
        onMutation();
        super.setEditable(editable);
        return this;
    }

    public AutoDisplayModel_ displayTimeoutType(DisplayTimeoutType displayTimeoutType) {
        onMutation();
        super.setDisplayTimeoutType(displayTimeoutType);
        return this;
    }

    public AutoDisplayModel_ changeListener(Function1<? super DisplayTimeoutType, Unit> changeListener) {
        onMutation();
        // This is a direct field write, but onMutation still runs first, so replacing the callback
        // on an added model is checked like any other change.
        this.changeListener = changeListener;
        return this;
    }

    @Override
    public AutoDisplayModel_ id(long id) {
        super.id(id);
        return this;
    }

    public AutoDisplayModel_ id_3(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutoDisplayModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AutoDisplayModel_ that = (AutoDisplayModel_) o;
        // The editable flag is a primitive, so plain inequality is enough here.
        if (getEditable() != that.getEditable()) {
            return false;
        }
        if (getDisplayTimeoutType() != null ? !getDisplayTimeoutType().equals(that.getDisplayTimeoutType()) : that.getDisplayTimeoutType() != null) {
            return false;
        }
        // Listener equality uses the function object's own equals, so a different callback
        // instance with the same behavior makes the models unequal unless its class overrides
        // equals.
        if (changeListener != null ? !changeListener.equals(that.changeListener) : that.changeListener != null) {
            return false;
        }
        if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
            return false;
        }
        if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A boolean contributes 1 or 0. For example, with editable true, all other fields null and
        // a parent hash of 0, this line gives 1, and the four multiplications by 31 that follow
        // give 923521.
        result = 28629151 * result + (getEditable() ? 1 : 0);
        result = 31 * result + (getDisplayTimeoutType() != null ? getDisplayTimeoutType().hashCode() : 0);
        result = 31 * result + (changeListener != null ? changeListener.hashCode() : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutoDisplayModel_{" +
                "editable=" + getEditable() +
                ", displayTimeoutType=" + getDisplayTimeoutType() +
                ", layoutBg=" + getLayoutBg() +
                ", showDivider=" + getShowDivider() +
                "}" + super.toString();
    }
}
