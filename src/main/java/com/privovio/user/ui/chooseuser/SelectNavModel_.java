/*
 * Concrete Epoxy model for SelectNavModel rows. Fluent setters record the name, checked state and
 * click callback, and equals and hashCode over those values drive Epoxy's change detection.
 * Setters call onMutation before writing. The bind hooks verify the model was not altered after
 * addTo or during binding.
 */
package com.privovio.user.ui.chooseuser;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectNavModel_ extends SelectNavModel implements GeneratedModel<SelectNavModel.Holder>, SelectNavModelBuilder {
  @Override
  public SelectNavModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


    @Override
    public SelectNavModelBuilder id_3(CharSequence id) {
        // Delegates to id_4, which sets the CharSequence id and returns this concrete type.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SelectNavModel.Holder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SelectNavModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SelectNavModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public SelectNavModel_ name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    @Override
    public SelectNavModel_ checked(boolean checked) {
        onMutation();
        // The checked state lives in the superclass and is reached through setChecked and
        // getChecked rather than a field here.
        super.setChecked(checked);
        return this;
    }

    @Override
    public SelectNavModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public SelectNavModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SelectNavModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected SelectNavModel.Holder createNewHolder(ViewParent parent) {
        // Each view gets a fresh Holder; the parent view plays no part in creating it.
        return new SelectNavModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectNavModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectNavModel_ that = (SelectNavModel_) o;
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // Read through the getter, matching how the setter stores checked.
        if (getChecked() != that.getChecked()) {
            return false;
        }
        // The Kotlin Function0 callback is compared with equals, so a new lambda on each build
        // makes the models unequal.
        return clickListener != null ? clickListener.equals(that.clickListener) : that.clickListener == null;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (getChecked() ? 1 : 0)) * 31;
        // Hashes the same three values that equals checks, multiplying by 31 at each step with
        // wrapping int arithmetic.
        return result + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints only the name and checked state; the click callback is left out.
        return "SelectNavModel_{name=" + name + ", checked=" + getChecked() + "}" + super.toString();
    }

}
