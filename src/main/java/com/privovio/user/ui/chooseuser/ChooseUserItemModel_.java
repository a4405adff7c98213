/*
 * Wraps ChooseUserItemModel as a chainable Epoxy model for one user row. Its setters call
 * onMutation before writing through the superclass, and it adds id overloads and the add and bind
 * hooks that detect changes made after the model joined a controller. That detection compares hash
 * codes, so hashCode decides what counts as a change. Listener fields count only by whether they
 * are set: equals compares null-ness, hashCode adds 1 or 0, and toString leaves them out. Swapping
 * one listener for another therefore leaves the model equal.
 */
package com.privovio.user.ui.chooseuser;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ChooseUserItemModel_ extends ChooseUserItemModel implements GeneratedModel<ViewBindingHolder>, ChooseUserItemModelBuilder {
  @Override
  public ChooseUserItemModelBuilder id_3(CharSequence id) {
    // Takes the same path as id(CharSequence): id_4 calls super.id with the same key.
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model, then records its hash code as the baseline for the bind checks below.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Epoxy throws here if the hash code has moved since addTo, for example when a setter is
    // called after the controller has built its list.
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

  @Override
  public ChooseUserItemModel_ avatarUrl(String avatarUrl) {
    // onMutation comes first in each setter here, so a change to a model that has already been
    // added can be rejected before the field is written.
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  @Override
  public ChooseUserItemModel_ avatarFirst(String avatarFirst) {
    onMutation();
    super.setAvatarFirst(avatarFirst);
    return this;
  }

  @Override
  public ChooseUserItemModel_ avatarLast(String avatarLast) {
    onMutation();
    super.setAvatarLast(avatarLast);
    return this;
  }

  @Override
  public ChooseUserItemModel_ avatarFull(String avatarFull) {
    onMutation();
    super.setAvatarFull(avatarFull);
    return this;
  }

  @Override
  public ChooseUserItemModel_ email(String email) {
    onMutation();
    super.setEmail(email);
    return this;
  }

  @Override
  public ChooseUserItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public ChooseUserItemModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  @Override
  public ChooseUserItemModel_ check(boolean check) {
    onMutation();
    super.setCheck(check);
    return this;
  }

  @Override
  public ChooseUserItemModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  @Override
  public ChooseUserItemModel_ checkEnable(boolean checkEnable) {
    onMutation();
    super.setCheckEnable(checkEnable);
    return this;
  }

  @Override
  public ChooseUserItemModel_ itemId(String itemId) {
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  @Override
  public ChooseUserItemModel_ showEmailAdd(boolean showEmailAdd) {
    onMutation();
    super.setShowEmailAdd(showEmailAdd);
    return this;
  }

  @Override
  public ChooseUserItemModel_ clickListener(Function0<Unit> clickListener) {
    // Any non-null listener compares equal to any other non-null one, so a diff sees no change
    // when only the listener object differs between builds.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public ChooseUserItemModel_ checkListener(
      Function2<? super String, ? super Boolean, Unit> checkListener) {
    onMutation();
    super.setCheckListener(checkListener);
    return this;
  }

  @Override
  public ChooseUserItemModel_ addListener(Function2<? super String, ? super String, Unit> addListener) {
    onMutation();
    super.setAddListener(addListener);
    return this;
  }

  @Override
  public ChooseUserItemModel_ customImageTypeLoad(
      Function1<? super ImageView, Unit> customImageTypeLoad) {
    onMutation();
    super.setCustomImageTypeLoad(customImageTypeLoad);
    return this;
  }

  @Override
  public ChooseUserItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public ChooseUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooseUserItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ChooseUserItemModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChooseUserItemModel_)) {
      return false;
    }
    // super.equals covers the superclass state; the row fields follow, with nullable ones matched
    // null to null.
    if (!super.equals(o)) {
      return false;
    }
    ChooseUserItemModel_ that = (ChooseUserItemModel_) o;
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
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getCheck() != that.getCheck()) {
      return false;
    }
    if (getCanEdit() != that.getCanEdit()) {
      return false;
    }
    if (getCheckEnable() != that.getCheckEnable()) {
      return false;
    }
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    if (getShowEmailAdd() != that.getShowEmailAdd()) {
      return false;
    }
    // Listeners compare by presence only: null matches only null, and any two non-null listeners
    // match.
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    if ((getCheckListener() == null) != (that.getCheckListener() == null)) {
      return false;
    }
    if ((getAddListener() == null) != (that.getAddListener() == null)) {
      return false;
    }
    if ((getCustomImageTypeLoad() == null) != (that.getCustomImageTypeLoad() == null)) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Five always-empty slots precede the fields (31^5 = 28629151)
    int result = super.hashCode() * 28629151;
    // The first field is added without a multiply because the base value already carries 31^5. For
    // example, toggling showEmailAdd shifts the hash by 31^5 = 28629151, since five more
    // multiplications follow its slot. Setting clickListener versus leaving it null shifts the
    // hash by 31^4 = 923521, modulo int overflow.
    result = result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + (getAvatarFirst() != null ? getAvatarFirst().hashCode() : 0);
    result = 31 * result + (getAvatarLast() != null ? getAvatarLast().hashCode() : 0);
    result = 31 * result + (getAvatarFull() != null ? getAvatarFull().hashCode() : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowArrow() ? 1 : 0);
    result = 31 * result + (getCheck() ? 1 : 0);
    result = 31 * result + (getCanEdit() ? 1 : 0);
    result = 31 * result + (getCheckEnable() ? 1 : 0);
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getShowEmailAdd() ? 1 : 0);
    // Each listener slot adds 1 when set and 0 when null, matching equals.
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (getCheckListener() != null ? 1 : 0);
    result = 31 * result + (getAddListener() != null ? 1 : 0);
    result = 31 * result + (getCustomImageTypeLoad() != null ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base class's toString follows the closing brace.
    return "ChooseUserItemModel_{" +
        "avatarUrl=" + getAvatarUrl() +
        ", avatarFirst=" + getAvatarFirst() +
        ", avatarLast=" + getAvatarLast() +
        ", avatarFull=" + getAvatarFull() +
        ", email=" + getEmail() +
        ", showDivider=" + getShowDivider() +
        ", showArrow=" + getShowArrow() +
        ", check=" + getCheck() +
        ", canEdit=" + getCanEdit() +
        ", checkEnable=" + getCheckEnable() +
        ", itemId=" + getItemId() +
        ", showEmailAdd=" + getShowEmailAdd() +
        ", layoutBg=" + getLayoutBg() +
        "}" + super.toString();
  }
}
