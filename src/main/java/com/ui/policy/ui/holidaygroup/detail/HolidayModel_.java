/*
 * Epoxy model for one holiday row. A controller fills it through chained setters, adds it, and
 * then binds it to a Holder. Each setter calls onMutation before writing, and the pre- and
 * post-bind hooks check that the model's state still matches what it was when it was added, so the
 * model must not change after addTo. equals and hashCode cover the holiday, the edit flag, both
 * callbacks and the item manager, and Epoxy compares models with them when diffing rows.
 */
package com.ui.policy.ui.holidaygroup.detail;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.permission.Holiday;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HolidayModel_ extends HolidayModel
        implements GeneratedModel<HolidayModel.Holder>, HolidayModelBuilder {
    /**
     * super.addTo registers the model first. addWithDebugValidation then ties it to the
     * controller, so the bind hooks below can compare its current state with its state when added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before binding and fails through the base validation if any field changed after addTo.
     * The holder argument is unused, and position only goes into the check's message.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
                                 final int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    /**
     * Runs the same check after bind, which catches changes made inside the bind call itself.
     */
    @Override
    public void handlePostBind(final Holder object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    /**
     * Adds nothing beyond the parent's unbind.
     */
    @Override
    public void unbind(Holder object) {
        super.unbind(object);
    }

    /**
     * Calling onMutation before the write lets the base class reject changes to a model that is
     * already added. holiday and both listeners are assigned directly, while editAble goes through
     * the parent's setter.
     */
    @Override
    public HolidayModel_ holiday(Holiday holiday) {
        onMutation();
        this.holiday = holiday;
        return this;
    }

    @Override
    public HolidayModel_ editAble(boolean editAble) {
        onMutation();
        super.setEditAble(editAble);
        return this;
    }

    @Override
    public HolidayModel_ removeListener(Function0<Unit> removeListener) {
        onMutation();
        this.removeListener = removeListener;
        return this;
    }

    @Override
    public HolidayModel_ editListener(Function0<Unit> editListener) {
        onMutation();
        this.editListener = editListener;
        return this;
    }

    /**
     * Both id overloads only forward to the parent and narrow the return type, so a chain keeps
     * the HolidayModel_ type. Unlike the other setters, they do not call onMutation.
     */
    @Override
    public HolidayModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public HolidayModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Returns a new Holder on each call; the parent ViewParent is not used.
     */
    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    /**
     * Checks the type, then the parent's state, then each field with a null-safe equals. Unless
     * the callback type overrides equals, two separately created callbacks compare unequal, so
     * building a new listener on every rebuild makes the model differ each time.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HolidayModel_)) return false;
        if (!super.equals(o)) return false;
        HolidayModel_ that = (HolidayModel_) o;
        if (this.holiday != null ? !this.holiday.equals(that.holiday) : that.holiday != null)
            return false;
        if (getEditAble() != that.getEditAble()) return false;
        if (this.removeListener != null
                ? !this.removeListener.equals(that.removeListener)
                : that.removeListener != null)
            return false;
        if (this.editListener != null
                ? !this.editListener.equals(that.editListener)
                : that.editListener != null)
            return false;
        if (getItemManagerImpl() != null
                ? !getItemManagerImpl().equals(that.getItemManagerImpl())
                : that.getItemManagerImpl() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash with each field, multiplying by 31 between them. Null fields add
        // 0, editAble adds 1 or 0, and int overflow just wraps. Example: with a parent hash of 0
        // and every field null or false, each step gives 0, so the result is 0.
        int result = super.hashCode() * 28629151;
        result = ((result + (holiday != null ? holiday.hashCode() : 0)) * 31 + (getEditAble() ? 1 : 0)) * 31;
        result = (result + (removeListener != null ? removeListener.hashCode() : 0)) * 31;
        result = (result + (editListener != null ? editListener.hashCode() : 0)) * 31
                + (getItemManagerImpl() != null ? getItemManagerImpl().hashCode() : 0);
        return result;
    }

    /**
     * The two callbacks are left out of the text, and the parent's toString is appended after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "HolidayModel_{"
                + "holiday="
                + holiday
                + ", "
                + "editAble="
                + getEditAble()
                + ", "
                + "itemManagerImpl="
                + getItemManagerImpl()
                + "}"
                + super.toString();
    }
}
