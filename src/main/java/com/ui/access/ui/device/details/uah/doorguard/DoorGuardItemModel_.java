/*
 * Concrete list model for a door guard row. Chained setters store avatar data, two flags, a
 * background and a delete callback in the parent class. equals and hashCode compare those same
 * values, so the list can tell when a row changed. Each setter calls onMutation before writing,
 * and the pre-bind and post-bind hooks check that no setter ran after the model was added or while
 * it was bound.
 */
package com.ui.access.ui.device.details.uah.doorguard;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DoorGuardItemModel_ extends DoorGuardItemModel implements GeneratedModel<ViewBindingHolder>, DoorGuardItemModelBuilder {
    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModelBuilder id_3(CharSequence id) {
        return id_4(id);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo, so the state the later bind checks compare against is taken once
        // the model is already in the controller.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Fails if any setter changed the model between addTo and binding; the message tells this
        // case apart from the post-bind check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(ViewBindingHolder viewBindingHolder) {
        super.unbind(viewBindingHolder);
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ avatarUrl(String avatarUrl) {
        // onMutation runs before the write, so a change to a model that may no longer be edited is
        // rejected before the field changes.
        onMutation();
        super.setAvatarUrl(avatarUrl);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ avatarFirst(String avatarFirst) {
        onMutation();
        super.setAvatarFirst(avatarFirst);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ avatarLast(String avatarLast) {
        onMutation();
        super.setAvatarLast(avatarLast);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ avatarFull(String avatarFull) {
        onMutation();
        super.setAvatarFull(avatarFull);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ editMode(boolean editMode) {
        onMutation();
        super.setEditMode(editMode);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ deleteOnClicked(Function0<Unit> function0) {
        onMutation();
        super.setDeleteOnClicked(function0);
        return this;
    }

    @Override // com.ui.access.ui.device.details.uah.doorguard.DoorGuardItemModelBuilder
    public DoorGuardItemModel_ layoutBg(Integer layoutBg) {
        onMutation();
        super.setLayoutBg(layoutBg);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public DoorGuardItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    public DoorGuardItemModel_ id_4(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The parent's equals runs first, then the row values are checked one by one.
        if (!(obj instanceof DoorGuardItemModel_) || !super.equals(obj)) {
            return false;
        }
        DoorGuardItemModel_ doorGuardItemModel_ = (DoorGuardItemModel_) obj;
        doorGuardItemModel_.getClass();
        // A nullable field matches when both sides are null or when equals holds; for example,
        // null and "a" differ, while null and null match.
        if (getAvatarUrl() == null ? doorGuardItemModel_.getAvatarUrl() != null : !getAvatarUrl().equals(doorGuardItemModel_.getAvatarUrl())) {
            return false;
        }
        if (getAvatarFirst() == null ? doorGuardItemModel_.getAvatarFirst() != null : !getAvatarFirst().equals(doorGuardItemModel_.getAvatarFirst())) {
            return false;
        }
        if (getAvatarLast() == null ? doorGuardItemModel_.getAvatarLast() != null : !getAvatarLast().equals(doorGuardItemModel_.getAvatarLast())) {
            return false;
        }
        if (getAvatarFull() == null ? doorGuardItemModel_.getAvatarFull() != null : !getAvatarFull().equals(doorGuardItemModel_.getAvatarFull())) {
            return false;
        }
        // The booleans are compared by value, since they cannot be null.
        if (getShowDivider() != doorGuardItemModel_.getShowDivider() || getEditMode() != doorGuardItemModel_.getEditMode()) {
            return false;
        }
        if (getDeleteOnClicked() == null ? doorGuardItemModel_.getDeleteOnClicked() != null : !getDeleteOnClicked().equals(doorGuardItemModel_.getDeleteOnClicked())) {
            return false;
        }
        if (getLayoutBg() == null ? doorGuardItemModel_.getLayoutBg() != null : !getLayoutBg().equals(doorGuardItemModel_.getLayoutBg())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes in the same fields that equals checks, in the same order, with each null adding 0
        // and each boolean adding 1 or 0, so models that are equal get equal hashes. For example,
        // two models that differ only in editMode differ by 1 × 31 × 31 = 961, ignoring overflow.
        return (((((((((((((((super.hashCode() * 28629151) + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0)) * 31) + (getAvatarFirst() != null ? getAvatarFirst().hashCode() : 0)) * 31) + (getAvatarLast() != null ? getAvatarLast().hashCode() : 0)) * 31) + (getAvatarFull() != null ? getAvatarFull().hashCode() : 0)) * 31) + (getShowDivider() ? 1 : 0)) * 31) + (getEditMode() ? 1 : 0)) * 31) + (getDeleteOnClicked() != null ? getDeleteOnClicked().hashCode() : 0)) * 31) + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    }

    public String toString() {
        // Lists every row field except deleteOnClicked, then appends the parent's text.
        return "DoorGuardItemModel_{avatarUrl=" + getAvatarUrl() + ", avatarFirst=" + getAvatarFirst() + ", avatarLast=" + getAvatarLast() + ", avatarFull=" + getAvatarFull() + ", showDivider=" + getShowDivider() + ", editMode=" + getEditMode() + ", layoutBg=" + getLayoutBg() + "}" + super.toString();
    }
}
