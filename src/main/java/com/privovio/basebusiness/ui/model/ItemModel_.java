/*
 * Epoxy list model for ItemModel that adds chained setters, state validation and value-based
 * equality. Each setter calls onMutation before writing through the base setter, so Epoxy can
 * refuse changes made after the model was added to a controller. addTo records the model state,
 * and the pre-bind and post-bind hooks compare against that record. equals and hashCode cover the
 * item's properties plus the base state, so Epoxy's diffing rebinds a row only when one of them
 * changed.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;
import com.privovio.library.ui.base.EpoxyViewClickListener;

public class ItemModel_ extends ItemModel implements GeneratedModel<ViewBindingHolder>, ItemModelBuilder {
    @Override
    public ItemModelBuilder idWithText(CharSequence charSequence) {
        // Delegates to id(CharSequence) so callers typed as ItemModelBuilder can still set a text
        // id; the returned ItemModel_ satisfies the interface's return type.
        return id(charSequence);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first, then addWithDebugValidation records the state that the two
        // validate calls below compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
        // Runs before binding and fails with this message if the state recorded in addTo no longer
        // matches, meaning a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        // Repeats the check after bind, catching changes that the bind code itself made to the
        // model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public ItemModel_ keyValue(String keyValue) {
        // onMutation comes before the write, so a disallowed change is rejected before any field
        // changes; every setter below follows the same pattern.
        onMutation();
        super.setKeyValue(keyValue);
        return this;
    }

    @Override
    public ItemModel_ value(String value) {
        onMutation();
        super.setValue(value);
        return this;
    }

    @Override
    public ItemModel_ hideArrow(boolean hideArrow) {
        onMutation();
        super.setHideArrow(hideArrow);
        return this;
    }

    @Override
    public ItemModel_ listener(EpoxyViewClickListener<ItemModel> listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    @Override
    public ItemModel_ drawableId(int drawableId) {
        onMutation();
        super.setDrawableId(drawableId);
        return this;
    }

    @Override
    public ItemModel_ swipeEnable(boolean swipeEnable) {
        onMutation();
        super.setSwipeEnable(swipeEnable);
        return this;
    }

    @Override
    public ItemModel_ id(long id) {
        // Returns ItemModel_ rather than the base type, so a call to id can start a chain of the
        // setters defined here.
        super.id(id);
        return this;
    }

    public ItemModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemModel_)) return false;
        // super.equals compares base state such as the id first; each property is then compared,
        // with null-safe checks for the object fields.
        if (!super.equals(o)) return false;
        ItemModel_ that = (ItemModel_) o;
        if (getKeyRes() != that.getKeyRes()) return false;
        if ((getKeyValue() != null) ? !getKeyValue().equals(that.getKeyValue()) : (that.getKeyValue() != null)) {
            return false;
        }
        if (getValueRes() != that.getValueRes()) return false;
        if ((getValue() != null) ? !getValue().equals(that.getValue()) : (that.getValue() != null)) return false;
        if (getValueColor() != that.getValueColor()) return false;
        if (getHideArrow() != that.getHideArrow()) return false;
        if (getValueMaxLine() != that.getValueMaxLine()) return false;
        // Listeners are compared with equals, so a listener object that is recreated on every
        // build makes the models unequal and forces a rebind.
        if ((getListener() != null) ? !getListener().equals(that.getListener()) : (that.getListener() != null)) {
            return false;
        }
        if (getDrawableId() != that.getDrawableId()) return false;
        if (getNeedSelector() != that.getNeedSelector()) return false;
        if ((getDelListener() != null) ? !getDelListener().equals(that.getDelListener()) : (that.getDelListener() != null)) {
            return false;
        }
        if (getSwipeEnable() != that.getSwipeEnable()) return false;
        if (getEditMode() != that.getEditMode()) return false;
        if (getMarginRight() != that.getMarginRight()) return false;
        return (getItemManager() != null) ?
                getItemManager().equals(that.getItemManager()) : (that.getItemManager() == null);
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5. The base hash is scaled, and each property is then folded in with the
        // usual multiply-by-31 step, booleans as 1 or 0 and null objects as 0, matching the fields
        // that equals checks.
        int result = super.hashCode() * 28629151 + getKeyRes();
        result = 31 * result + ((getKeyValue() != null) ? getKeyValue().hashCode() : 0);
        result = 31 * result + getValueRes();
        result = 31 * result + ((getValue() != null) ? getValue().hashCode() : 0);
        result = 31 * result + getValueColor();
        result = 31 * result + (getHideArrow() ? 1 : 0);
        result = 31 * result + getValueMaxLine();
        result = 31 * result + ((getListener() != null) ? getListener().hashCode() : 0);
        result = 31 * result + getDrawableId();
        result = 31 * result + (getNeedSelector() ? 1 : 0);
        result = 31 * result + ((getDelListener() != null) ? getDelListener().hashCode() : 0);
        result = 31 * result + (getSwipeEnable() ? 1 : 0);
        result = 31 * result + (getEditMode() ? 1 : 0);
        result = 31 * result + (getMarginRight() ? 1 : 0);
        result = 31 * result + ((getItemManager() != null) ? getItemManager().hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        // Lists each property, then appends the base model's own description.
        return "ItemModel_{" +
                "keyRes=" + getKeyRes() +
                ", keyValue=" + getKeyValue() +
                ", valueRes=" + getValueRes() +
                ", value=" + getValue() +
                ", valueColor=" + getValueColor() +
                ", hideArrow=" + getHideArrow() +
                ", valueMaxLine=" + getValueMaxLine() +
                ", listener=" + getListener() +
                ", drawableId=" + getDrawableId() +
                ", needSelector=" + getNeedSelector() +
                ", delListener=" + getDelListener() +
                ", swipeEnable=" + getSwipeEnable() +
                ", editMode=" + getEditMode() +
                ", marginRight=" + getMarginRight() +
                ", itemManager=" + getItemManager() +
                "}" + super.toString();
    }
}
