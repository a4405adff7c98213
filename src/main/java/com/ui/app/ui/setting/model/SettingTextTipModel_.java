/*
 * Epoxy row model around SettingTextTipModel holding two strings, tip and boldTip. Setters call
 * onMutation before writing and return this for chaining, while addTo and the two bind hooks make
 * Epoxy check in debug validation that hashCode at bind time still matches the value recorded when
 * the model was added. equals, hashCode and toString are built from both strings plus the
 * superclass state.
 */
package com.ui.app.ui.setting.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

@SuppressWarnings({ "unchecked", "WeakerAccess" })
public class SettingTextTipModel_ extends SettingTextTipModel implements GeneratedModel<ViewBindingHolder>, SettingTextTipModelBuilder {
  public SettingTextTipModel_() {
    super();
  }

  // Routes the builder's id through modelId, which passes the char sequence to the superclass
  // id(CharSequence) and keeps the return typed as this builder.
  @Override
  public SettingTextTipModelBuilder builderId(CharSequence id) {
    return modelId(id);
  }

  // region EpoxyGeneratedModel implementation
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
  // endregion

  @Override
  public SettingTextTipModel_ tip(String tip) {
    onMutation();
    super.setTip(tip);
    return this;
  }

  @Override
  public SettingTextTipModel_ boldTip(String boldTip) {
    onMutation();
    super.setBoldTip(boldTip);
    return this;
  }

  @Override
  public SettingTextTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  public SettingTextTipModel_ modelId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingTextTipModel_)) return false;
    if (!super.equals(o)) return false;
    SettingTextTipModel_ that = (SettingTextTipModel_) o;
    // tip
    if ((getTip() != null ? !getTip().equals(that.getTip()) : that.getTip() != null)) {
      return false;
    }
    // boldTip
    if ((getBoldTip() != null ? !getBoldTip().equals(that.getBoldTip()) : that.getBoldTip() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // tip
    result = 28629151 * result + (getTip() != null ? getTip().hashCode() : 0);
    // boldTip
    result = 31 * result + (getBoldTip() != null ? getBoldTip().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder __result = new StringBuilder();
    __result.append("SettingTextTipModel_{");
    __result.append("tip=");
    __result.append(getTip());
    __result.append(", ");
    __result.append("boldTip=");
    __result.append(getBoldTip());
    __result.append("}");
    __result.append(super.toString());
    return __result.toString();
  }
}
