/*
 * Epoxy list model for a user header, holding a user, a display name, an avatar-edit flag, a
 * kuaVersion flag and an avatar click callback. Chained setters change the inherited state after
 * calling onMutation. addTo records the model with a controller, and the pre- and post-bind hooks
 * then check that none of the hashed fields changed. Equality and hashing cover all five
 * properties, so Epoxy's diffing treats any change to one of them as a changed item.
 */
package com.privovio.user.ui.detail.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 头像信息
 */
public class UserHeaderModel_ extends UserHeaderModel
        implements GeneratedModel<ViewBindingHolder>, UserHeaderModelBuilder {

    /**
     * Returns this model's own type rather than the base type, so the chain can go on with this
     * model's setters.
     */
    @Override
    public UserHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // addWithDebugValidation captures the hash code at the moment of adding, and the bind
        // hooks later compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // When debug validation is on, throws if the current hash code differs from the one
        // captured in addTo, meaning a setter ran after the model was given to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // Repeats the check after binding, which catches a bind that changed the model's own
        // fields.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    @Override
    public UserHeaderModel_ mUser(User mUser) {
        // onMutation runs before the field is written so that Epoxy can reject edits to a model
        // that was already added; every setter below keeps this order.
        onMutation();
        super.setMUser(mUser);
        return this;
    }

    @Override
    public UserHeaderModel_ userName(String userName) {
        onMutation();
        super.setUserName(userName);
        return this;
    }

    @Override
    public UserHeaderModel_ canEditAvatar(boolean canEditAvatar) {
        onMutation();
        super.setCanEditAvatar(canEditAvatar);
        return this;
    }

    @Override
    public UserHeaderModel_ kuaVersion(boolean kuaVersion) {
        onMutation();
        super.setKuaVersion(kuaVersion);
        return this;
    }

    @Override
    public UserHeaderModel_ avatarClickListener(Function0<Unit> avatarClickListener) {
        onMutation();
        super.setAvatarClickListener(avatarClickListener);
        return this;
    }

    @Override
    public UserHeaderModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserHeaderModel_)) {
            return false;
        }
        // The base comparison covers state kept by the base model, such as the id, before the
        // header fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        UserHeaderModel_ that = (UserHeaderModel_) o;
        if (getMUser() != null ? !getMUser().equals(that.getMUser()) : that.getMUser() != null) {
            return false;
        }
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
            return false;
        }
        if (getCanEditAvatar() != that.getCanEditAvatar()) {
            return false;
        }
        if (getKuaVersion() != that.getKuaVersion()) {
            return false;
        }
        // The click callback is compared with its own equals, so a callback object that is not
        // equal to the previous one makes the item count as changed and be bound again.
        if (getAvatarClickListener() != null ? !getAvatarClickListener().equals(that.getAvatarClickListener())
                : that.getAvatarClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash times a fixed multiplier plus the user hash, then folds in
        // each field with the usual 31 step, and int overflow simply wraps. Example: a base hash
        // of 1 and a null user give 28629151, and a null userName then gives 31 × 28629151 =
        // 887503681.
        int _result = super.hashCode() * 28629151 + (getMUser() != null ? getMUser().hashCode() : 0);
        _result = 31 * _result + (getUserName() != null ? getUserName().hashCode() : 0);
        // Booleans add 1 for true and 0 for false.
        _result = 31 * _result + (getCanEditAvatar() ? 1 : 0);
        _result = 31 * _result + (getKuaVersion() ? 1 : 0);
        _result = 31 * _result + (getAvatarClickListener() != null ? getAvatarClickListener().hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // The click callback is left out of the text even though it counts for equality.
        return "UserHeaderModel_{"
                + "mUser=" + getMUser()
                + ", userName=" + getUserName()
                + ", canEditAvatar=" + getCanEditAvatar()
                + ", kuaVersion=" + getKuaVersion()
                + "}" + super.toString();
    }
}
