/*
 * Builds the row model that an Epoxy controller shows for one entry of a choose-group tree, adding
 * chainable setters, id overloads, debug validation hooks and value equality on top of
 * ChooseGroupItemModel. Each field setter calls onMutation before it writes through the superclass
 * setter, so Epoxy can reject a change to a model that has already been added to a controller.
 * addTo records the model's hash code at add time, and the pre-bind and post-bind hooks later
 * compare against that baseline. For that reason equals and hashCode must cover every field that
 * shapes the row, and they read all of them through superclass getters.
 */
package com.privovio.user.ui.chooseuser;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ChooseGroupItemModel_ extends ChooseGroupItemModel implements GeneratedModel<ViewBindingHolder>, ChooseGroupItemModelBuilder {
  @Override
  public ChooseGroupItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChooseGroupItemModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model first, then records the hash code it has at that moment as the baseline that
    // both bind hooks check against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // A hash code that differs from the baseline here means a setter ran after addTo. Epoxy then
    // throws with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Runs after bind, so it catches a change made inside the bind code itself; the pre-bind check
    // has already passed against the same baseline.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public ChooseGroupItemModel_ itemId(String itemId) {
    // onMutation comes before the write in every setter below. With Epoxy's validation on, a model
    // that has already been added fails here instead of changing quietly.
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ nameStr(String nameStr) {
    onMutation();
    super.setNameStr(nameStr);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ level(Integer level) {
    onMutation();
    super.setLevel(level);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ levelCanExpand(boolean levelCanExpand) {
    onMutation();
    super.setLevelCanExpand(levelCanExpand);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ levelExpand(boolean levelExpand) {
    onMutation();
    super.setLevelExpand(levelExpand);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ levelEnd(int levelEnd) {
    onMutation();
    super.setLevelEnd(levelEnd);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ bgRes(Integer bgRes) {
    onMutation();
    super.setBgRes(bgRes);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ extMode(ChooseGroupItemModel.ExtMode extMode) {
    onMutation();
    super.setExtMode(extMode);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ extCallback(ChooseGroupItemModel.ExtCallback extCallback) {
    onMutation();
    super.setExtCallback(extCallback);
    return this;
  }

  @Override
  public ChooseGroupItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public ChooseGroupItemModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // This is an identity shortcut. The instanceof test then rejects null and other model classes,
    // and super.equals compares the state held higher in the hierarchy before the row fields are
    // checked.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChooseGroupItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChooseGroupItemModel_ that = (ChooseGroupItemModel_) o;
    // Nullable fields use one pattern: two nulls match, null against non-null does not, and
    // otherwise the field's equals decides.
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    // hashExt, nameExt, descStr, the avatar fields and the size fields have no setter in this
    // class. They still count, because they are read through superclass getters.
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
    // imageAllListener does not take part in equality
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
    // itemClick and extCallback are compared with their own equals, not just by whether they are
    // set, unlike the listeners in ChooseUserItemModel_.
    if (getItemClick() != null ? !getItemClick().equals(that.getItemClick()) : that.getItemClick() != null) {
      return false;
    }
    if (getExtCallback() != null ? !getExtCallback().equals(that.getExtCallback()) : that.getExtCallback() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Five always-empty slots precede the fields (31^5 = 28629151)
    int result = super.hashCode() * 28629151;
    // The first field is added without a multiply because the base value already carries the 31^5
    // factor, and each later field shifts the running value by 31. For example, two models that
    // differ only in checked have hashes 31^2 = 961 apart, because two more multiplications follow
    // checked's slot.
    result = result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getHashExt() != null ? getHashExt().hashCode() : 0);
    result = 31 * result + (getNameStr() != null ? getNameStr().hashCode() : 0);
    result = 31 * result + (getNameExt() != null ? getNameExt().hashCode() : 0);
    result = 31 * result + (getDescStr() != null ? getDescStr().hashCode() : 0);
    result = 31 * result + (getDescPreExt() != null ? getDescPreExt().hashCode() : 0);
    result = 31 * result + (getDescSufExt() != null ? getDescSufExt().hashCode() : 0);
    result = 31 * result + (getLevel() != null ? getLevel().hashCode() : 0);
    // Each boolean adds 1 or 0, in the same order as equals.
    result = 31 * result + (getLevelCanExpand() ? 1 : 0);
    result = 31 * result + (getLevelExpand() ? 1 : 0);
    // levelEnd is an int and adds its value directly. Overflow wraps around, which only changes
    // the hash value.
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
    // imageAllListener slot always contributes 0
    result = 31 * result;
    result = 31 * result + (getIconSizeInDp() != null ? getIconSizeInDp().hashCode() : 0);
    result = 31 * result + (getMarginStartEndInDp() != null ? getMarginStartEndInDp().hashCode() : 0);
    result = 31 * result + (getDfStateSizeInDp() != null ? getDfStateSizeInDp().hashCode() : 0);
    result = 31 * result + (getExtMode() != null ? getExtMode().hashCode() : 0);
    result = 31 * result + (getExtStateColor() != null ? getExtStateColor().hashCode() : 0);
    result = 31 * result + (getExtIconRes() != null ? getExtIconRes().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getItemClick() != null ? getItemClick().hashCode() : 0);
    result = 31 * result + (getExtCallback() != null ? getExtCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields in equals order, prints imageAllListener as a literal null and appends
    // super.toString after the closing brace.
    return "ChooseGroupItemModel_{" +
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
        ", extCallback=" + getExtCallback() +
        "}" + super.toString();
  }
}
