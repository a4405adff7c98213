/*
 * Configures one search history row in an Epoxy list. Chained setters record the mutation, store
 * the search text, margin, click handlers, background and divider flag in SearchHistoryModel, and
 * return this model. When the controller adds the model, its hash is saved. With debug validation
 * on, the pre-bind and post-bind hooks fail if a setter ran after adding or during binding. equals
 * and hashCode decide whether a rebuilt list rebinds the row.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class SearchHistoryModel_ extends SearchHistoryModel
    implements GeneratedModel<ViewBindingHolder>, SearchHistoryModelBuilder {

  /**
   * Builder-typed text id entry. It forwards to id_4, which reaches the base id(CharSequence) and
   * returns this concrete type.
   */
  @Override
  @SuppressWarnings("unchecked")
  public SearchHistoryModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  /**
   * Adding happens first, and the hash is saved afterwards. The bind hooks compare against exactly
   * the state that was added.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * With debug validation on, this fails before binding if a setter changed the hash after the
   * model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_,
      final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Catches changes made to the model while bind was running.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Each setter calls onMutation before storing, so a late change is flagged at the call itself.
   */
  @Override
  public SearchHistoryModel_ searchKey(String searchKey) {
    onMutation();
    super.setSearchKey(searchKey);
    return this;
  }

  /**
   * margin is a plain int, compared with == and added to the hash as is.
   */
  @Override
  public SearchHistoryModel_ margin(int margin) {
    onMutation();
    super.setMargin(margin);
    return this;
  }

  /**
   * Swapping one non-null listener for another does not trigger a rebind, so the row keeps the
   * listener bound earlier until another compared field changes.
   */
  @Override
  public SearchHistoryModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public SearchHistoryModel_ deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    super.setDeleteClickListener(deleteClickListener);
    return this;
  }

  /**
   * A null layoutBg counts as different from any resource value and hashes as 0.
   */
  @Override
  public SearchHistoryModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * Boolean allows three states. For example, null and FALSE are unequal, and they hash as 0 and
   * 1237 where TRUE gives 1231.
   */
  @Override
  public SearchHistoryModel_ showDivider(Boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public SearchHistoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns this concrete type. The base call turns the text into the numeric id, so equal texts
   * mean the same item.
   */
  public SearchHistoryModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Equal only when the base state, such as id, and all six fields match. Click listeners count
   * only by whether they are set, so ones created anew on each build do not rebind the item.
   */
  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, type, base state, then each field, returning false at
    // the first difference.
    if (o == this) return true;
    if (!(o instanceof SearchHistoryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchHistoryModel_ that = (SearchHistoryModel_) o;
    if ((getSearchKey() == null) != (that.getSearchKey() == null)) {
      return false;
    }
    if (this.getSearchKey() != null ? !this.getSearchKey().equals(that.getSearchKey()) : that.getSearchKey() != null) {
      return false;
    }
    if (getMargin() != that.getMargin()) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if ((getDeleteClickListener() == null) != (that.getDeleteClickListener() == null)) {
      return false;
    }
    if ((getLayoutBg() == null) != (that.getLayoutBg() == null)) {
      return false;
    }
    if (this.getLayoutBg() != null ? !this.getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // The null test comes first, so a null showDivider never equals a set one, not even FALSE.
    if ((getShowDivider() == null) != (that.getShowDivider() == null)) {
      return false;
    }
    if (this.getShowDivider() != null ? !this.getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getSearchKey() != null ? getSearchKey().hashCode() : 0);
    // Each step multiplies the running result by 31 before adding the next field's hash.
    result = 31 * result + getMargin();
    // Click listeners add only 1 or 0, so the hash agrees with equals checking them by presence
    // alone.
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getDeleteClickListener() != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener objects themselves, and the base model's description follows the closing
    // brace.
    return "SearchHistoryModel_{" +
        "searchKey=" + getSearchKey() +
        ", margin=" + getMargin() +
        ", clickListener=" + getClickListener() +
        ", deleteClickListener=" + getDeleteClickListener() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
