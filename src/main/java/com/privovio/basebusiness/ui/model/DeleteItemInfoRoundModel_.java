/*
 * Holds the properties of a list row that shows a title, an image resource or avatar values,
 * optional arrow and warning, and click, delete and warn callbacks tied to a swipe item manager.
 * Chained setters each call onMutation before storing, so Epoxy's debug validation can reject
 * edits after the model is added. addTo saves a hash that the pre-bind and post-bind hooks
 * recheck. equals and hashCode drive diffing, but the delete callback, warn callback and item
 * manager count there only by presence.
 */
package com.privovio.basebusiness.ui.model;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DeleteItemInfoRoundModel_ extends DeleteItemInfoRoundModel implements GeneratedModel<ViewBindingHolder> {
  /**
   * The parent adds the model before its hash is saved, so every setter meant for this row must
   * run before addTo.
   */
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder viewBindingHolder,
      final int position) {
    // A hash that no longer matches the one saved in addTo means a counted property changed after
    // adding. A swapped delete callback, warn callback or item manager does not show up here,
    // because only their presence is hashed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder viewBindingHolder, int position) {
    // Checks the hash again after binding to catch a bind call that altered a counted property.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Each setter runs onMutation first, so a change to a model already held by Epoxy fails before
   * the value is stored, then delegates to the parent setter and returns this.
   */
  public DeleteItemInfoRoundModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * res is a nullable Integer, and equals treats null as distinct from any id.
   */
  public DeleteItemInfoRoundModel_ res(Integer res) {
    onMutation();
    super.setRes(res);
    return this;
  }

  public DeleteItemInfoRoundModel_ avatarUrl(String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  public DeleteItemInfoRoundModel_ avatarFirst(String avatarFirst) {
    onMutation();
    super.setAvatarFirst(avatarFirst);
    return this;
  }

  public DeleteItemInfoRoundModel_ avatarLast(String avatarLast) {
    onMutation();
    super.setAvatarLast(avatarLast);
    return this;
  }

  public DeleteItemInfoRoundModel_ avatarFull(String avatarFull) {
    onMutation();
    super.setAvatarFull(avatarFull);
    return this;
  }

  /**
   * deleteAble is a boxed Boolean, so null is a third state that equals and hashCode keep apart
   * from false. deleteAbleButAlphaEnable below is a plain boolean.
   */
  public DeleteItemInfoRoundModel_ deleteAble(Boolean deleteAble) {
    onMutation();
    super.setDeleteAble(deleteAble);
    return this;
  }

  public DeleteItemInfoRoundModel_ deleteAbleButAlphaEnable(boolean deleteAbleButAlphaEnable) {
    onMutation();
    super.setDeleteAbleButAlphaEnable(deleteAbleButAlphaEnable);
    return this;
  }

  public DeleteItemInfoRoundModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  /**
   * Replacing one non-null delete callback with another leaves equals and hashCode unchanged, so
   * diffing alone will not rebind the row for that change.
   */
  public DeleteItemInfoRoundModel_ deleteCallback(Function0<Unit> deleteCallback) {
    onMutation();
    super.setDeleteCallback(deleteCallback);
    return this;
  }

  /**
   * The click callback counts by equals, so a callback that is not equal to the previous one makes
   * the row unequal.
   */
  public DeleteItemInfoRoundModel_ clickCallback(Function0<Unit> clickCallback) {
    onMutation();
    super.setClickCallback(clickCallback);
    return this;
  }

  /**
   * Like the delete callback, only whether a warn callback is set affects diffing.
   */
  public DeleteItemInfoRoundModel_ warnCallback(Function0<Unit> warnCallback) {
    onMutation();
    super.setWarnCallback(warnCallback);
    return this;
  }

  public DeleteItemInfoRoundModel_ showWarn(boolean showWarn) {
    onMutation();
    super.setShowWarn(showWarn);
    return this;
  }

  /**
   * Only whether a manager is set counts toward equals and hashCode; swapping one instance for
   * another is not seen as a change.
   */
  public DeleteItemInfoRoundModel_ itemManager(EpoxySwipeItemManagerImpl itemManager) {
    onMutation();
    super.setItemManager(itemManager);
    return this;
  }

  /**
   * Compared with equals and hashed normally, so a new loader that is not equal to the previous
   * one marks the row as changed.
   */
  public DeleteItemInfoRoundModel_ avatarImageTypeLoad(
      Function1<? super ImageView, Unit> avatarImageTypeLoad) {
    onMutation();
    super.setAvatarImageTypeLoad(avatarImageTypeLoad);
    return this;
  }

  @Override
  public DeleteItemInfoRoundModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Passes every number to the parent, which derives the single model id from them, and returns
   * this class for chaining.
   */
  @Override
  public DeleteItemInfoRoundModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteItemInfoRoundModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Besides its own properties, this compares layoutBg and showDivider read from the parent. A
   * null and a set value never match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeleteItemInfoRoundModel_)) return false;
    if (!super.equals(o)) return false;
    DeleteItemInfoRoundModel_ that = (DeleteItemInfoRoundModel_) o;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getRes() != null ? !getRes().equals(that.getRes()) : that.getRes() != null) return false;
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) return false;
    if (getAvatarFirst() != null ? !getAvatarFirst().equals(that.getAvatarFirst()) : that.getAvatarFirst() != null) return false;
    if (getAvatarLast() != null ? !getAvatarLast().equals(that.getAvatarLast()) : that.getAvatarLast() != null) return false;
    if (getAvatarFull() != null ? !getAvatarFull().equals(that.getAvatarFull()) : that.getAvatarFull() != null) return false;
    if (getDeleteAble() != null ? !getDeleteAble().equals(that.getDeleteAble()) : that.getDeleteAble() != null) return false;
    if (getDeleteAbleButAlphaEnable() != that.getDeleteAbleButAlphaEnable()) return false;
    if (getShowArrow() != that.getShowArrow()) return false;
    // The click callback is compared with equals. Lambdas usually compare by identity, so creating new
    // ones on each build makes the models unequal and forces a rebind. Delete and warn callbacks
    // and itemManager are excluded from hashing and only count by whether they are set.
    if ((getDeleteCallback() == null) != (that.getDeleteCallback() == null)) return false;
    if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null) return false;
    if ((getWarnCallback() == null) != (that.getWarnCallback() == null)) return false;
    if (getShowWarn() != that.getShowWarn()) return false;
    if ((getItemManager() == null) != (that.getItemManager() == null)) return false;
    if (getAvatarImageTypeLoad() != null ? !getAvatarImageTypeLoad().equals(that.getAvatarImageTypeLoad()) : that.getAvatarImageTypeLoad() != null) return false;
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
    return true;
  }

  /**
   * Presence-only fields add 1 when set and 0 when null. For example, if only deleteCallback
   * changes from null to set, the hash changes by exactly 31^7, the number of steps after it,
   * wrapping on overflow.
   */
  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getRes() != null ? getRes().hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getAvatarFirst() != null ? getAvatarFirst().hashCode() : 0);
    result = 31 * result + (getAvatarLast() != null ? getAvatarLast().hashCode() : 0);
    result = 31 * result + (getAvatarFull() != null ? getAvatarFull().hashCode() : 0);
    result = 31 * result + (getDeleteAble() != null ? getDeleteAble().hashCode() : 0);
    result = 31 * result + (getDeleteAbleButAlphaEnable() ? 1 : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getDeleteCallback() != null ? 1 : 0);
    result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
    result = 31 * result + (getWarnCallback() != null ? 1 : 0);
    result = 31 * result + (getShowWarn() ? 1 : 0);
    result = 31 * result + (getItemManager() != null ? 1 : 0);
    result = 31 * result + (getAvatarImageTypeLoad() != null ? getAvatarImageTypeLoad().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  /**
   * Prints itemManager through its own toString but leaves out the three callbacks and
   * avatarImageTypeLoad, then appends the parent's description.
   */
  @Override
  public String toString() {
    return "DeleteItemInfoRoundModel_{"
        + "title=" + getTitle()
        + ", res=" + getRes()
        + ", avatarUrl=" + getAvatarUrl()
        + ", avatarFirst=" + getAvatarFirst()
        + ", avatarLast=" + getAvatarLast()
        + ", avatarFull=" + getAvatarFull()
        + ", deleteAble=" + getDeleteAble()
        + ", deleteAbleButAlphaEnable=" + getDeleteAbleButAlphaEnable()
        + ", showArrow=" + getShowArrow()
        + ", showWarn=" + getShowWarn()
        + ", itemManager=" + getItemManager()
        + ", layoutBg=" + getLayoutBg()
        + ", showDivider=" + getShowDivider()
        + "}"
        + super.toString();
  }
}
