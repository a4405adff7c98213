/*
 * Row model for a subtitle line built from three int values passed as title1Res, title2Res and
 * title3Res. Setters call onMutation and then the parent's setter. equals compares the three ints
 * directly and hashCode folds them in order, so addTo and the bind-time checks can tell when any
 * of them changes after the model is added.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class ManageSubTitleModel_ extends ManageSubTitleModel
    implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
        , position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  public ManageSubTitleModel_ title1Res(int title1Res) {
    onMutation();
    super.setTitle1Res(title1Res);
    return this;
  }

  public ManageSubTitleModel_ title2Res(int title2Res) {
    onMutation();
    super.setTitle2Res(title2Res);
    return this;
  }

  public ManageSubTitleModel_ title3Res(int title3Res) {
    onMutation();
    super.setTitle3Res(title3Res);
    return this;
  }

  @Override
  public ManageSubTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets a string key instead of a numeric id; it calls the parent's id(CharSequence) and returns
   * this type for chaining.
   */
  public ManageSubTitleModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ManageSubTitleModel_)) return false;
    if (!super.equals(o)) return false;
    ManageSubTitleModel_ that = (ManageSubTitleModel_) o;
    // Ints are compared by value, so the same number always counts as equal whatever it refers to.
    if (getTitle1Res() != that.getTitle1Res()) {
      return false;
    }
    if (getTitle2Res() != that.getTitle2Res()) {
      return false;
    }
    if (getTitle3Res() != that.getTitle3Res()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() is 0 and the values are 1, 2 and 3, result goes 1, then
    // 31 + 2 = 33, then 1023 + 3 = 1026.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + getTitle1Res();
    result = 31 * result + getTitle2Res();
    result = 31 * result + getTitle3Res();
    return result;
  }

  @Override
  public String toString() {
    return "ManageSubTitleModel_{"
        + "title1Res=" + getTitle1Res()
        + ", title2Res=" + getTitle2Res()
        + ", title3Res=" + getTitle3Res()
        + "}"
        + super.toString();
  }
}
