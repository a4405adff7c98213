/*
 * Concrete Epoxy model for a selectable row with a name, type icon and check state. The chained
 * setters call onMutation and then write through the parent's setters. equals and hashCode compare
 * the stored values, with the checked-change listener counted only as present or absent. The add
 * and bind hooks check that the model's state has not changed between addTo and the end of
 * binding.
 */
package com.privovio.basebusiness.ui.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class InfoChooseModel_ extends InfoChooseModel implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder dataBindingHolder, int position) {
        // Before binding, compares the current state with what addTo recorded. A setter called
        // after adding shows up here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder dataBindingHolder) {
        super.unbind(dataBindingHolder);
    }

    public InfoChooseModel_ checked(boolean checked) {
        onMutation();
        super.setChecked(checked);
        return this;
    }

    public InfoChooseModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    public InfoChooseModel_ typeRes(Integer typeRes) {
        onMutation();
        super.setTypeRes(typeRes);
        return this;
    }

    /**
     * Only whether a listener is set counts toward equality. Passing a new listener on each build
     * does not mark the row changed, but switching it on or off does.
     */
    public InfoChooseModel_ checkedChangeListener(InfoChooseModel.OnCheckedChangeListener l) {
        onMutation();
        super.setCheckedChangeListener(l);
        return this;
    }

    @Override
    public InfoChooseModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the id from a string key via EpoxyModel.id(CharSequence) and returns this type so
     * chaining continues.
     */
    public InfoChooseModel_ idFromCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InfoChooseModel_)) return false;
        if (!super.equals(o)) return false;
        InfoChooseModel_ that = (InfoChooseModel_) o;
        // checked is tested first here and is also the first value folded into hashCode after the
        // parent's hash.
        if (getChecked() != that.getChecked()) return false;
        if ((getName() != null ? !getName().equals(that.getName()) : that.getName() != null))
            return false;
        if ((getTypeRes() != null ? !getTypeRes().equals(that.getTypeRes()) : that.getTypeRes() != null))
            return false;
        // checkAble, layoutBg and showDivider are read through parent getters. They count toward
        // equality and the hash alongside the values set by this class.
        if (getCheckAble() != that.getCheckAble()) return false;
        if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null))
            return false;
        if ((getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null))
            return false;
        if ((getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = super.hashCode() * 28629151 + (getChecked() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getTypeRes() != null ? getTypeRes().hashCode() : 0);
        result = 31 * result + (getCheckAble() ? 1 : 0);
        // Adds 1 when a listener is set and 0 otherwise. This matches the null-ness test in
        // equals, so equal models always hash alike.
        result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
        result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfoChooseModel_{" +
                "checked=" + getChecked() +
                ", name=" + getName() +
                ", typeRes=" + getTypeRes() +
                ", checkAble=" + getCheckAble() +
                ", checkedChangeListener=" + getCheckedChangeListener() +
                ", layoutBg=" + getLayoutBg() +
                ", showDivider=" + getShowDivider() +
                "}" + super.toString();
    }
}
