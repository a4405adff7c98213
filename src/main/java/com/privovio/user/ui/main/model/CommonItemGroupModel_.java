/*
 * Mutable Epoxy model for a grouped list item that extends CommonItemGroupModel and exposes its
 * properties through chainable builder setters tied into Epoxy's change checks. Each setter runs
 * onMutation before storing its value. addTo registers the model and records it for debug
 * validation, and handlePreBind and handlePostBind then check that the model's state has not moved
 * since it was added. Those checks, and Epoxy's diffing, rely on equals and hashCode, which
 * compare every property except the image listener and the ext callback.
 */
package com.privovio.user.ui.main.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.base.interfaces.IdClickListener;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Generated mutable model for {@link CommonItemGroupModel}.
 */
public class CommonItemGroupModel_ extends CommonItemGroupModel implements GeneratedModel<ViewBindingHolder>, CommonItemGroupModelBuilder {
  /**
   * Overrides the base id setter only to return this concrete type, so a chain started with id can
   * continue into the setters below.
   */
  @Override
  public CommonItemGroupModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


    /**
     * Adds the model through the base class first, then records it for Epoxy's debug validation;
     * that recorded state is the baseline that handlePreBind and handlePostBind compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before the holder is bound and fails with this message if any property counted by
     * hashCode changed after addTo; position only feeds the error report.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Repeats the check after binding, which catches a bind step that writes to the model itself.
     */
    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Delegates entirely to the base class; no generated cleanup is added here.
     */
    @Override
    public void unbind(ViewBindingHolder object) {
        super.unbind(object);
    }

    /**
     * onMutation comes before the setter so that, once the model has been added to a controller, a
     * change can be rejected before the stored value is touched; returning this allows chains such
     * as itemId("a").nameStr("b").
     */
    @Override
    public CommonItemGroupModel_ itemId(String itemId) {
        onMutation();
        super.setItemId(itemId);
        return this;
    }

    @Override
    public CommonItemGroupModel_ nameStr(String nameStr) {
        onMutation();
        super.setNameStr(nameStr);
        return this;
    }

    @Override
    public CommonItemGroupModel_ showDivider(boolean showDivider) {
        onMutation();
        super.setShowDivider(showDivider);
        return this;
    }

    @Override
    public CommonItemGroupModel_ showArrow(boolean showArrow) {
        onMutation();
        super.setShowArrow(showArrow);
        return this;
    }

    /**
     * Null is stored as is; equals treats two null bgRes values as equal, and hashCode folds a
     * null in as 0.
     */
    @Override
    public CommonItemGroupModel_ bgRes(Integer bgRes) {
        onMutation();
        super.setBgRes(bgRes);
        return this;
    }

    @Override
    public CommonItemGroupModel_ iconRes(Integer iconRes) {
        onMutation();
        super.setIconRes(iconRes);
        return this;
    }

    @Override
    public CommonItemGroupModel_ iconSizeInDp(Integer iconSizeInDp) {
        onMutation();
        super.setIconSizeInDp(iconSizeInDp);
        return this;
    }

    @Override
    public CommonItemGroupModel_ extMode(CommonItemGroupModel.ExtMode extMode) {
        onMutation();
        super.setExtMode(extMode);
        return this;
    }

    @Override
    public CommonItemGroupModel_ itemClick(IdClickListener itemClick) {
        onMutation();
        super.setItemClick(itemClick);
        return this;
    }

    /**
     * Numeric id overload, again narrowed to return this type for chaining.
     */
    @Override
    public CommonItemGroupModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * All of id_4, id_3 and id(CharSequence) end in the same base id setter, so they set the same
     * id.
     */
    public CommonItemGroupModel_ id_4(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Satisfies the interface's id_3, whose return type is the builder interface, by forwarding to
     * id_4.
     */
    @Override
    public CommonItemGroupModelBuilder id_3(CharSequence key) {
        return id_4(key);
    }

    /**
     * Checks identity, then type, then base-class state through super.equals, then each property
     * in declaration order; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonItemGroupModel_)) return false;
        if (!super.equals(o)) return false;
        CommonItemGroupModel_ that = (CommonItemGroupModel_) o;
        // Null-safe pattern used for every object property: both null counts as equal, one null as
        // unequal, otherwise the value's own equals decides, so itemId "a" against null returns
        // false here.
        if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
            return false;
        }
        if (getHashExt() != null ? !getHashExt().equals(that.getHashExt()) : that.getHashExt() != null) {
            return false;
        }
        if (getNameStr() != null ? !getNameStr().equals(that.getNameStr()) : that.getNameStr() != null) {
            return false;
        }
        if (getNameExt() != null ? !getNameExt().equals(that.getNameExt()) : that.getNameExt() != null) {
            return false;
        }
        if (getDescStr() != null ? !getDescStr().equals(that.getDescStr()) : that.getDescStr() != null) {
            return false;
        }
        if (getDescPreExt() != null ? !getDescPreExt().equals(that.getDescPreExt()) : that.getDescPreExt() != null) {
            return false;
        }
        if (getDescSufExt() != null ? !getDescSufExt().equals(that.getDescSufExt()) : that.getDescSufExt() != null) {
            return false;
        }
        if (getLevel() != null ? !getLevel().equals(that.getLevel()) : that.getLevel() != null) {
            return false;
        }
        // Primitive properties are compared directly with !=.
        if (getLevelCanExpand() != that.getLevelCanExpand()) {
            return false;
        }
        if (getLevelExpand() != that.getLevelExpand()) {
            return false;
        }
        if (getLevelEnd() != that.getLevelEnd()) {
            return false;
        }
        if (getShowDivider() != that.getShowDivider()) {
            return false;
        }
        if (getShowArrow() != that.getShowArrow()) {
            return false;
        }
        if (getBgRes() != null ? !getBgRes().equals(that.getBgRes()) : that.getBgRes() != null) {
            return false;
        }
        if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
            return false;
        }
        if (getIconDrawable() != null ? !getIconDrawable().equals(that.getIconDrawable()) : that.getIconDrawable() != null) {
            return false;
        }
        if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
            return false;
        }
        if (getAvatarFirst() != null ? !getAvatarFirst().equals(that.getAvatarFirst()) : that.getAvatarFirst() != null) {
            return false;
        }
        if (getAvatarLast() != null ? !getAvatarLast().equals(that.getAvatarLast()) : that.getAvatarLast() != null) {
            return false;
        }
        if (getAvatarFull() != null ? !getAvatarFull().equals(that.getAvatarFull()) : that.getAvatarFull() != null) {
            return false;
        }
        // the image listener takes no part in equality
        getImageAllListener();
        that.getImageAllListener();
        if (getIconSizeInDp() != null ? !getIconSizeInDp().equals(that.getIconSizeInDp()) : that.getIconSizeInDp() != null) {
            return false;
        }
        if (getMarginStartEndInDp() != null ? !getMarginStartEndInDp().equals(that.getMarginStartEndInDp()) : that.getMarginStartEndInDp() != null) {
            return false;
        }
        if (getDfStateSizeInDp() != null ? !getDfStateSizeInDp().equals(that.getDfStateSizeInDp()) : that.getDfStateSizeInDp() != null) {
            return false;
        }
        if (getExtMode() != null ? !getExtMode().equals(that.getExtMode()) : that.getExtMode() != null) {
            return false;
        }
        if (getExtStateColor() != null ? !getExtStateColor().equals(that.getExtStateColor()) : that.getExtStateColor() != null) {
            return false;
        }
        if (getExtIconRes() != null ? !getExtIconRes().equals(that.getExtIconRes()) : that.getExtIconRes() != null) {
            return false;
        }
        if (getChecked() != that.getChecked()) {
            return false;
        }
        // The click listener is compared with its own equals, so passing a different listener
        // object makes two otherwise identical models unequal unless that listener type defines
        // equality itself.
        if (getItemClick() != null ? !getItemClick().equals(that.getItemClick()) : that.getItemClick() != null) {
            return false;
        }
        // the ext callback takes no part in equality
        getExtCallback();
        that.getExtCallback();
        // Reaching here means every counted property matched; two models that differ only in the
        // image listener or ext callback are equal.
        return true;
    }

    /**
     * Starts from the base hash and folds in the same properties, in the same order, that equals
     * compares, so equal models get equal hashes; a property left out here is invisible to Epoxy's
     * change checks.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Shifts the base hash by 31^4 = 923521 before folding fields: a base hash of 1 becomes
        // 923521, and a null itemId then gives 31 * 923521 + 0 = 28629151. Int arithmetic wraps
        // silently on overflow.
        result = 31 * 31 * 31 * 31 * result;
        result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
        result = 31 * result + (getHashExt() != null ? getHashExt().hashCode() : 0);
        result = 31 * result + (getNameStr() != null ? getNameStr().hashCode() : 0);
        result = 31 * result + (getNameExt() != null ? getNameExt().hashCode() : 0);
        result = 31 * result + (getDescStr() != null ? getDescStr().hashCode() : 0);
        result = 31 * result + (getDescPreExt() != null ? getDescPreExt().hashCode() : 0);
        result = 31 * result + (getDescSufExt() != null ? getDescSufExt().hashCode() : 0);
        result = 31 * result + (getLevel() != null ? getLevel().hashCode() : 0);
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (getLevelCanExpand() ? 1 : 0);
        result = 31 * result + (getLevelExpand() ? 1 : 0);
        // levelEnd is a primitive number added directly.
        result = 31 * result + getLevelEnd();
        result = 31 * result + (getShowDivider() ? 1 : 0);
        result = 31 * result + (getShowArrow() ? 1 : 0);
        result = 31 * result + (getBgRes() != null ? getBgRes().hashCode() : 0);
        result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        result = 31 * result + (getIconDrawable() != null ? getIconDrawable().hashCode() : 0);
        result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
        result = 31 * result + (getAvatarFirst() != null ? getAvatarFirst().hashCode() : 0);
        result = 31 * result + (getAvatarLast() != null ? getAvatarLast().hashCode() : 0);
        result = 31 * result + (getAvatarFull() != null ? getAvatarFull().hashCode() : 0);
        getImageAllListener();
        // Multiplies without adding anything for imageAllListener, so later fields keep their
        // positions while the listener stays out of the hash.
        result = 31 * result;
        result = 31 * result + (getIconSizeInDp() != null ? getIconSizeInDp().hashCode() : 0);
        result = 31 * result + (getMarginStartEndInDp() != null ? getMarginStartEndInDp().hashCode() : 0);
        result = 31 * result + (getDfStateSizeInDp() != null ? getDfStateSizeInDp().hashCode() : 0);
        result = 31 * result + (getExtMode() != null ? getExtMode().hashCode() : 0);
        result = 31 * result + (getExtStateColor() != null ? getExtStateColor().hashCode() : 0);
        result = 31 * result + (getExtIconRes() != null ? getExtIconRes().hashCode() : 0);
        result = 31 * result + (getChecked() ? 1 : 0);
        result = 31 * result + (getItemClick() != null ? getItemClick().hashCode() : 0);
        getExtCallback();
        // Same empty step for extCallback.
        result = 31 * result;
        return result;
    }

    /**
     * Lists every property by getter, prints null in place of both listeners rather than their
     * values, and appends the base class's toString at the end.
     */
    @Override
    public String toString() {
        getImageAllListener();
        getExtCallback();
        return "CommonItemGroupModel_{" +
                "itemId=" + getItemId() +
                ", hashExt=" + getHashExt() +
                ", nameStr=" + getNameStr() +
                ", nameExt=" + getNameExt() +
                ", descStr=" + getDescStr() +
                ", descPreExt=" + getDescPreExt() +
                ", descSufExt=" + getDescSufExt() +
                ", level=" + getLevel() +
                ", levelCanExpand=" + getLevelCanExpand() +
                ", levelExpand=" + getLevelExpand() +
                ", levelEnd=" + getLevelEnd() +
                ", showDivider=" + getShowDivider() +
                ", showArrow=" + getShowArrow() +
                ", bgRes=" + getBgRes() +
                ", iconRes=" + getIconRes() +
                ", iconDrawable=" + getIconDrawable() +
                ", avatarUrl=" + getAvatarUrl() +
                ", avatarFirst=" + getAvatarFirst() +
                ", avatarLast=" + getAvatarLast() +
                ", avatarFull=" + getAvatarFull() +
                ", imageAllListener=" + null +
                ", iconSizeInDp=" + getIconSizeInDp() +
                ", marginStartEndInDp=" + getMarginStartEndInDp() +
                ", dfStateSizeInDp=" + getDfStateSizeInDp() +
                ", extMode=" + getExtMode() +
                ", extStateColor=" + getExtStateColor() +
                ", extIconRes=" + getExtIconRes() +
                ", checked=" + getChecked() +
                ", itemClick=" + getItemClick() +
                ", extCallback=" + null +
                "}" + super.toString();
    }
}
