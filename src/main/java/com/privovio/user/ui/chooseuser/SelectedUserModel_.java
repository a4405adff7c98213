/*
 * Concrete Epoxy model for a row holding users and groups lists. Fluent setters store the two
 * lists and a click callback, and equals and hashCode over them decide whether Epoxy rebinds. Each
 * setter calls onMutation first. The bind hooks check that the model was not changed after addTo
 * or while binding.
 */
package com.privovio.user.ui.chooseuser;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import com.privovio.data.models.user.UserGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectedUserModel_ extends SelectedUserModel implements GeneratedModel<SelectedUserModel.Holder>, SelectedUserModelBuilder {
  @Override
  public SelectedUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


    @Override
    public SelectedUserModelBuilder id_3(CharSequence id) {
        // Delegates to id_4, so the returned builder is this concrete type with the id set.
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SelectedUserModel.Holder object, final int position) {
        // Epoxy's validation throws here if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SelectedUserModel.Holder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(SelectedUserModel.Holder object) {
        super.unbind(object);
    }

    @Override
    public SelectedUserModel_ users(List<User> users) {
        onMutation();
        // Lists go through the superclass setters, and equality later reads them back through
        // getUsers and getGroups.
        super.setUsers(users);
        return this;
    }

    @Override
    public SelectedUserModel_ groups(List<UserGroup> groups) {
        onMutation();
        super.setGroups(groups);
        return this;
    }

    @Override
    public SelectedUserModel_ clickListener(Function0<Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public SelectedUserModel_ id(long id) {
        super.id(id);
        return this;
    }

    public SelectedUserModel_ id_4(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected SelectedUserModel.Holder createNewHolder(ViewParent parent) {
        return new SelectedUserModel.Holder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectedUserModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SelectedUserModel_ that = (SelectedUserModel_) o;
        // Lists compare element by element in order, so two lists with the same users in a
        // different order make the models unequal.
        if (getUsers() != null ? !getUsers().equals(that.getUsers()) : that.getUsers() != null) {
            return false;
        }
        if (getGroups() != null ? !getGroups().equals(that.getGroups()) : that.getGroups() != null) {
            return false;
        }
        // The click callback is compared with equals, so a new Function0 instance on each build
        // makes the models differ.
        return clickListener != null ? clickListener.equals(that.clickListener) : that.clickListener == null;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Hashes users, groups and the callback, the same values that equals compares. An empty
        // list hashes to 1 and a null list to 0, so the two give different results.
        result = (result + (getUsers() != null ? getUsers().hashCode() : 0)) * 31;
        result = (result + (getGroups() != null ? getGroups().hashCode() : 0)) * 31;
        return result + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Shows both lists but leaves out the click callback.
        return "SelectedUserModel_{users=" + getUsers() + ", groups=" + getGroups() + "}" + super.toString();
    }

}
