/*
 * An Epoxy model for a list row that extends CommonItemModel with chainable setters, bind-time
 * change checks and field-by-field equality. Each setter calls onMutation before writing through
 * the parent's setter and returns this, so calls can be chained and Epoxy can catch edits made
 * after the model was added. addTo registers the model and then starts debug validation, and the
 * pre-bind and post-bind hooks check that the model is unchanged since then. equals and hashCode
 * cover the same row fields in the same order, which Epoxy's diffing uses to decide whether a row
 * needs rebinding.
 */
package com.privovio.user.ui.main.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.base.interfaces.IdClickListener;
import com.privovio.library.epoxy.ViewBindingHolder;

public class CommonItemModel_ extends CommonItemModel implements GeneratedModel<ViewBindingHolder>, CommonItemModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is bound. If any field covered by hashCode changed after addTo, Epoxy
   * reports this message with the adapter position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs after binding, so it catches changes that the bind call itself made to the model.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only the parent's unbind runs here. Nothing else is released.
   */
  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  /**
   * onMutation has to come before the write, because Epoxy uses it to refuse changes once the
   * model is held by a controller. The same order is kept in every setter from here through
   * extCallback.
   */
  @Override
  public CommonItemModel_ itemId(String itemId) {
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  @Override
  public CommonItemModel_ nameStr(String nameStr) {
    onMutation();
    super.setNameStr(nameStr);
    return this;
  }

  @Override
  public CommonItemModel_ descStr(String descStr) {
    onMutation();
    super.setDescStr(descStr);
    return this;
  }

  @Override
  public CommonItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public CommonItemModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  @Override
  public CommonItemModel_ bgRes(Integer bgRes) {
    onMutation();
    super.setBgRes(bgRes);
    return this;
  }

  @Override
  public CommonItemModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  @Override
  public CommonItemModel_ avatarFirst(String avatarFirst) {
    onMutation();
    super.setAvatarFirst(avatarFirst);
    return this;
  }

  @Override
  public CommonItemModel_ avatarLast(String avatarLast) {
    onMutation();
    super.setAvatarLast(avatarLast);
    return this;
  }

  @Override
  public CommonItemModel_ avatarFull(String avatarFull) {
    onMutation();
    super.setAvatarFull(avatarFull);
    return this;
  }

  @Override
  public CommonItemModel_ marginStartEndInDp(Integer marginStartEndInDp) {
    onMutation();
    super.setMarginStartEndInDp(marginStartEndInDp);
    return this;
  }

  @Override
  public CommonItemModel_ extMode(CommonItemModel.ExtMode extMode) {
    onMutation();
    super.setExtMode(extMode);
    return this;
  }

  @Override
  public CommonItemModel_ extStateColor(Integer extStateColor) {
    onMutation();
    super.setExtStateColor(extStateColor);
    return this;
  }

  @Override
  public CommonItemModel_ extStateIcon(Integer extStateIcon) {
    onMutation();
    super.setExtStateIcon(extStateIcon);
    return this;
  }

  /**
   * The listener takes part in equals and hashCode. Passing a new listener instance that does not
   * override equals makes the model differ from its last version, so the row is rebound.
   */
  @Override
  public CommonItemModel_ itemClick(IdClickListener itemClick) {
    onMutation();
    super.setItemClick(itemClick);
    return this;
  }

  @Override
  public CommonItemModel_ extIconRes(Integer extIconRes) {
    onMutation();
    super.setExtIconRes(extIconRes);
    return this;
  }

  @Override
  public CommonItemModel_ extCallback(CommonItemModel.ExtCallback extCallback) {
    onMutation();
    super.setExtCallback(extCallback);
    return this;
  }

  /**
   * The id methods skip onMutation here and leave id handling to the parent. They return this only
   * so the call type stays CommonItemModel_ for chaining.
   */
  @Override
  public CommonItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * This gives the same result as calling id(CharSequence) directly.
   */
  @Override
  public CommonItemModel_ id_3(CharSequence key) {
    return id(key);
  }

  @Override
  public CommonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Two models match only if the parent's equality holds and every listed field matches. Object
   * fields are compared null-safely: two nulls match, null against non-null does not, and boxed
   * Integers compare by value, so two distinct Integer objects holding 5 are equal.
   * imageAllListener, which sits between avatarFull and iconSizeInDp in toString, is not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CommonItemModel_)) return false;
    if (!super.equals(o)) return false;
    CommonItemModel_ that = (CommonItemModel_) o;
    if (getItemId() ==null ? that.getItemId()!=null : !getItemId().equals(that.getItemId())) {
      return false;
    }
    if (getHashExt() ==null ? that.getHashExt()!=null : !getHashExt().equals(that.getHashExt())) {
      return false;
    }
    if (getNameStr() ==null ? that.getNameStr()!=null : !getNameStr().equals(that.getNameStr())) {
      return false;
    }
    if (getNameExt() ==null ? that.getNameExt()!=null : !getNameExt().equals(that.getNameExt())) {
      return false;
    }
    if (getDescStr() ==null ? that.getDescStr()!=null : !getDescStr().equals(that.getDescStr())) {
      return false;
    }
    if (getDescPreExt() ==null ? that.getDescPreExt()!=null : !getDescPreExt().equals(that.getDescPreExt())) {
      return false;
    }
    if (getDescSufExt() ==null ? that.getDescSufExt()!=null : !getDescSufExt().equals(that.getDescSufExt())) {
      return false;
    }
    if (getLevel() ==null ? that.getLevel()!=null : !getLevel().equals(that.getLevel())) {
      return false;
    }
    // The boolean flags and levelEnd are primitives, so they are compared with != rather than
    // equals.
    if (getLevelCanExpand()!=that.getLevelCanExpand()) {
      return false;
    }
    if (getLevelExpand()!=that.getLevelExpand()) {
      return false;
    }
    if (getLevelEnd()!=that.getLevelEnd()) {
      return false;
    }
    if (getShowDivider()!=that.getShowDivider()) {
      return false;
    }
    if (getShowArrow()!=that.getShowArrow()) {
      return false;
    }
    if (getBgRes() ==null ? that.getBgRes()!=null : !getBgRes().equals(that.getBgRes())) {
      return false;
    }
    if (getIconRes() ==null ? that.getIconRes()!=null : !getIconRes().equals(that.getIconRes())) {
      return false;
    }
    if (getIconDrawable() ==null ? that.getIconDrawable()!=null : !getIconDrawable().equals(that.getIconDrawable())) {
      return false;
    }
    if (getAvatarUrl() ==null ? that.getAvatarUrl()!=null : !getAvatarUrl().equals(that.getAvatarUrl())) {
      return false;
    }
    if (getAvatarFirst() ==null ? that.getAvatarFirst()!=null : !getAvatarFirst().equals(that.getAvatarFirst())) {
      return false;
    }
    if (getAvatarLast() ==null ? that.getAvatarLast()!=null : !getAvatarLast().equals(that.getAvatarLast())) {
      return false;
    }
    if (getAvatarFull() ==null ? that.getAvatarFull()!=null : !getAvatarFull().equals(that.getAvatarFull())) {
      return false;
    }
    if (getIconSizeInDp() ==null ? that.getIconSizeInDp()!=null : !getIconSizeInDp().equals(that.getIconSizeInDp())) {
      return false;
    }
    if (getMarginStartEndInDp() ==null ? that.getMarginStartEndInDp()!=null : !getMarginStartEndInDp().equals(that.getMarginStartEndInDp())) {
      return false;
    }
    if (getDfStateSizeInDp() ==null ? that.getDfStateSizeInDp()!=null : !getDfStateSizeInDp().equals(that.getDfStateSizeInDp())) {
      return false;
    }
    if (getExtMode() ==null ? that.getExtMode()!=null : !getExtMode().equals(that.getExtMode())) {
      return false;
    }
    if (getExtStateColor() ==null ? that.getExtStateColor()!=null : !getExtStateColor().equals(that.getExtStateColor())) {
      return false;
    }
    if (getExtStateIcon() ==null ? that.getExtStateIcon()!=null : !getExtStateIcon().equals(that.getExtStateIcon())) {
      return false;
    }
    if (getExtIconRes() ==null ? that.getExtIconRes()!=null : !getExtIconRes().equals(that.getExtIconRes())) {
      return false;
    }
    // checked is compared here even though CommonItemModel_ has no checked setter. A value set
    // through the parent still affects equality.
    if (getChecked()!=that.getChecked()) {
      return false;
    }
    if (getItemClick() ==null ? that.getItemClick()!=null : !getItemClick().equals(that.getItemClick())) {
      return false;
    }
    if (getExtCallback() ==null ? that.getExtCallback()!=null : !getExtCallback().equals(that.getExtCallback())) {
      return false;
    }
    return true;
  }

  /**
   * The hash starts from the parent's hash and folds in each field as 31 * result + fieldHash, in
   * the same order equals uses. This keeps equal models hashing equally. Multiplying by 31 four
   * times at the start equals four steps that each add 0. For example, a parent hash of 1 becomes
   * 923521 before itemId is added, and int overflow simply wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four unset listener slots, each contributing 0
    result = 31 * 31 * 31 * 31 * result;
    result = 31 * result + (getItemId() !=null ? getItemId().hashCode() : 0);
    result = 31 * result + (getHashExt() !=null ? getHashExt().hashCode() : 0);
    result = 31 * result + (getNameStr() !=null ? getNameStr().hashCode() : 0);
    result = 31 * result + (getNameExt() !=null ? getNameExt().hashCode() : 0);
    result = 31 * result + (getDescStr() !=null ? getDescStr().hashCode() : 0);
    result = 31 * result + (getDescPreExt() !=null ? getDescPreExt().hashCode() : 0);
    result = 31 * result + (getDescSufExt() !=null ? getDescSufExt().hashCode() : 0);
    result = 31 * result + (getLevel() !=null ? getLevel().hashCode() : 0);
    // A boolean adds 1 when true and 0 when false. levelEnd, two lines down, is added as its raw
    // int value.
    result = 31 * result + (getLevelCanExpand() ? 1 : 0);
    result = 31 * result + (getLevelExpand() ? 1 : 0);
    result = 31 * result + getLevelEnd();
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getBgRes() !=null ? getBgRes().hashCode() : 0);
    result = 31 * result + (getIconRes() !=null ? getIconRes().hashCode() : 0);
    result = 31 * result + (getIconDrawable() !=null ? getIconDrawable().hashCode() : 0);
    result = 31 * result + (getAvatarUrl() !=null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getAvatarFirst() !=null ? getAvatarFirst().hashCode() : 0);
    result = 31 * result + (getAvatarLast() !=null ? getAvatarLast().hashCode() : 0);
    result = 31 * result + (getAvatarFull() !=null ? getAvatarFull().hashCode() : 0);
    // imageAllListener is not hashed
    result = 31 * result;
    // The bare multiply on the previous line keeps a slot for imageAllListener, so every later
    // field stays one factor of 31 further along.
    result = 31 * result + (getIconSizeInDp() !=null ? getIconSizeInDp().hashCode() : 0);
    result = 31 * result + (getMarginStartEndInDp() !=null ? getMarginStartEndInDp().hashCode() : 0);
    result = 31 * result + (getDfStateSizeInDp() !=null ? getDfStateSizeInDp().hashCode() : 0);
    result = 31 * result + (getExtMode() !=null ? getExtMode().hashCode() : 0);
    result = 31 * result + (getExtStateColor() !=null ? getExtStateColor().hashCode() : 0);
    result = 31 * result + (getExtStateIcon() !=null ? getExtStateIcon().hashCode() : 0);
    result = 31 * result + (getExtIconRes() !=null ? getExtIconRes().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    // Listeners hash through their own hashCode, so replacing a listener changes the hash just as
    // it changes equals.
    result = 31 * result + (getItemClick() !=null ? getItemClick().hashCode() : 0);
    result = 31 * result + (getExtCallback() !=null ? getExtCallback().hashCode() : 0);
    return result;
  }

  /**
   * Lists the row fields in equals order and then appends the parent's string. imageAllListener is
   * always printed as null, whatever the field holds.
   */
  @Override
  public String toString() {
    return "CommonItemModel_{"
        + "itemId=" + getItemId()
        + ", hashExt=" + getHashExt()
        + ", nameStr=" + getNameStr()
        + ", nameExt=" + getNameExt()
        + ", descStr=" + getDescStr()
        + ", descPreExt=" + getDescPreExt()
        + ", descSufExt=" + getDescSufExt()
        + ", level=" + getLevel()
        + ", levelCanExpand=" + getLevelCanExpand()
        + ", levelExpand=" + getLevelExpand()
        + ", levelEnd=" + getLevelEnd()
        + ", showDivider=" + getShowDivider()
        + ", showArrow=" + getShowArrow()
        + ", bgRes=" + getBgRes()
        + ", iconRes=" + getIconRes()
        + ", iconDrawable=" + getIconDrawable()
        + ", avatarUrl=" + getAvatarUrl()
        + ", avatarFirst=" + getAvatarFirst()
        + ", avatarLast=" + getAvatarLast()
        + ", avatarFull=" + getAvatarFull()
        + ", imageAllListener=" + null
        + ", iconSizeInDp=" + getIconSizeInDp()
        + ", marginStartEndInDp=" + getMarginStartEndInDp()
        + ", dfStateSizeInDp=" + getDfStateSizeInDp()
        + ", extMode=" + getExtMode()
        + ", extStateColor=" + getExtStateColor()
        + ", extStateIcon=" + getExtStateIcon()
        + ", extIconRes=" + getExtIconRes()
        + ", checked=" + getChecked()
        + ", itemClick=" + getItemClick()
        + ", extCallback=" + getExtCallback()
        + "}"
        + super.toString();
  }
}
