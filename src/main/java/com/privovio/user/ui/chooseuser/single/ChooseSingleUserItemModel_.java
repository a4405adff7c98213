/*
 * Epoxy model subclass that gives the item model chainable setters and Epoxy's change checks.
 * Every property setter first calls onMutation, then stores the value through the parent's setter
 * and returns this. addTo registers the model and turns on debug validation, and the pre-bind and
 * post-bind hooks then check that the model's state still matches what it was when added. equals
 * and hashCode cover every property, callbacks included, so Epoxy's diffing treats a model as
 * changed whenever any of them differs.
 */
package com.privovio.user.ui.chooseuser.single;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ChooseSingleUserItemModel_ extends ChooseSingleUserItemModel implements GeneratedModel<ViewBindingHolder>, ChooseSingleUserItemModelBuilder {
  @Override
  public ChooseSingleUserItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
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

  @Override
  public ChooseSingleUserItemModel_ selectedUserId(String selectedUserId) {
    onMutation();
    super.setSelectedUserId(selectedUserId);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ user(User user) {
    onMutation();
    super.setUser(user);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ visitor(Visitor visitor) {
    onMutation();
    super.setVisitor(visitor);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ showEmailAdd(boolean showEmailAdd) {
    onMutation();
    super.setShowEmailAdd(showEmailAdd);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ check(boolean check) {
    onMutation();
    super.setCheck(check);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ adoptedByUcsAndSupportManageOrgUser(
      boolean adoptedByUcsAndSupportManageOrgUser) {
    onMutation();
    super.setAdoptedByUcsAndSupportManageOrgUser(adoptedByUcsAndSupportManageOrgUser);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ email(String email) {
    onMutation();
    super.setEmail(email);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ onUserSelected(Function1<? super User, Unit> onUserSelected) {
    onMutation();
    super.setOnUserSelected(onUserSelected);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ checkListener(
      Function2<? super String, ? super Boolean, Unit> checkListener) {
    onMutation();
    super.setCheckListener(checkListener);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ onVisitorSelected(
      Function1<? super Visitor, Unit> onVisitorSelected) {
    onMutation();
    super.setOnVisitorSelected(onVisitorSelected);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ addListener(
      Function2<? super String, ? super String, Unit> addListener) {
    onMutation();
    super.setAddListener(addListener);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public ChooseSingleUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooseSingleUserItemModelBuilder id_3(CharSequence id) {
    return id_4(id);
  }

  public ChooseSingleUserItemModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChooseSingleUserItemModel_)) {
      return false;
    }
    // Parent equality covers the base model state, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    // The getters belong to the parent class, so the parent type is enough after the instanceof
    // check.
    ChooseSingleUserItemModel that = (ChooseSingleUserItemModel_) o;
    // Null-safe pattern used for each object field: two nulls are equal, and one null against a
    // value is not.
    if (getSelectedUserId() != null ? !getSelectedUserId().equals(that.getSelectedUserId()) : that.getSelectedUserId() != null) {
      return false;
    }
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
      return false;
    }
    if (getVisitor() != null ? !getVisitor().equals(that.getVisitor()) : that.getVisitor() != null) {
      return false;
    }
    // Primitive booleans are compared directly.
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getShowEmailAdd() != that.getShowEmailAdd()) {
      return false;
    }
    if (getCheck() != that.getCheck()) {
      return false;
    }
    if (getAdoptedByUcsAndSupportManageOrgUser() != that.getAdoptedByUcsAndSupportManageOrgUser()) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    if (getOnUserSelected() != null ? !getOnUserSelected().equals(that.getOnUserSelected()) : that.getOnUserSelected() != null) {
      return false;
    }
    if (getCheckListener() != null ? !getCheckListener().equals(that.getCheckListener()) : that.getCheckListener() != null) {
      return false;
    }
    if (getOnVisitorSelected() != null ? !getOnVisitorSelected().equals(that.getOnVisitorSelected()) : that.getOnVisitorSelected() != null) {
      return false;
    }
    if (getAddListener() != null ? !getAddListener().equals(that.getAddListener()) : that.getAddListener() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent's hash times a fixed multiplier, then folds in each property with 31
    // * result + h. A null counts as 0, true as 1 and false as 0. For example, if the parent hash
    // is 0 and only check is true, check gives 1, and the seven later steps make it 31^7 =
    // 27512614111, which int overflow wraps to 1742810335.
    int result = super.hashCode() * 28629151 + (getSelectedUserId() != null ? getSelectedUserId().hashCode() : 0);
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getVisitor() != null ? getVisitor().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowEmailAdd() ? 1 : 0);
    result = 31 * result + (getCheck() ? 1 : 0);
    result = 31 * result + (getAdoptedByUcsAndSupportManageOrgUser() ? 1 : 0);
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + (getOnUserSelected() != null ? getOnUserSelected().hashCode() : 0);
    result = 31 * result + (getCheckListener() != null ? getCheckListener().hashCode() : 0);
    result = 31 * result + (getOnVisitorSelected() != null ? getOnVisitorSelected().hashCode() : 0);
    result = 31 * result + (getAddListener() != null ? getAddListener().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data properties and leaves out the four callbacks, then appends the parent's
    // string.
    return "ChooseSingleUserItemModel_{" +
        "selectedUserId=" + getSelectedUserId() +
        ", user=" + getUser() +
        ", visitor=" + getVisitor() +
        ", showDivider=" + getShowDivider() +
        ", showEmailAdd=" + getShowEmailAdd() +
        ", check=" + getCheck() +
        ", adoptedByUcsAndSupportManageOrgUser=" + getAdoptedByUcsAndSupportManageOrgUser() +
        ", email=" + getEmail() +
        ", layoutBg=" + getLayoutBg() +
        "}" + super.toString();
  }
}
