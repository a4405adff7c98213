/*
 * Configures the long text edit item in an Epoxy list. Each chained setter records the mutation,
 * stores the value in ItemEditLongTextModel and returns this model so calls can be chained. Once
 * the controller adds the model, its hash is saved. With debug validation on, the pre-bind and
 * post-bind hooks then fail, naming the stage, if a setter changed any hashed field after adding
 * or during the bind. equals and hashCode decide whether a rebuilt list rebinds the view.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextWatcher;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.basebusiness.validation.rules.Rule;
import com.privovio.library.epoxy.ViewBindingHolder;

import java.util.List;

public class ItemEditLongTextModel_ extends ItemEditLongTextModel
    implements GeneratedModel<ViewBindingHolder>, ItemEditLongTextModelBuilder {

  /**
   * Builder-typed text id entry. It forwards to id_4, which returns this concrete type, and both
   * end in the base id(CharSequence).
   */
  @Override
  @SuppressWarnings("unchecked")
  public ItemEditLongTextModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  /**
   * The base call adds the model to the controller first. addWithDebugValidation then saves the
   * hash as it is at that moment, which the bind hooks later compare against.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Runs before the holder is bound. It fails if a setter changed the hash after adding, because
   * Epoxy diffed the list using the earlier state.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_,
      final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs after bind, so it catches setters that were called from inside the bind itself.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Adds no cleanup of its own; all unbinding is left to the base model.
   */
  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Every setter calls onMutation before storing. With debug validation on, a change made after
   * the model was added is caught at the call rather than later at bind time.
   */
  @Override
  public ItemEditLongTextModel_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  @Override
  public ItemEditLongTextModel_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  /**
   * A null itemHeight is kept as null. equals treats it as a value distinct from any number, and
   * hashCode folds it in as 0.
   */
  public ItemEditLongTextModel_ itemHeight(Integer itemHeight) {
    onMutation();
    super.setItemHeight(itemHeight);
    return this;
  }

  @Override
  public ItemEditLongTextModel_ showSoftInput(boolean showSoftInput) {
    onMutation();
    super.setShowSoftInput(showSoftInput);
    return this;
  }

  /**
   * Replacing one non-null watcher with another does not make the model unequal. The bound view
   * can therefore keep the watcher from an earlier bind until some compared field changes.
   */
  @Override
  public ItemEditLongTextModel_ textWatcher(TextWatcher textWatcher) {
    onMutation();
    super.setTextWatcher(textWatcher);
    return this;
  }

  /**
   * The list is later compared with List.equals, so two lists holding equal rules in the same
   * order count as equal.
   */
  public ItemEditLongTextModel_ rules(List<? extends Rule> rules) {
    onMutation();
    super.setRules(rules);
    return this;
  }

  @Override
  public ItemEditLongTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy hashes the text into a numeric id, so two models given the same text get the same id and
   * are treated as the same item.
   */
  @Override
  public ItemEditLongTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public ItemEditLongTextModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Equal only when the base state, such as id, matches and every listed field matches. The
   * textWatcher is compared only by presence, so one created anew on each build does not rebind.
   */
  @Override
  public boolean equals(Object o) {
    // Checks run in this order: identity, type, base state, then each field in turn, returning
    // false at the first difference.
    if (o == this) return true;
    if (!(o instanceof ItemEditLongTextModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemEditLongTextModel_ that = (ItemEditLongTextModel_) o;
    // Each nullable field is checked twice: first whether only one side is null, then with equals
    // when both are set.
    if ((getValue() == null) != (that.getValue() == null)) {
      return false;
    }
    if (this.getValue() != null ? !this.getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if ((getHint() == null) != (that.getHint() == null)) {
      return false;
    }
    if (this.getHint() != null ? !this.getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if ((getItemHeight() == null) != (that.getItemHeight() == null)) {
      return false;
    }
    if (this.getItemHeight() != null ? !this.getItemHeight().equals(that.getItemHeight()) : that.getItemHeight() != null) {
      return false;
    }
    // inputType and showSoftInput are primitives, so == compares their values directly.
    if (getInputType() != that.getInputType()) {
      return false;
    }
    if (getShowSoftInput() != that.getShowSoftInput()) {
      return false;
    }
    if ((getTextWatcher() == null) != (that.getTextWatcher() == null)) {
      return false;
    }
    if ((getRules() == null) != (that.getRules() == null)) {
      return false;
    }
    if (this.getRules() != null ? !this.getRules().equals(that.getRules()) : that.getRules() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151 + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getItemHeight() != null ? getItemHeight().hashCode() : 0);
    result = 31 * result + getInputType();
    // A true showSoftInput adds 1 at this step. The two steps after it each multiply by 31, so its
    // final share of the result is 961.
    result = 31 * result + (getShowSoftInput() ? 1 : 0);
    // Only presence feeds the hash, matching equals, so models that equals accepts also hash alike
    // whatever watcher objects they hold.
    result = 31 * result + (getTextWatcher() != null ? 1 : 0);
    result = 31 * result + (getRules() != null ? getRules().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Unlike equals, this prints the watcher object itself, and the base model's description
    // follows the closing brace.
    return "ItemEditLongTextModel_{" +
        "value=" + getValue() +
        ", hint=" + getHint() +
        ", itemHeight=" + getItemHeight() +
        ", inputType=" + getInputType() +
        ", showSoftInput=" + getShowSoftInput() +
        ", textWatcher=" + getTextWatcher() +
        ", rules=" + getRules() +
        "}" + super.toString();
  }
}
