/*
 * An Epoxy row model for one policy that adds change tracking and value equality to PolicyModel.
 * Every fluent setter calls onMutation, writes through the parent setter and returns this, so
 * calls chain. addTo then registers the model with a controller, and the pre- and post-bind hooks
 * check that nothing changed after it was added. equals and hashCode cover the parent's state plus
 * all eight properties, which is what Epoxy compares when it decides whether a row must be rebound
 * after a new build.
 */
package com.ui.policy.ui.policy.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.policy.Policy;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;
import com.privovio.library.epoxy.ViewBindingHolder;

public class PolicyModel_ extends PolicyModel implements GeneratedModel<ViewBindingHolder>, PolicyModelBuilder {
  @Override
  public PolicyModelBuilder id_3(CharSequence id) {
    // id_3 is the builder interface's name for setting a CharSequence id. It forwards to id_4,
    // which sets the id through the parent and returns this subclass.
    return id_4(id);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first. addWithDebugValidation then sets up the debug check
    // that handlePreBind and handlePostBind rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs just before binding. A setter called after addTo makes this check fail with the message
    // given.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Runs the same check after binding, which catches a setter called from inside the bind
    // itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public PolicyModel_ policy(Policy policy) {
    // onMutation runs before each write. Changing a model that is already added to a controller is
    // therefore reported instead of silently altering a row.
    onMutation();
    super.setPolicy(policy);
    return this;
  }

  @Override
  public PolicyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public PolicyModel_ deleteListener(View.OnClickListener deleteListener) {
    onMutation();
    super.setDeleteListener(deleteListener);
    return this;
  }

  @Override
  public PolicyModel_ deleteAble(Boolean deleteAble) {
    onMutation();
    super.setDeleteAble(deleteAble);
    return this;
  }

  @Override
  public PolicyModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public PolicyModel_ supportPolicyAllLocation(boolean supportPolicyAllLocation) {
    onMutation();
    super.setSupportPolicyAllLocation(supportPolicyAllLocation);
    return this;
  }

  @Override
  public PolicyModel_ itemManager(EpoxySwipeItemManagerImpl itemManager) {
    onMutation();
    super.setItemManager(itemManager);
    return this;
  }

  @Override
  public PolicyModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public PolicyModel_ id(long id) {
    // Only narrows the return type to PolicyModel_, so the row's own setters stay chainable after
    // an id call.
    super.id(id);
    return this;
  }

  public PolicyModel_ id_4(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PolicyModel_)) return false;
    // The parent's equality check runs first. After that, each object field counts as equal only
    // when both sides are null or its equals says so.
    if (!super.equals(o)) return false;
    PolicyModel_ that = (PolicyModel_) o;
    if (getPolicy() != null ? !getPolicy().equals(that.getPolicy()) : that.getPolicy() != null) {
      return false;
    }
    // Listeners are compared with their own equals, which for a lambda or anonymous class is
    // identity. A listener object created anew on each build therefore makes otherwise identical
    // rows unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getDeleteListener() != null ? !getDeleteListener().equals(that.getDeleteListener()) : that.getDeleteListener() != null) {
      return false;
    }
    if (getDeleteAble() != null ? !getDeleteAble().equals(that.getDeleteAble()) : that.getDeleteAble() != null) {
      return false;
    }
    // showDivider and supportPolicyAllLocation are primitives, so they are compared with != and
    // have no null case.
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getSupportPolicyAllLocation() != that.getSupportPolicyAllLocation()) {
      return false;
    }
    if (getItemManager() != null ? !getItemManager().equals(that.getItemManager()) : that.getItemManager() != null) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in as result = multiplier × result + fieldHash. Null and false count as
    // 0, true counts as 1, and int overflow simply wraps. The first step multiplies by 28629151
    // and every later step by 31; for example, a parent hash of 1 and a null policy give 28629151
    // after the first step.
    result = 28629151 * result + (getPolicy() != null ? getPolicy().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getDeleteListener() != null ? getDeleteListener().hashCode() : 0);
    result = 31 * result + (getDeleteAble() != null ? getDeleteAble().hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getSupportPolicyAllLocation() ? 1 : 0);
    result = 31 * result + (getItemManager() != null ? getItemManager().hashCode() : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all eight properties in the same order used by equals, then appends the parent's
    // toString.
    return "PolicyModel_{"
        + "policy=" + getPolicy()
        + ", clickListener=" + getClickListener()
        + ", deleteListener=" + getDeleteListener()
        + ", deleteAble=" + getDeleteAble()
        + ", showDivider=" + getShowDivider()
        + ", supportPolicyAllLocation=" + getSupportPolicyAllLocation()
        + ", itemManager=" + getItemManager()
        + ", layoutBg=" + getLayoutBg()
        + "}"
        + super.toString();
  }
}
