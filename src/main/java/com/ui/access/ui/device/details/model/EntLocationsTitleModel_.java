/*
 * Holds the settings of an EntLocationsTitleModel header row: a title string, editable and
 * show-empty-tip flags, and a callback. These are set through chainable methods that each call
 * onMutation before delegating. After addTo registers the model for debug validation, the pre- and
 * post-bind hooks confirm that its state has not changed since it was added. equals and hashCode
 * fold the four values, together with the inherited layoutBg and showDivider, into the base
 * model's result, and toString lists all six before the base text.
 */
package com.ui.access.ui.device.details.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

public class EntLocationsTitleModel_ extends EntLocationsTitleModel implements GeneratedModel<ViewBindingHolder> {
   @Override
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Runs after the base addTo so the reference state for the bind checks is taken once the
      // model is in the controller.
      addWithDebugValidation(controller);
   }

   @Override
   public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
       final int position) {
      // Fires before binding and reports a model that was changed after being added.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

   @Override
   public void handlePostBind(final ViewBindingHolder object, int position) {
      // Fires after binding and reports changes made by the bind code itself.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void unbind(ViewBindingHolder object) {
      super.unbind(object);
   }

   public EntLocationsTitleModel_ callback(EntLocationsTitleModel.Callback callback) {
      onMutation();
      // onMutation comes first so that setting the callback on an added model is rejected.
      super.setCallback(callback);
      return this;
   }

   public EntLocationsTitleModel_ editAble(boolean editAble) {
      onMutation();
      super.setEditAble(editAble);
      return this;
   }

   public EntLocationsTitleModel_ title(String title) {
      onMutation();
      super.setTitle(title);
      return this;
   }

   public EntLocationsTitleModel_ showEmptyTip(boolean showEmptyTip) {
      onMutation();
      // showEmptyTip is part of equality and the hash, so flipping it makes the row compare as
      // changed.
      super.setShowEmptyTip(showEmptyTip);
      return this;
   }

   @Override
   public EntLocationsTitleModel_ id(long id) {
      super.id(id);
      return this;
   }

   public EntLocationsTitleModel_ id_3(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof EntLocationsTitleModel_)) return false;
      if (!super.equals(o)) return false;

      EntLocationsTitleModel_ that = (EntLocationsTitleModel_) o;

      if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) return false;
      if (getEditAble() != that.getEditAble()) return false;
      // Null-safe title comparison: an empty title and a null title differ.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
      if (getShowEmptyTip() != that.getShowEmptyTip()) return false;
      if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) return false;
      if (getShowDivider() != null ? !getShowDivider().equals(that.getShowDivider()) : that.getShowDivider() != null) return false;
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 28629151 * result + (getCallback() != null ? getCallback().hashCode() : 0);
      result = 31 * result + (getEditAble() ? 1 : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Booleans fold in as 1 or 0; for example, with showEmptyTip true this step yields 31*r+1
      // from the running value r.
      result = 31 * result + (getShowEmptyTip() ? 1 : 0);
      result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
      result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "EntLocationsTitleModel_{" +
          "callback=" + getCallback() +
          ", editAble=" + getEditAble() +
          ", title=" + getTitle() +
          ", showEmptyTip=" + getShowEmptyTip() +
          ", layoutBg=" + getLayoutBg() +
          ", showDivider=" + getShowDivider() +
          "}" + super.toString();
   }
}
