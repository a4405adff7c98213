/*
 * Extends GroupResourceModel for use with an Epoxy controller. Each fluent setter calls onMutation
 * before writing the base field. addTo records the model when it is added, and the pre- and
 * post-bind hooks check that nothing changed since then. Both that check and Epoxy's diffing rest
 * on equals and hashCode, which fold in the same fields; toString lists the fields for debugging.
 */
package com.ui.chooseresource.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class GroupResourceModel_ extends GroupResourceModel implements GeneratedModel<ViewBindingHolder>, GroupResourceModelBuilder {
    /**
     * Narrows the return type to this class so chained calls keep the row setters; id(long) below
     * does the same.
     */
    @Override
    public GroupResourceModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
        
    }
    
    @Override
    public GroupResourceModel_ checked(boolean checked) {
        onMutation();
        super.setChecked(checked);
        return this;
    }

    @Override
    public GroupResourceModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    @Override
    public GroupResourceModel_ typeRes(Integer typeRes) {
        onMutation();
        super.setTypeRes(typeRes);
        return this;
    }

    @Override
    public GroupResourceModel_ checkAble(boolean checkAble) {
        onMutation();
        super.setCheckAble(checkAble);
        return this;
    }

    @Override
    public GroupResourceModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public GroupResourceModel_ checkedChangeListener(GroupResourceModel.OnCheckedChangeListener checkedChangeListener) {
        onMutation();
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    @Override
    public GroupResourceModel_ expandListener(View.OnClickListener expandListener) {
        onMutation();
        super.setExpandListener(expandListener);
        return this;
    }

    @Override
    public GroupResourceModel_ level(Integer level) {
        onMutation();
        super.setLevel(level);
        return this;
    }

    @Override
    public GroupResourceModel_ levelEnd(Integer levelEnd) {
        onMutation();
        super.setLevelEnd(levelEnd);
        return this;
    }

    @Override
    public GroupResourceModel_ levelExpand(boolean levelExpand) {
        onMutation();
        super.setLevelExpand(levelExpand);
        return this;
    }

    @Override
    public GroupResourceModel_ levelCanExpand(boolean levelCanExpand) {
        onMutation();
        super.setLevelCanExpand(levelCanExpand);
        return this;
    }

    @Override
    public GroupResourceModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupResourceModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        GroupResourceModel_ that = (GroupResourceModel_) o;
        if (getChecked() != that.getChecked()) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getTypeRes() != null ? !getTypeRes().equals(that.getTypeRes()) : that.getTypeRes() != null) {
            return false;
        }
        if (getCheckAble() != that.getCheckAble()) {
            return false;
        }
        // device has no builder setter, yet it still counts here and in hashCode.
        if (getDevice() != null ? !getDevice().equals(that.getDevice()) : that.getDevice() != null) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        // Only the presence of the check listener counts, so a fresh listener object on each build
        // does not mark the model changed; the expand listener below is compared with equals
        // instead.
        if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
            return false;
        }
        if (getExpandListener() != null ? !getExpandListener().equals(that.getExpandListener()) : that.getExpandListener() != null) {
            return false;
        }
        if (getLevel() != null ? !getLevel().equals(that.getLevel()) : that.getLevel() != null) {
            return false;
        }
        if (getLevelEnd() != null ? !getLevelEnd().equals(that.getLevelEnd()) : that.getLevelEnd() != null) {
            return false;
        }
        if (getLevelExpand() != that.getLevelExpand()) {
            return false;
        }
        if (getLevelCanExpand() != that.getLevelCanExpand()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (getChecked() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getTypeRes() != null ? getTypeRes().hashCode() : 0);
        result = 31 * result + (getCheckAble() ? 1 : 0);
        result = 31 * result + (getDevice() != null ? getDevice().hashCode() : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
        result = 31 * result + (getExpandListener() != null ? getExpandListener().hashCode() : 0);
        result = 31 * result + (getLevel() != null ? getLevel().hashCode() : 0);
        result = 31 * result + (getLevelEnd() != null ? getLevelEnd().hashCode() : 0);
        result = 31 * result + (getLevelExpand() ? 1 : 0);
        result = 31 * result + (getLevelCanExpand() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints each field through its getter, then appends the base model's own string after the
        // closing brace.
        return "GroupResourceModel_{" +
                "checked=" + getChecked() +
                ", name=" + getName() +
                ", typeRes=" + getTypeRes() +
                ", checkAble=" + getCheckAble() +
                ", device=" + getDevice() +
                ", showDivider=" + getShowDivider() +
                ", checkedChangeListener=" + getCheckedChangeListener() +
                ", expandListener=" + getExpandListener() +
                ", level=" + getLevel() +
                ", levelEnd=" + getLevelEnd() +
                ", levelExpand=" + getLevelExpand() +
                ", levelCanExpand=" + getLevelCanExpand() +
                "}" + super.toString();
    }
}
