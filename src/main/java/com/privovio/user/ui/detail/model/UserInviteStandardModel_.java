/*
 * Epoxy list model whose chained setters update the inherited title, action text, tip visibility,
 * enable and hide-title flags and two click callbacks, each after onMutation. addTo captures the
 * model's hash code and the bind hooks compare against it, so no field folded into hashCode may
 * change between adding and binding. Equality and hashing also read singleLine, layoutBg and
 * showDivider, which have no setter in this class.
 */
package com.privovio.user.ui.detail.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserInviteStandardModel_ extends UserInviteStandardModel
        implements GeneratedModel<ViewBindingHolder> {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the hash code that handlePreBind and handlePostBind later check.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Fails only when debug validation is on and the current hash code differs from the
        // captured one.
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

    public UserInviteStandardModel_ enable(boolean enable) {
        // Each setter calls onMutation before writing, so an edit made after adding can be
        // rejected, and then returns this for chaining.
        onMutation();
        super.setEnable(enable);
        return this;
    }

    public UserInviteStandardModel_ actionClickListener(Function0<Unit> actionClickListener) {
        onMutation();
        super.setActionClickListener(actionClickListener);
        return this;
    }

    public UserInviteStandardModel_ showTip(boolean showTip) {
        onMutation();
        super.setShowTip(showTip);
        return this;
    }

    public UserInviteStandardModel_ tipClickListener(Function0<Unit> tipClickListener) {
        onMutation();
        super.setTipClickListener(tipClickListener);
        return this;
    }

    public UserInviteStandardModel_ actionText(String actionText) {
        onMutation();
        super.setActionText(actionText);
        return this;
    }

    public UserInviteStandardModel_ title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    public UserInviteStandardModel_ hideTitle(boolean hideTitle) {
        onMutation();
        super.setHideTitle(hideTitle);
        return this;
    }

    @Override
    public UserInviteStandardModel_ id(long id) {
        super.id(id);
        return this;
    }

    public UserInviteStandardModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserInviteStandardModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UserInviteStandardModel_ that = (UserInviteStandardModel_) o;
        if (getEnable() != that.getEnable()) {
            return false;
        }
        // Callbacks are compared with their own equals, so two distinct callback objects that are
        // not equal make the models differ and force a new bind.
        if (getActionClickListener() != null ? !getActionClickListener().equals(that.getActionClickListener())
                : that.getActionClickListener() != null) {
            return false;
        }
        if (getShowTip() != that.getShowTip()) {
            return false;
        }
        if (getTipClickListener() != null ? !getTipClickListener().equals(that.getTipClickListener())
                : that.getTipClickListener() != null) {
            return false;
        }
        if (getActionText() != null ? !getActionText().equals(that.getActionText()) : that.getActionText() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getHideTitle() != that.getHideTitle()) {
            return false;
        }
        // singleLine, layoutBg and showDivider are read only through base-class getters here, yet
        // they still decide equality, so changing them directly also counts as a change to the
        // model.
        if (getSingleLine() != that.getSingleLine()) {
            return false;
        }
        if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
            return false;
        }
        // showDivider is an object, so it is null-checked and compared with equals like the
        // strings rather than with !=.
        if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider())
                : that.getShowDivider() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same scheme as equals, starting from the base hash times 28629151 plus the
        // enable bit and then taking 31 times the running value plus each field. Example: a base
        // hash of 0 with enable true starts at 1, a null action callback gives 31, and showTip
        // false gives 961.
        int _result = super.hashCode() * 28629151 + (getEnable() ? 1 : 0);
        _result = 31 * _result + (getActionClickListener() != null ? getActionClickListener().hashCode() : 0);
        _result = 31 * _result + (getShowTip() ? 1 : 0);
        _result = 31 * _result + (getTipClickListener() != null ? getTipClickListener().hashCode() : 0);
        _result = 31 * _result + (getActionText() != null ? getActionText().hashCode() : 0);
        _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
        _result = 31 * _result + (getHideTitle() ? 1 : 0);
        _result = 31 * _result + (getSingleLine() ? 1 : 0);
        _result = 31 * _result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
        _result = 31 * _result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Both click callbacks are left out of the text, while every other compared field appears
        // in it.
        return "UserInviteStandardModel_{"
                + "enable=" + getEnable()
                + ", showTip=" + getShowTip()
                + ", actionText=" + getActionText()
                + ", title=" + getTitle()
                + ", hideTitle=" + getHideTitle()
                + ", singleLine=" + getSingleLine()
                + ", layoutBg=" + getLayoutBg()
                + ", showDivider=" + getShowDivider()
                + "}" + super.toString();
    }
}
