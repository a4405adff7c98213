/*
 * Makes the credential row an Epoxy model with many chained setters. Only some of them, such as
 * checked, typeTextRes, editable, hideDivider, checkedChangeListener and layoutBg, are reachable
 * through CredentialModelBuilder; the rest exist only on this class. Each setter calls onMutation
 * before storing its value, and the bind hooks reject edits made after adding or during binding.
 * Equality and hashing cover every display field plus the base state. Listeners are judged only by
 * whether they are set, so swapping one non-null listener for another does not make the row count
 * as changed.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CredentialModel_ extends CredentialModel implements GeneratedModel<ViewBindingHolder>, CredentialModelBuilder {
  @Override
  public CredentialModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding first and then enabling debug validation gives the later hooks a recorded state to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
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

  /**
   * Setters like this one are not in the builder interface, so callers that hold only a
   * CredentialModelBuilder cannot reach them without the concrete type.
   */
  public CredentialModel_ withNotAlpha(boolean withNotAlpha) {
    onMutation();
    super.setWithNotAlpha(withNotAlpha);
    return this;
  }

  @Override
  public CredentialModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public CredentialModel_ typeIconRes(int typeIconRes) {
    onMutation();
    super.setTypeIconRes(typeIconRes);
    return this;
  }

  @Override
  public CredentialModel_ typeTextRes(int typeTextRes) {
    onMutation();
    super.setTypeTextRes(typeTextRes);
    return this;
  }

  public CredentialModel_ composeCheckSwitchRes(Integer composeCheckSwitchRes) {
    onMutation();
    super.setComposeCheckSwitchRes(composeCheckSwitchRes);
    return this;
  }

  public CredentialModel_ typeText(String typeText) {
    onMutation();
    super.setTypeText(typeText);
    return this;
  }

  public CredentialModel_ desc(String desc) {
    onMutation();
    super.setDesc(desc);
    return this;
  }

  public CredentialModel_ actionDesc(String actionDesc) {
    onMutation();
    super.setActionDesc(actionDesc);
    return this;
  }

  public CredentialModel_ showDesc(boolean showDesc) {
    onMutation();
    super.setShowDesc(showDesc);
    return this;
  }

  @Override
  public CredentialModel_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public CredentialModel_ descEditable(boolean descEditable) {
    onMutation();
    super.setDescEditable(descEditable);
    return this;
  }

  @Override
  public CredentialModel_ hideDivider(boolean hideDivider) {
    onMutation();
    super.setHideDivider(hideDivider);
    return this;
  }

  public CredentialModel_ lockHideDivider(boolean lockHideDivider) {
    onMutation();
    super.setLockHideDivider(lockHideDivider);
    return this;
  }

  public CredentialModel_ tipRes(Integer tipRes) {
    onMutation();
    super.setTipRes(tipRes);
    return this;
  }

  public CredentialModel_ tipListener(View.OnClickListener tipListener) {
    onMutation();
    super.setTipListener(tipListener);
    return this;
  }

  public CredentialModel_ earlyAccessRes(Integer earlyAccessRes) {
    onMutation();
    super.setEarlyAccessRes(earlyAccessRes);
    return this;
  }

  public CredentialModel_ descActionListener(Function0<Unit> descActionListener) {
    onMutation();
    super.setDescActionListener(descActionListener);
    return this;
  }

  @Override
  public CredentialModel_ checkedChangeListener(Function1<? super Boolean, Unit> checkedChangeListener) {
    onMutation();
    // Stored directly in the field; onMutation still runs first so that edits after adding are
    // detected.
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  @Override
  public CredentialModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public CredentialModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CredentialModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CredentialModel_)) return false;
    // The base model's equality is checked first, and field checks follow only if the base parts
    // match.
    if (!super.equals(o)) return false;
    CredentialModel_ that = (CredentialModel_) o;
    // Primitive flags and resource ids are compared with != because they cannot be null.
    if (getWithNotAlpha() != that.getWithNotAlpha()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getTypeIconRes() != that.getTypeIconRes()) {
      return false;
    }
    if (getTypeTextRes() != that.getTypeTextRes()) {
      return false;
    }
    if (getComposeCheckSwitchRes() != null ? !getComposeCheckSwitchRes().equals(that.getComposeCheckSwitchRes()) : that.getComposeCheckSwitchRes() != null) {
      return false;
    }
    if (getTypeText() != null ? !getTypeText().equals(that.getTypeText()) : that.getTypeText() != null) {
      return false;
    }
    if (getDesc() != null ? !getDesc().equals(that.getDesc()) : that.getDesc() != null) {
      return false;
    }
    if (getActionDesc() != null ? !getActionDesc().equals(that.getActionDesc()) : that.getActionDesc() != null) {
      return false;
    }
    if (getShowDesc() != that.getShowDesc()) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getDescEditable() != that.getDescEditable()) {
      return false;
    }
    if (getHideDivider() != that.getHideDivider()) {
      return false;
    }
    if (getLockHideDivider() != that.getLockHideDivider()) {
      return false;
    }
    // markTextRes, earlyAccessListener and showDivider take part in equality although no setter
    // for them appears here; their values come from the base model.
    if (getMarkTextRes() != that.getMarkTextRes()) {
      return false;
    }
    if (getTipRes() != null ? !getTipRes().equals(that.getTipRes()) : that.getTipRes() != null) {
      return false;
    }
    // Only the presence of the listener matters: two rows with different non-null tip listeners
    // are equal, and a rebind is not triggered just because a new lambda was passed.
    if ((getTipListener() == null) != (that.getTipListener() == null)) {
      return false;
    }
    if (getEarlyAccessRes() != null ? !getEarlyAccessRes().equals(that.getEarlyAccessRes()) : that.getEarlyAccessRes() != null) {
      return false;
    }
    if ((getEarlyAccessListener() == null) != (that.getEarlyAccessListener() == null)) {
      return false;
    }
    if ((getDescActionListener() == null) != (that.getDescActionListener() == null)) {
      return false;
    }
    // Same rule for the checked-change callback: a set callback matches any other set callback.
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Each boolean contributes 1 or 0. The first one is multiplied by 31 twenty-one more times,
    // once for each later field.
    result += (getWithNotAlpha() ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + getTypeIconRes();
    result = 31 * result + getTypeTextRes();
    result = 31 * result + (getComposeCheckSwitchRes() != null ? getComposeCheckSwitchRes().hashCode() : 0);
    result = 31 * result + (getTypeText() != null ? getTypeText().hashCode() : 0);
    result = 31 * result + (getDesc() != null ? getDesc().hashCode() : 0);
    result = 31 * result + (getActionDesc() != null ? getActionDesc().hashCode() : 0);
    result = 31 * result + (getShowDesc() ? 1 : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getDescEditable() ? 1 : 0);
    result = 31 * result + (getHideDivider() ? 1 : 0);
    result = 31 * result + (getLockHideDivider() ? 1 : 0);
    result = 31 * result + getMarkTextRes();
    result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
    // Listeners hash as 1 when set and 0 when null, which matches how equals treats them, so equal
    // rows always share a hash.
    result = 31 * result + (getTipListener() != null ? 1 : 0);
    result = 31 * result + (getEarlyAccessRes() != null ? getEarlyAccessRes().hashCode() : 0);
    result = 31 * result + (getEarlyAccessListener() != null ? 1 : 0);
    result = 31 * result + (getDescActionListener() != null ? 1 : 0);
    result = 31 * result + (checkedChangeListener != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    // showDivider is folded in last with factor 1. For example, changing only showDivider from
    // null to true raises the hash by Boolean.TRUE.hashCode(), which is 1231.
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners for the description action and the checked change are not printed, and the
    // other listeners appear only through their default text.
    return "CredentialModel_{" +
        "withNotAlpha=" + getWithNotAlpha() +
        ", checked=" + getChecked() +
        ", typeIconRes=" + getTypeIconRes() +
        ", typeTextRes=" + getTypeTextRes() +
        ", composeCheckSwitchRes=" + getComposeCheckSwitchRes() +
        ", typeText=" + getTypeText() +
        ", desc=" + getDesc() +
        ", actionDesc=" + getActionDesc() +
        ", showDesc=" + getShowDesc() +
        ", editable=" + getEditable() +
        ", descEditable=" + getDescEditable() +
        ", hideDivider=" + getHideDivider() +
        ", lockHideDivider=" + getLockHideDivider() +
        ", markTextRes=" + getMarkTextRes() +
        ", tipRes=" + getTipRes() +
        ", tipListener=" + getTipListener() +
        ", earlyAccessRes=" + getEarlyAccessRes() +
        ", earlyAccessListener=" + getEarlyAccessListener() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
