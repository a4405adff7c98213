/*
 * Implements the DoorResourceModel builder for Epoxy lists. Each fluent setter runs onMutation
 * before storing its value and returns this for chaining. addWithDebugValidation lets Epoxy note
 * the model's state when the model is added, and the pre-bind and post-bind hooks check that this
 * state has not changed since. equals and hashCode define that state: the door group resource by
 * value, the checkAble, checked and showDivider flags, and the listener only by whether one is
 * set.
 */
package com.ui.chooseresource.ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.building.DoorGroupResource;

public class DoorResourceModel_ extends DoorResourceModel implements GeneratedModel<DoorResourceModel.Holder>, DoorResourceModelBuilder {
    @Override
    public DoorResourceModelBuilder id_3(CharSequence id) {
        return id_4(id);
    }

    public DoorResourceModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DoorResourceModel.Holder object, final int position) {
        // Fails if a setter was called after addTo, and the message reports the bind position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DoorResourceModel.Holder object, int position) {
        // Catches changes made during the bind itself, such as a setter called while binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(DoorResourceModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public DoorResourceModel_ doorGroupResource(DoorGroupResource doorGroupResource) {
        // Runs Epoxy's mutation check ahead of the store. Every setter in this class follows the
        // same order.
        onMutation();
        super.setDoorGroupResource(doorGroupResource);
        return this;
    }

    @Override
    public DoorResourceModel_ checked(boolean checked) {
        onMutation();
        super.setChecked(checked);
        return this;
    }

    @Override
    public DoorResourceModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public DoorResourceModel_ checkedChangeListener(DoorResourceModel.OnCheckedChangeListener checkedChangeListener) {
        onMutation();
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    /**
     * The id overloads only delegate to the base id and narrow the return type for chaining.
     */
    @Override
    public DoorResourceModel_ id(long id) {
        super.id(id);
        return this;
    }

    public DoorResourceModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected DoorResourceModel.Holder createNewHolder(ViewParent parent) {
        return new DoorResourceModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoorResourceModel_)) {
            return false;
        }
        // Base model fields are compared first, through super.equals.
        if (!super.equals(o)) {
            return false;
        }
        DoorResourceModel_ that = (DoorResourceModel_) o;
        if (getDoorGroupResource() != null ? !getDoorGroupResource().equals(that.getDoorGroupResource()) : that.getDoorGroupResource() != null) {
            return false;
        }
        if (getCheckAble() != that.getCheckAble()) {
            return false;
        }
        if (getChecked() != that.getChecked()) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        // Listeners count as equal whenever both are set or both are null. Swapping one listener
        // for another therefore changes neither equality nor the hash.
        if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = 28629151 * super.hashCode();
        result += (getDoorGroupResource() != null ? getDoorGroupResource().hashCode() : 0);
        // Example: with super.hashCode() 0, no resource, checkAble false, checked true,
        // showDivider false and a listener set, the result goes 0, 0, 1, 31, then 31*31+1 = 962.
        result = 31 * result + (getCheckAble() ? 1 : 0);
        result = 31 * result + (getChecked() ? 1 : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DoorResourceModel_{" +
                "doorGroupResource=" + getDoorGroupResource() +
                ", checkAble=" + getCheckAble() +
                ", checked=" + getChecked() +
                ", showDivider=" + getShowDivider() +
                ", checkedChangeListener=" + getCheckedChangeListener() +
                "}" + super.toString();
    }
}
