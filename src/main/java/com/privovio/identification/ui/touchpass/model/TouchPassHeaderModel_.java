package com.privovio.identification.ui.touchpass.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TouchPassHeaderModel_ extends TouchPassHeaderModel implements GeneratedModel<ViewBindingHolder> {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public TouchPassHeaderModel_ iconRes(Integer iconRes) {
        onMutation();
        super.setIconRes(iconRes);
        return this;
    }

    public TouchPassHeaderModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    public TouchPassHeaderModel_ userName(String userName) {
        onMutation();
        super.setUserName(userName);
        return this;
    }

    public TouchPassHeaderModel_ canEdit(boolean canEdit) {
        onMutation();
        super.setCanEdit(canEdit);
        return this;
    }

    public TouchPassHeaderModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public TouchPassHeaderModel_ assignClickListener(Function0<Unit> assignClickListener) {
        onMutation();
        super.setAssignClickListener(assignClickListener);
        return this;
    }

    @Override
    public TouchPassHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TouchPassHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TouchPassHeaderModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TouchPassHeaderModel_ that = (TouchPassHeaderModel_) o;
        if ((getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null)) {
            return false;
        }
        if ((getName() != null ? !getName().equals(that.getName()) : that.getName() != null)) {
            return false;
        }
        if ((getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null)) {
            return false;
        }
        return getCanEdit() == that.getCanEdit();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
        result = 31 * result + (getCanEdit() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TouchPassHeaderModel_{" +
                "iconRes=" + getIconRes() +
                ", name=" + getName() +
                ", userName=" + getUserName() +
                ", canEdit=" + getCanEdit() +
                "}" + super.toString();
    }
}
