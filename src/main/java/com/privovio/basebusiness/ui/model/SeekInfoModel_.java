/*
 * Backs a seek-bar row in an Epoxy list, bound through SeekInfoModel.Holder. The row carries a
 * title, info text, progress against a maximum, and optional tip and callback hooks. Each
 * chainable setter calls onMutation, then writes a field directly or through the parent's setter.
 * addTo captures the model's hash when the model enters a controller, and both bind hooks compare
 * it again, so state must not change after adding. equals and hashCode use the same twelve values,
 * and Epoxy diffing relies on equals, so only these values decide whether the row rebinds.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SeekInfoModel_ extends SeekInfoModel implements GeneratedModel<SeekInfoModel.Holder> {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SeekInfoModel.Holder object, final
      int position) {
    // Throws with this message if the current hash differs from the one captured in addTo, which
    // means state changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SeekInfoModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SeekInfoModel.Holder holder) {
    super.unbind(holder);
  }

  public SeekInfoModel_ title(String title) {
    // Once the model has been added to a controller, this rejects the change instead of quietly
    // altering a model the controller already holds. Every setter below starts the same way.
    onMutation();
    // title and info are written straight to the parent's fields; the other values go through the
    // parent's setters.
    this.title = title;
    return this;
  }

  public SeekInfoModel_ halfAlphaTitle(boolean halfAlphaTitle) {
    onMutation();
    super.setHalfAlphaTitle(halfAlphaTitle);
    return this;
  }

  public SeekInfoModel_ info(String info) {
    onMutation();
    this.info = info;
    return this;
  }

  public SeekInfoModel_ editEnable(boolean editEnable) {
    onMutation();
    super.setEditEnable(editEnable);
    return this;
  }

  public SeekInfoModel_ showDistance(boolean showDistance) {
    onMutation();
    super.setShowDistance(showDistance);
    return this;
  }

  public SeekInfoModel_ hintDivider(boolean hintDivider) {
    onMutation();
    super.setHintDivider(hintDivider);
    return this;
  }

  public SeekInfoModel_ progress(int progress) {
    onMutation();
    super.setProgress(progress);
    return this;
  }

  public SeekInfoModel_ seekMax(int seekMax) {
    onMutation();
    super.setSeekMax(seekMax);
    return this;
  }

  /**
   * Nullable: two nulls match, but null never matches any resource id in equals or hashCode.
   */
  public SeekInfoModel_ layoutBg(Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  /**
   * Compared with equals, which means identity unless the callback type overrides it. A fresh
   * callback instance on each build therefore makes the model unequal and forces a rebind, and the
   * same holds for tipListener.
   */
  public SeekInfoModel_ callback(SeekInfoModel.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  public SeekInfoModel_ tipRes(Integer tipRes) {
    onMutation();
    super.setTipRes(tipRes);
    return this;
  }

  public SeekInfoModel_ tipListener(View.OnClickListener tipListener) {
    onMutation();
    super.setTipListener(tipListener);
    return this;
  }

  @Override
  public SeekInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets a string id and returns the concrete type so the chain can continue.
   */
  public SeekInfoModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected SeekInfoModel.Holder createNewHolder(ViewParent parent) {
    // Each call yields a fresh, unbound holder; the parent view is not used.
    return new SeekInfoModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeekInfoModel_)) return false;
    if (!super.equals(o)) return false;
    SeekInfoModel_ that = (SeekInfoModel_) o;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getHalfAlphaTitle() != that.getHalfAlphaTitle()) {
      return false;
    }
    if (info != null ? !info.equals(that.info) : that.info != null) {
      return false;
    }
    if (getEditEnable() != that.getEditEnable()) {
      return false;
    }
    if (getShowDistance() != that.getShowDistance()) {
      return false;
    }
    if (getHintDivider() != that.getHintDivider()) {
      return false;
    }
    if (getProgress() != that.getProgress()) {
      return false;
    }
    if (getSeekMax() != that.getSeekMax()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if (getTipRes() != null ? !getTipRes().equals(that.getTipRes()) : that.getTipRes() != null) {
      return false;
    }
    if (getTipListener() != null ? !getTipListener().equals(that.getTipListener()) : that.getTipListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The base hash is scaled before the first field is added, and each later field uses the
    // multiply-by-31 step, with overflow wrapping silently. Example: base 1, a null title and
    // halfAlphaTitle true give 28629151, then 31 * 28629151 + 1 = 887503682.
    int result = super.hashCode() * 28629151;
    result += (title != null ? title.hashCode() : 0);
    result = 31 * result + (getHalfAlphaTitle() ? 1 : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + (getEditEnable() ? 1 : 0);
    result = 31 * result + (getShowDistance() ? 1 : 0);
    result = 31 * result + (getHintDivider() ? 1 : 0);
    // progress and seekMax are added as raw ints; with progress 30 the step is 31 * result + 30.
    result = 31 * result + getProgress();
    result = 31 * result + getSeekMax();
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
    result = 31 * result + (getTipListener() != null ? getTipListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's values, then appends the parent's own description.
    return "SeekInfoModel_{"
        + "title=" + title
        + ", halfAlphaTitle=" + getHalfAlphaTitle()
        + ", info=" + info
        + ", editEnable=" + getEditEnable()
        + ", showDistance=" + getShowDistance()
        + ", hintDivider=" + getHintDivider()
        + ", progress=" + getProgress()
        + ", seekMax=" + getSeekMax()
        + ", layoutBg=" + getLayoutBg()
        + ", callback=" + getCallback()
        + ", tipRes=" + getTipRes()
        + ", tipListener=" + getTipListener()
        + "}"
        + super.toString();
  }
}
