/*
 * Epoxy list model for a settings row with a switch, layered on SettingSwitchModel, with chainable
 * setters, debug validation and value-based equality. Every setter calls onMutation before it
 * writes the value into the superclass. addTo registers the model, and the pre-bind and post-bind
 * hooks then check that its state still matches the state recorded at add time. That check goes
 * through hashCode, so equals and hashCode cover all nine values: the eight settable ones plus
 * tip, read through getTip. toString prints every value except tipListener.
 */
package com.ui.app.ui.setting.model;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingSwitchModel_ extends SettingSwitchModel
    implements GeneratedModel<ViewBindingHolder>, SettingSwitchModelBuilder {

  public SettingSwitchModel_() {
    super();
  }

  @Override
  public SettingSwitchModelBuilder id_3(CharSequence arg0) {
    // The builder-typed id call is forwarded to id_4, which returns the concrete type so chaining
    // keeps the full set of setters.
    return id_4(arg0);
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // The model is registered first, so the validation recorded next refers to a model the
    // controller already holds.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder dataBinding,
      final int position) {
    // Fails if any setter, such as checked, ran between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    // Fails if the bind itself changed a value of the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SettingSwitchModel_ checked(boolean checked) {
    // onMutation has to run while the old value is still stored; storing first would hide the
    // change from the check.
    onMutation();
    super.setChecked(checked);
    return this;
  }

  @Override
  public SettingSwitchModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public SettingSwitchModel_ editAble(boolean editAble) {
    onMutation();
    super.setEditAble(editAble);
    return this;
  }

  @Override
  public SettingSwitchModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public SettingSwitchModel_ showTip(boolean showTip) {
    onMutation();
    super.setShowTip(showTip);
    return this;
  }

  @Override
  public SettingSwitchModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  public SettingSwitchModel_ listener(CompoundButton.OnCheckedChangeListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Override
  public SettingSwitchModel_ tipListener(Function0<Unit> tipListener) {
    onMutation();
    // Kotlin Function0 callback returning Unit; like every other setter here it counts as a model
    // change.
    super.setTipListener(tipListener);
    return this;
  }

  @Override
  public SettingSwitchModel_ id(long arg0) {
    super.id(arg0);
    return this;
  }

  public SettingSwitchModel_ id_4(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingSwitchModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingSwitchModel_ that = (SettingSwitchModel_) o;
    // The booleans are compared first, since they are the cheapest checks.
    if (getChecked() != that.getChecked()) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getEditAble() != that.getEditAble()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // tip has no setter in this builder, but it still takes part in equality and hashing, so a
    // change to it counts as a model change.
    if (getTip() != null ? !getTip().equals(that.getTip()) : that.getTip() != null) {
      return false;
    }
    if (getShowTip() != that.getShowTip()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    // Listeners are compared with equals, so passing a new lambda on each build makes the models
    // unequal and the switch row is bound again.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getTipListener() != null ? !getTipListener().equals(that.getTipListener()) : that.getTipListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Since checked is added without a multiply, the result is super·31^13 + checked·31^8 +
    // showDivider·31^7 + editAble·31^6 + title·31^5 + tip·31^4 + showTip·31^3 + layoutBg·31^2 +
    // listener·31 + tipListener, wrapping on overflow. With only checked true and a super hash of
    // 0, that gives 31^8 = 852891037.
    result = result + (getChecked() ? 1 : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getEditAble() ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTip() != null ? getTip().hashCode() : 0);
    result = 31 * result + (getShowTip() ? 1 : 0);
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getTipListener() != null ? getTipListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text follows the closing brace.
    return "SettingSwitchModel_{" +
        "checked=" + getChecked() +
        ", showDivider=" + getShowDivider() +
        ", editAble=" + getEditAble() +
        ", title=" + getTitle() +
        ", tip=" + getTip() +
        ", showTip=" + getShowTip() +
        ", layoutBg=" + getLayoutBg() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
