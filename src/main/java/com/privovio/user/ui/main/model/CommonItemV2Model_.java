/*
 * Wraps the row model with fluent setters and the checks the Epoxy library uses to catch a row
 * that changes after it has been handed to a controller. Each setter first calls onMutation, then
 * stores the value through the parent's setter and returns this, so calls can be chained while a
 * controller builds its rows. addTo attaches the model and records its state; handlePreBind and
 * handlePostBind later check that state is unchanged. equals and hashCode fold in the row's
 * properties, which lets the controller's diffing decide whether a row must be rebound and gives
 * those bind-time checks a state to compare.
 */
package com.privovio.user.ui.main.model;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.base.interfaces.IdClickListener;
import com.privovio.library.epoxy.ViewBindingHolder;

/**
 * Extends the row model and implements its builder interface, so every setter returns this
 * concrete type and a chain such as itemId, nameStr and then showArrow compiles without casts.
 */
public class CommonItemV2Model_ extends CommonItemV2Model implements GeneratedModel<ViewBindingHolder>, CommonItemV2ModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo: it records the model's hashCode at the moment of adding, and
    // that recorded value is what the two bind hooks below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs just before binding at the given position; if a setter was called after addTo, the
    // current hashCode no longer matches the recorded one and the message reports that case.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The same comparison after binding, which catches bind code that changes the model's own
    // fields while it fills the view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public CommonItemV2Model_ itemId(String itemId) {
    // onMutation runs before the value is stored, so a change to a model that is already added is
    // reported before its state moves away from the recorded snapshot; every setter below repeats
    // this two-step order.
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  @Override
  public CommonItemV2Model_ nameStr(String nameStr) {
    onMutation();
    super.setNameStr(nameStr);
    return this;
  }

  @Override
  public CommonItemV2Model_ nameEllipsize(TextUtils.TruncateAt nameEllipsize) {
    onMutation();
    super.setNameEllipsize(nameEllipsize);
    return this;
  }

  @Override
  public CommonItemV2Model_ level(Integer level) {
    onMutation();
    super.setLevel(level);
    return this;
  }

  @Override
  public CommonItemV2Model_ levelCanExpand(boolean levelCanExpand) {
    onMutation();
    super.setLevelCanExpand(levelCanExpand);
    return this;
  }

  @Override
  public CommonItemV2Model_ levelExpand(boolean levelExpand) {
    onMutation();
    super.setLevelExpand(levelExpand);
    return this;
  }

  @Override
  public CommonItemV2Model_ levelEnd(int levelEnd) {
    onMutation();
    super.setLevelEnd(levelEnd);
    return this;
  }

  @Override
  public CommonItemV2Model_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public CommonItemV2Model_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  @Override
  public CommonItemV2Model_ bgRes(Integer bgRes) {
    onMutation();
    super.setBgRes(bgRes);
    return this;
  }

  @Override
  public CommonItemV2Model_ iconRes(Integer iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public CommonItemV2Model_ extMode(CommonItemModel.ExtMode extMode) {
    onMutation();
    super.setExtMode(extMode);
    return this;
  }

  @Override
  public CommonItemV2Model_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public CommonItemV2Model_ itemClick(IdClickListener itemClick) {
    onMutation();
    super.setItemClick(itemClick);
    return this;
  }

  @Override
  public CommonItemV2Model_ extCallback(CommonItemModel.ExtCallback extCallback) {
    onMutation();
    super.setExtCallback(extCallback);
    return this;
  }

  @Override
  public CommonItemV2Model_ id(long id) {
    // Narrows the return type to this class, so a chain can go on with the row setters after the
    // id is set.
    super.id(id);
    return this;
  }

  @Override
  public CommonItemV2Model_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null as well as for other model types, so this one test also covers
    // a null argument.
    if (!(o instanceof CommonItemV2Model_)) {
      return false;
    }
    // Parent state is compared first; when it differs, none of the per-field checks below run.
    if (!super.equals(o)) {
      return false;
    }
    CommonItemV2Model_ that = (CommonItemV2Model_) o;
    // Each reference field uses the same null-safe test: two nulls match, a single null does not,
    // and otherwise equals decides.
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    if (getHashExt() != null ? !getHashExt().equals(that.getHashExt()) : that.getHashExt() != null) {
      return false;
    }
    if (getNameStr() != null ? !getNameStr().equals(that.getNameStr()) : that.getNameStr() != null) {
      return false;
    }
    if (getNameEllipsize() != null ? !getNameEllipsize().equals(that.getNameEllipsize()) : that.getNameEllipsize() != null) {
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
    // Primitive flags and ints are compared directly with !=, with no null case.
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
    // imageAllListener counts only by whether it is set, so two models holding different listener
    // instances still compare equal on this field.
    if ((getImageAllListener() == null) != (that.getImageAllListener() == null)) {
      return false;
    }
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
    // Unlike imageAllListener, the click and ext callbacks are compared with their equals method.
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
    // Starts from the parent's hash and folds in the fields in the same order that equals checks
    // them, multiplying the running value by 31 at each step; int arithmetic wraps silently on
    // overflow.
    int result = super.hashCode();
    // four always-empty slots ahead of the fields, each contributing 0
    result = 31 * 31 * 31 * 31 * result;
    // By this step the parent hash h has become 923521 times h (31 to the fourth power), wrapped
    // to an int, before the first field is added.
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getHashExt() != null ? getHashExt().hashCode() : 0);
    result = 31 * result + (getNameStr() != null ? getNameStr().hashCode() : 0);
    result = 31 * result + (getNameEllipsize() != null ? getNameEllipsize().hashCode() : 0);
    result = 31 * result + (getNameExt() != null ? getNameExt().hashCode() : 0);
    result = 31 * result + (getDescStr() != null ? getDescStr().hashCode() : 0);
    result = 31 * result + (getDescPreExt() != null ? getDescPreExt().hashCode() : 0);
    result = 31 * result + (getDescSufExt() != null ? getDescSufExt().hashCode() : 0);
    result = 31 * result + (getLevel() != null ? getLevel().hashCode() : 0);
    // Each boolean adds 1 when true and 0 when false.
    result = 31 * result + (getLevelCanExpand() ? 1 : 0);
    result = 31 * result + (getLevelExpand() ? 1 : 0);
    // Adds levelEnd directly, so for example a levelEnd of 2 adds 2 at this step before the later
    // multiplications.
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
    result = 31 * result + (getImageAllListener() != null ? getImageAllListener().hashCode() : 0);
    result = 31 * result + (getIconSizeInDp() != null ? getIconSizeInDp().hashCode() : 0);
    result = 31 * result + (getMarginStartEndInDp() != null ? getMarginStartEndInDp().hashCode() : 0);
    result = 31 * result + (getDfStateSizeInDp() != null ? getDfStateSizeInDp().hashCode() : 0);
    result = 31 * result + (getExtMode() != null ? getExtMode().hashCode() : 0);
    result = 31 * result + (getExtStateColor() != null ? getExtStateColor().hashCode() : 0);
    result = 31 * result + (getExtIconRes() != null ? getExtIconRes().hashCode() : 0);
    // checked is third from the end, so the itemClick and extCallback steps each multiply by 31
    // once more; turning checked from false to true therefore shifts the final hash by 31 times
    // 31, that is 961, modulo int overflow.
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getItemClick() != null ? getItemClick().hashCode() : 0);
    result = 31 * result + (getExtCallback() != null ? getExtCallback().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields in the same order as equals, including ones with no setter in this class,
    // then appends the parent's own text after the closing brace.
    return "CommonItemV2Model_{"
        + "itemId=" + getItemId()
        + ", hashExt=" + getHashExt()
        + ", nameStr=" + getNameStr()
        + ", nameEllipsize=" + getNameEllipsize()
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
        + ", imageAllListener=" + getImageAllListener()
        + ", iconSizeInDp=" + getIconSizeInDp()
        + ", marginStartEndInDp=" + getMarginStartEndInDp()
        + ", dfStateSizeInDp=" + getDfStateSizeInDp()
        + ", extMode=" + getExtMode()
        + ", extStateColor=" + getExtStateColor()
        + ", extIconRes=" + getExtIconRes()
        + ", checked=" + getChecked()
        + ", itemClick=" + getItemClick()
        + ", extCallback=" + getExtCallback()
        + "}"
        + super.toString();
  }
}
