/*
 * Epoxy model for one controller row that adds change tracking, equality and a default layout on
 * top of ControllerModel. Each builder setter calls onMutation before storing its value, and the
 * pre- and post-bind hooks check that nothing changed after adding or during binding. equals and
 * hashCode cover the builder properties plus superclass state, which Epoxy uses to decide whether
 * a row must rebind.
 */
package com.ui.app.ui.controller.list;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ui.access.app.R;
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ControllerModel_ extends ControllerModel implements GeneratedModel<ControllerModel.Holder>, ControllerModelBuilder {
    @Override
    public ControllerModelBuilder id_3(CharSequence key) {
        // Delegates to id(CharSequence), which returns this model typed as ControllerModel_ and so
        // satisfies the builder's return type.
        return id(key);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller first, then with debug validation, so later mutations and
        // the bind checks can be compared against the state recorded here.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ControllerModel.Holder object, final int position) {
        // Throws with this message if any property changed between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ControllerModel.Holder object, int position) {
        // Repeats the check after binding, so a bind that mutates the model gets its own message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ControllerModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public ControllerModel_ controllerInfo(ControllerInfo controllerInfo) {
        // onMutation must run before the field changes so Epoxy can reject edits made after the
        // model was added.
        onMutation();
        this.controllerInfo = controllerInfo;
        return this;
    }

    @Override
    public ControllerModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public ControllerModel_ forgotClickListener(Function0<Unit> forgotClickListener) {
        onMutation();
        this.forgotClickListener = forgotClickListener;
        return this;
    }

    @Override
    public ControllerModel_ local(boolean local) {
        onMutation();
        // Flags go through the superclass setters rather than fields, but still pass through
        // onMutation first.
        super.setLocal(local);
        return this;
    }

    @Override
    public ControllerModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public ControllerModel_ index(int index) {
        onMutation();
        super.setIndex(index);
        return this;
    }

    @Override
    public ControllerModel_ itemCount(int itemCount) {
        onMutation();
        super.setItemCount(itemCount);
        return this;
    }

    @Override
    public ControllerModel_ supportSwipeDelete(boolean supportSwipeDelete) {
        onMutation();
        super.setSupportSwipeDelete(supportSwipeDelete);
        return this;
    }

    /**
     * Overridden only to narrow the return type so chained calls keep the generated builder
     * methods.
     */
    @Override
    public ControllerModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ControllerModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected ControllerModel.Holder createNewHolder(ViewParent parent) {
        return new ControllerModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ControllerModel_)) {
            return false;
        }
        // super.equals compares the base model state, such as id and layout, before the row
        // properties below.
        if (!super.equals(o)) {
            return false;
        }
        ControllerModel_ that = (ControllerModel_) o;
        // Null-safe comparison: two nulls count as equal, a null and a non-null do not; listener
        // equality depends on the Function0 implementation.
        if (controllerInfo != null ? !controllerInfo.equals(that.controllerInfo) : that.controllerInfo != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (forgotClickListener != null ? !forgotClickListener.equals(that.forgotClickListener) : that.forgotClickListener != null) {
            return false;
        }
        if (getLocal() != that.getLocal()) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        if (getIndex() != that.getIndex()) {
            return false;
        }
        if (getItemCount() != that.getItemCount()) {
            return false;
        }
        if (getSupportSwipeDelete() != that.getSupportSwipeDelete()) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the same properties equals compares, so equal models hash alike; null references add 0
     * and true flags 1. Later steps multiply earlier terms by 31, so an index of 2 contributes
     * 2*31*31 = 1922 and an itemCount of 5 contributes 5*31 = 155; int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (controllerInfo != null ? controllerInfo.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (forgotClickListener != null ? forgotClickListener.hashCode() : 0);
        result = 31 * result + (getLocal() ? 1 : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getIndex());
        result = 31 * result + (getItemCount());
        result = 31 * result + (getSupportSwipeDelete() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Omits the two click listeners, which equals and hashCode still compare.
        return "ControllerModel_{" +
                "controllerInfo=" + controllerInfo +
                ", local=" + getLocal() +
                ", showDivider=" + getShowDivider() +
                ", index=" + getIndex() +
                ", itemCount=" + getItemCount() +
                ", supportSwipeDelete=" + getSupportSwipeDelete() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout used when no other layout is set for the model.
        return R.layout.ulp_controller_item;
    }
}
