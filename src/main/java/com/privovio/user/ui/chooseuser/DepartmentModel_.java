/*
 * Concrete Epoxy model for department rows. Fluent setters fill the DepartmentModel fields, and
 * equals and hashCode over those fields let Epoxy's diffing tell when a row must be rebound. Each
 * setter first calls onMutation. The pre- and post-bind hooks check that nothing changed after the
 * model was added to a controller, so a model must be fully configured before addTo.
 */
package com.privovio.user.ui.chooseuser;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.UserGroupNode;
import com.privovio.library.epoxy.ViewBindingHolder;

public class DepartmentModel_ extends DepartmentModel implements GeneratedModel<ViewBindingHolder>, DepartmentModelBuilder {
  @Override
  public DepartmentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


    @Override
    public DepartmentModelBuilder id_3(CharSequence id) {
        // Sends the builder's id_3 to id_4, which sets the same CharSequence id as
        // id(CharSequence) and returns this concrete type.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for Epoxy's debug check that its state stays unchanged between
        // adding and binding.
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
    public DepartmentModel_ userGroup(UserGroupNode userGroup) {
        // onMutation runs before the write so Epoxy can reject changes to a model already added to
        // a controller.
        onMutation();
        this.userGroup = userGroup;
        return this;
    }

    @Override
    public DepartmentModel_ checkedChangeListener(DepartmentModel.OnCheckedChangeListener checkedChangeListener) {
        onMutation();
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    @Override
    public DepartmentModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public DepartmentModel_ showArrow(boolean showArrow) {
        onMutation();
        this.showArrow = showArrow;
        return this;
    }

    @Override
    public DepartmentModel_ id(long id) {
        super.id(id);
        return this;
    }

    public DepartmentModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DepartmentModel_)) {
            return false;
        }
        // super.equals compares the base model's own state, such as id and layout, before the row
        // fields are checked.
        if (!super.equals(o)) {
            return false;
        }
        DepartmentModel_ that = (DepartmentModel_) o;
        if (userGroup != null ? !userGroup.equals(that.userGroup) : that.userGroup != null) {
            return false;
        }
        // Listeners are compared with equals, so a new listener object on each build makes the
        // model differ and triggers a rebind, unless the listener defines its own equality.
        if (checkedChangeListener != null ? !checkedChangeListener.equals(that.checkedChangeListener) : that.checkedChangeListener != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        if (showArrow != that.showArrow) {
            return false;
        }
        // count and showFullName take part in equality even though no setter in this class changes
        // them.
        if (count != that.count) {
            return false;
        }
        return showFullName == that.showFullName;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Each field adds its hash and the result is multiplied by 31; int overflow wraps
        // silently, which does no harm to a hash. The fields match those in equals, so equal
        // models get equal hashes.
        result = (result + (userGroup != null ? userGroup.hashCode() : 0)) * 31;
        result = (result + (checkedChangeListener != null ? checkedChangeListener.hashCode() : 0)) * 31;
        result = (result + (clickListener != null ? clickListener.hashCode() : 0)) * 31;
        result = (result + (showArrow ? 1 : 0)) * 31;
        result = (result + count) * 31;
        return result + (showFullName ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DepartmentModel_{userGroup=" + userGroup + ", checkedChangeListener=" + checkedChangeListener
                + ", clickListener=" + clickListener + ", showArrow=" + showArrow + ", count=" + count
                + ", showFullName=" + showFullName + "}" + super.toString();
    }
}
