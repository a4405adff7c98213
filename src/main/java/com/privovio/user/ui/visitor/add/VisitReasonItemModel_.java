/*
 * Epoxy list model for one visit reason row that holds a name, an icon resource, a checked flag
 * and a click listener, with chainable setters from VisitReasonItemModelBuilder. Every setter
 * calls onMutation() before it writes, and addTo records the model's state so handlePreBind and
 * handlePostBind can check that nothing changed after the model was added or during bind. equals
 * and hashCode cover the same five fields, including the checked-change listener, which no builder
 * method here sets.
 */
package com.privovio.user.ui.visitor.add;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VisitReasonItemModel_ extends VisitReasonItemModel implements GeneratedModel<VisitReasonItemModel.Holder>, VisitReasonItemModelBuilder {
  @Override
  public VisitReasonItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public VisitReasonItemModel_() {
    super();
  }

  @Override
  public VisitReasonItemModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first so the model is attached to the controller before
    // addWithDebugValidation captures the state that the pre-bind and post-bind checks compare
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VisitReasonItemModel.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VisitReasonItemModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(VisitReasonItemModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public VisitReasonItemModel_ name(CharSequence name) {
    // onMutation comes before the write so the base model sees the change first; name is written
    // to the field directly, while the other properties go through their setters.
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public VisitReasonItemModel_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  @Override
  public VisitReasonItemModel_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public VisitReasonItemModel_ itemClickListener(Function0<Unit> itemClickListener) {
    onMutation();
    super.setItemClickListener(itemClickListener);
    return this;
  }

  @Override
  public VisitReasonItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public VisitReasonItemModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected VisitReasonItemModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a new Holder.
    return new VisitReasonItemModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VisitReasonItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VisitReasonItemModel that = (VisitReasonItemModel_) o;
    if ((name == null) != (that.name == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    // Listeners are compared with equals, so a Function0 that keeps Object's identity equals makes
    // two models with separately created listeners unequal.
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener())
        : that.getItemClickListener() != null) {
      return false;
    }
    if (getCheckedChangeListener() != null ? !getCheckedChangeListener().equals(that.getCheckedChangeListener())
        : that.getCheckedChangeListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // super.hashCode() is already multiplied by 31^5, one factor for each field that follows, so
    // name's hash is added without a multiplier; for example, a checked value of true adds 1 on
    // the next lines and is then multiplied by 31 twice, which contributes 961.
    result = result + (name != null ? name.hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    result = 31 * result + (getCheckedChangeListener() != null ? getCheckedChangeListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitReasonItemModel_{" +
        "name=" + name +
        ", iconRes=" + getIconRes() +
        ", checked=" + getChecked() +
        "}" + super.toString();
  }
}
