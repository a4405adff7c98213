/*
 * Epoxy model for an inline tip row that adds chained setters over UumInnerTipModel; each setter
 * calls onMutation before writing and returns this. After addTo registers the model with a
 * controller, the pre-bind and post-bind hooks check that its hash has not changed, so every
 * setter must run before the model is added. equals and hashCode drive Epoxy's diffing. Data
 * fields are compared by value, but each callback is compared only by whether it is set, so a
 * fresh lambda on each build does not by itself rebind the row. Unlike TitleNoPaddingModel_, this
 * class implements no builder interface.
 */
package com.privovio.basebusiness.ui.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The id overrides narrow the return type, so id calls can start or sit inside a setter chain.
 */
public class UumInnerTipModel_ extends UumInnerTipModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public void addTo(EpoxyController controller) {
    // Adding first and then registering for debug validation gives the bind-time checks a baseline
    // to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder dataBindingHolder, final int position) {
    // Fails with this message and the position when a field feeding hashCode was changed after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Catches writes made to the model while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @NonNull
  public UumInnerTipModel_ tip(@NotNull String tip) {
    // Flags the change and then writes the field directly; equals, hashCode and toString also read
    // the tip field directly.
    onMutation();
    this.tip = tip;
    return this;
  }

  @NonNull
  public UumInnerTipModel_ tipRes(@Nullable Drawable tipRes) {
    // The Drawable is compared with its own equals method and hashed with its own hashCode, so
    // whether a new instance counts as a change depends on those methods.
    onMutation();
    super.setTipRes(tipRes);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ tipResTintColor(@ColorInt @Nullable Integer tipResTintColor) {
    onMutation();
    super.setTipResTintColor(tipResTintColor);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ tipResSize(@Nullable Float tipResSize) {
    // The Float is compared with Float.equals, which compares bit patterns: two NaN sizes count as
    // equal, while 0.0f and -0.0f count as different.
    onMutation();
    super.setTipResSize(tipResSize);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ tipColor(@ColorInt int tipColor) {
    // Plain int colour: equals compares it with != and hashCode adds the raw value.
    onMutation();
    super.setTipColor(tipColor);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ showClose(boolean showClose) {
    onMutation();
    super.setShowClose(showClose);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ closeListener(@Nullable Function0<Unit> closeListener) {
    // Only presence counts in equals and hashCode, so replacing one non-null listener with another
    // does not by itself make Epoxy rebind the row.
    onMutation();
    super.setCloseListener(closeListener);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ negativeRes(@StringRes int negativeRes) {
    onMutation();
    super.setNegativeRes(negativeRes);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ negativeListener(
      @Nullable Function0<Unit> negativeListener) {
    onMutation();
    super.setNegativeListener(negativeListener);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ positiveRes(@StringRes int positiveRes) {
    onMutation();
    super.setPositiveRes(positiveRes);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ positiveListener(
      @Nullable Function0<Unit> positiveListener) {
    onMutation();
    super.setPositiveListener(positiveListener);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ showInnerBg(boolean showInnerBg) {
    onMutation();
    super.setShowInnerBg(showInnerBg);
    return this;
  }

  @NonNull
  public UumInnerTipModel_ innerPadding(int innerPadding) {
    onMutation();
    super.setInnerPadding(innerPadding);
    return this;
  }

  @Override
  public UumInnerTipModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UumInnerTipModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UumInnerTipModel_)) return false;
    // Base fields and the id are checked first; this class's fields decide only after that.
    if (!super.equals(o)) return false;

    UumInnerTipModel_ that = (UumInnerTipModel_) o;
    // tip is read from the field rather than through a getter, matching how the setter writes it.
    if (tip != null ? !tip.equals(that.tip) : that.tip != null) {
      return false;
    }
    // This listener, the setting listener and the tip-clicked listener have no setter here, but
    // they still take part in equality by presence only.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    if ((getCloseListener() == null) != (that.getCloseListener() == null)) {
      return false;
    }
    if (getNegativeRes() != that.getNegativeRes()) {
      return false;
    }
    if ((getNegativeListener() == null) != (that.getNegativeListener() == null)) {
      return false;
    }
    if (getPositiveRes() != that.getPositiveRes()) {
      return false;
    }
    // settingRes has no setter in this class but is compared as an int, so a change made through
    // the base class still makes the models unequal.
    if (getSettingRes() != that.getSettingRes()) {
      return false;
    }
    if ((getPositiveListener() == null) != (that.getPositiveListener() == null)) {
      return false;
    }
    if ((getTipClickedListener() == null) != (that.getTipClickedListener() == null)) {
      return false;
    }
    if ((getSettingListener() == null) != (that.getSettingListener() == null)) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTipClick() != null ? !getTipClick().equals(that.getTipClick()) : that.getTipClick() != null) {
      return false;
    }
    if (getTipRes() != null ? !getTipRes().equals(that.getTipRes()) : that.getTipRes() != null) {
      return false;
    }
    if (getTipResTintColor() != null ? !getTipResTintColor().equals(that.getTipResTintColor()) : that.getTipResTintColor() != null) {
      return false;
    }
    if (getTipResSize() != null ? !getTipResSize().equals(that.getTipResSize()) : that.getTipResSize() != null) {
      return false;
    }
    if (getTipColor() != that.getTipColor()) {
      return false;
    }
    if (getShouldMargin() != that.getShouldMargin()) {
      return false;
    }
    if (getShowClose() != that.getShowClose()) {
      return false;
    }
    if (getInnerBgRes() != null ? !getInnerBgRes().equals(that.getInnerBgRes()) : that.getInnerBgRes() != null) {
      return false;
    }
    if (getShowInnerBg() != that.getShowInnerBg()) {
      return false;
    }
    if (getInnerPadding() != that.getInnerPadding()) {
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
    int result = super.hashCode();
    // Uses the same fields as equals, so equal models hash equally. The tip term seeds the hash
    // with 28629151 times the base hash plus the tip's hash; with tip null that is just 28629151
    // times the base hash. Each later step is 31 times the running value plus the field's term,
    // wrapping on int overflow.
    result = 28629151 * result + (tip != null ? tip.hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTipClick() != null ? getTipClick().hashCode() : 0);
    result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
    result = 31 * result + (getTipResTintColor() != null ? getTipResTintColor().hashCode() : 0);
    result = 31 * result + (getTipResSize() != null ? getTipResSize().hashCode() : 0);
    result = 31 * result + (getTipColor());
    result = 31 * result + (getShouldMargin() ? 1 : 0);
    // Each listener term adds 1 or 0, matching the presence-only checks in equals.
    result = 31 * result + (getListener() != null ? 1 : 0);
    result = 31 * result + (getShowClose() ? 1 : 0);
    result = 31 * result + (getCloseListener() != null ? 1 : 0);
    result = 31 * result + getNegativeRes();
    result = 31 * result + (getNegativeListener() != null ? 1 : 0);
    result = 31 * result + getPositiveRes();
    result = 31 * result + getSettingRes();
    result = 31 * result + (getPositiveListener() != null ? 1 : 0);
    result = 31 * result + (getTipClickedListener() != null ? 1 : 0);
    result = 31 * result + (getSettingListener() != null ? 1 : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getInnerBgRes() != null ? getInnerBgRes().hashCode() : 0);
    result = 31 * result + (getShowInnerBg() ? 1 : 0);
    result = 31 * result + (getInnerPadding());
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    // Last term. A field added to equals must also be added here, or equal models could hash
    // differently.
    result = 31 * result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields but none of the listeners, followed by the base class's text.
    return "UumInnerTipModel_{" +
        "tip=" + tip +
        ", title=" + getTitle() +
        ", tipClick=" + getTipClick() +
        ", tipRes=" + getTipRes() +
        ", tipResTintColor=" + getTipResTintColor() +
        ", tipResSize=" + getTipResSize() +
        ", tipColor=" + getTipColor() +
        ", shouldMargin=" + getShouldMargin() +
        ", showClose=" + getShowClose() +
        ", negativeRes=" + getNegativeRes() +
        ", positiveRes=" + getPositiveRes() +
        ", settingRes=" + getSettingRes() +
        ", editable=" + getEditable() +
        ", innerBgRes=" + getInnerBgRes() +
        ", showInnerBg=" + getShowInnerBg() +
        ", innerPadding=" + getInnerPadding() +
        ", layoutBg=" + getLayoutBg() +
        ", showDivider=" + getShowDivider() +
        "}" + super.toString();
  }
}
