/*
 * Implements the FloorResourceModel builder for Epoxy lists. Each fluent setter runs onMutation,
 * stores its value and returns this. Epoxy notes the model's state in addTo and checks it again
 * before and after each bind. equals and hashCode define that state: checked, name, type, expand,
 * checkAble and showDivider by value, the checked-change listener only by whether it is set, and
 * the click listener with equals.
 */
package com.ui.chooseresource.ui;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FloorResourceModel_ extends FloorResourceModel implements GeneratedModel<FloorResourceModel.Holder>, FloorResourceModelBuilder {
    @Override
    public FloorResourceModelBuilder id_3(CharSequence id) {
        // Satisfies the builder interface's id_3 by forwarding to id_4, the CharSequence id
        // setter.
        return id_4(id);
    }

    public FloorResourceModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final FloorResourceModel.Holder object, final int position) {
        // Fails if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final FloorResourceModel.Holder object, int position) {
        // Fails if the bind itself changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(FloorResourceModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public FloorResourceModel_ checked(boolean checked) {
        // Like every setter here, it calls onMutation before storing the value, so Epoxy's
        // mutation check sees the call first.
        onMutation();
        super.setChecked(checked);
        return this;
    }

    @Override
    public FloorResourceModel_ name(String name) {
        onMutation();
        super.setName(name);
        return this;
    }

    @Override
    public FloorResourceModel_ type(String type) {
        onMutation();
        super.setType(type);
        return this;
    }

    @Override
    public FloorResourceModel_ expand(boolean expand) {
        onMutation();
        super.setExpand(expand);
        return this;
    }

    @Override
    public FloorResourceModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public FloorResourceModel_ checkedChangeListener(FloorResourceModel.OnCheckedChangeListener checkedChangeListener) {
        onMutation();
        super.setCheckedChangeListener(checkedChangeListener);
        return this;
    }

    @Override
    public FloorResourceModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        // clickListener is written to the field directly rather than through a base setter, but
        // onMutation still runs first.
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public FloorResourceModel_ id(long id) {
        super.id(id);
        return this;
    }

    public FloorResourceModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected FloorResourceModel.Holder createNewHolder(ViewParent parent) {
        return new FloorResourceModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FloorResourceModel_)) {
            return false;
        }
        // Base model fields are compared first, through super.equals.
        if (!super.equals(o)) {
            return false;
        }
        FloorResourceModel_ that = (FloorResourceModel_) o;
        if (getChecked() != that.getChecked()) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        if (getExpand() != that.getExpand()) {
            return false;
        }
        if (getCheckAble() != that.getCheckAble()) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        // Only whether a checked-change listener is set matters here, so replacing one listener
        // with another keeps the models equal.
        if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
            return false;
        }
        // Unlike the checked-change listener, the click listener is compared with equals. Two
        // distinct function objects, for which equals usually means identity, make the models
        // unequal even if they do the same thing.
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 == 31^5
        int result = 28629151 * super.hashCode();
        // Example: with super.hashCode() 0, checked true and every other field false or null, the
        // result is multiplied by 31 seven more times, giving 31^7 = 27512614111. Int arithmetic
        // wraps this to 1742810335.
        result += (getChecked() ? 1 : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getExpand() ? 1 : 0);
        result = 31 * result + (getCheckAble() ? 1 : 0);
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FloorResourceModel_{" +
                "checked=" + getChecked() +
                ", name=" + getName() +
                ", type=" + getType() +
                ", expand=" + getExpand() +
                ", checkAble=" + getCheckAble() +
                ", showDivider=" + getShowDivider() +
                ", checkedChangeListener=" + getCheckedChangeListener() +
                "}" + super.toString();
    }
}
