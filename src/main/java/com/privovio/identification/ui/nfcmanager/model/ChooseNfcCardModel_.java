/*
 * Concrete list row model for choosing a card. It stores the row's fields through its parent's
 * setters and adds value-based equality, hashing and debug checks. Each builder setter calls
 * onMutation, writes through the parent setter and returns this, so the list library can spot
 * changes made after the model was added. equals and hashCode cover the same fields, but the
 * listener counts only by whether it is set, so rows with different non-null listeners still
 * compare equal. addTo, handlePreBind and handlePostBind together check that the model is not
 * altered once it has been added.
 */
package com.privovio.identification.ui.nfcmanager.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ChooseNfcCardModel_ extends ChooseNfcCardModel implements GeneratedModel<ViewBindingHolder>, ChooseNfcCardModelBuilder {
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChooseNfcCardModel_)) return false;
    // Fields compared by the parent are checked first, and a mismatch there ends the comparison
    // early.
    if (!super.equals(o)) return false;
    ChooseNfcCardModel_ that = (ChooseNfcCardModel_) o;
    if (getChecked() != that.getChecked()) return false;
    // Strings and boxed values use equals after a null check: two nulls match, but null against a
    // value does not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (getSysId() != null ? !getSysId().equals(that.getSysId()) : that.getSysId() != null) {
      return false;
    }
    if (getCheckAble() != null ? !getCheckAble().equals(that.getCheckAble()) : that.getCheckAble() != null) {
      return false;
    }
    if (getHideDivider() != null ? !getHideDivider().equals(that.getHideDivider()) : that.getHideDivider() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // Only presence is compared: two different non-null listeners are equal here, while a null and
    // a non-null listener differ.
    if ((getCheckedChangeListener() == null) != (that.getCheckedChangeListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getSysId() != null ? getSysId().hashCode() : 0);
    result = 31 * result + (getCheckAble() != null ? getCheckAble().hashCode() : 0);
    result = 31 * result + (getHideDivider() != null ? getHideDivider().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    // Adds 1 or 0 for listener presence to match equals, so models that are equal keep equal
    // hashes.
    result = 31 * result + (getCheckedChangeListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed with its own toString, unlike equals and hashCode, which only look
    // at presence. The parent's text follows the closing brace.
    return "ChooseNfcCardModel_{"
        + "checked=" + getChecked()
        + ", name=" + getName()
        + ", type=" + getType()
        + ", sysId=" + getSysId()
        + ", checkAble=" + getCheckAble()
        + ", hideDivider=" + getHideDivider()
        + ", layoutBg=" + getLayoutBg()
        + ", checkedChangeListener=" + getCheckedChangeListener()
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then debug validation is set up; the pre-bind and post-bind
    // checks compare against that setup.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if any setter ran between addTo and binding at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Repeats the check after binding, catching setters called from inside the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // Only forwards to the parent; this class adds no cleanup of its own.
    super.unbind(object);
  }

  @Override
  public ChooseNfcCardModel_ checked(boolean checked) {
    // onMutation runs before the write, so a change to an already-added model is reported instead
    // of silently taking effect.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ type(String type) {
    onMutation();
    super.setType(type);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ sysId(String sysId) {
    onMutation();
    super.setSysId(sysId);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ checkAble(Boolean checkAble) {
    onMutation();
    super.setCheckAble(checkAble);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ hideDivider(Boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ checkedChangeListener(
      ChooseNfcCardModel.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    super.setCheckedChangeListener(checkedChangeListener);
    return this;
  }

  @Override
  public ChooseNfcCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooseNfcCardModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  /**
   * Sets the id from text through the parent's id(CharSequence) overload.
   */
  public ChooseNfcCardModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }
}
