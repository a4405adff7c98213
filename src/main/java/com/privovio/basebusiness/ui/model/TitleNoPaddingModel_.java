/*
 * Epoxy model for a title row that wraps each property setter of TitleNoPaddingModel with mutation
 * tracking and returns itself so calls can be chained through TitleNoPaddingModelBuilder. Once the
 * model is added to an EpoxyController, the pre-bind and post-bind hooks check that its state has
 * not changed. equals and hashCode decide when Epoxy's diffing rebinds the row. Every property
 * must be set before addTo, because a setter called afterwards trips the mutation checks.
 */
package com.privovio.basebusiness.ui.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.ViewBindingHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Setters override the builder methods with this concrete return type, so a chain started on this
 * class keeps the concrete type throughout.
 */
public class TitleNoPaddingModel_ extends TitleNoPaddingModel implements GeneratedModel<ViewBindingHolder>, TitleNoPaddingModelBuilder {
  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model; the debug-validation step then gives the later
    // validateStateHasNotChangedSinceAdded calls the state the model had when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder dataBindingHolder, final int position) {
    // Runs before binding: if any field feeding hashCode changed after addTo, the check fails with
    // this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Runs after binding, so a bind that itself writes to the model is caught separately from a
    // change made before binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ title(@NotNull CharSequence title) {
    // onMutation comes before the write, so an illegal change to an already added model is
    // reported before the value is replaced.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ titleRes(@Nullable Integer titleRes) {
    onMutation();
    super.setTitleRes(titleRes);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ boldTitle(@NotNull String boldTitle) {
    onMutation();
    super.setBoldTitle(boldTitle);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ titleColor(@Nullable Integer titleColor) {
    onMutation();
    super.setTitleColor(titleColor);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ paddingTop(int paddingTop) {
    onMutation();
    super.setPaddingTop(paddingTop);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ paddingBottom(int paddingBottom) {
    onMutation();
    super.setPaddingBottom(paddingBottom);
    return this;
  }

  @NonNull
  public TitleNoPaddingModel_ layoutBg(@DrawableRes @Nullable Integer layoutBg) {
    onMutation();
    super.setLayoutBg(layoutBg);
    return this;
  }

  @Override
  @NonNull
  public TitleNoPaddingModel_ tipRes(@Nullable Integer tipRes) {
    onMutation();
    super.setTipRes(tipRes);
    return this;
  }

  @Override
  public TitleNoPaddingModel_ id(long id) {
    // Overridden only to narrow the return type for chaining; the base class stores the id.
    super.id(id);
    return this;
  }

  @Override
  public TitleNoPaddingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TitleNoPaddingModel_ builderId(CharSequence key) {
    // Routes the builder's id through id(CharSequence), so both entry points produce the same id.
    return id(key);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TitleNoPaddingModel_)) return false;
    // The base comparison runs first; this class's fields are compared only if it matches.
    if (!super.equals(o)) return false;

    TitleNoPaddingModel_ that = (TitleNoPaddingModel_) o;
    // The divider flags and other fields without setters here are still compared, so a change made
    // through the base class also causes a rebind.
    if (getHindDivider() != that.getHindDivider()) {
      return false;
    }
    if (getHindBottomDivider() != that.getHindBottomDivider()) {
      return false;
    }
    // The listener counts only by whether it is set, so a new listener instance on each build does
    // not make the model unequal and cause a rebind.
    if ((getBoldTitleListener() == null) != (that.getBoldTitleListener() == null)) {
      return false;
    }
    // Null-safe pattern: two nulls are equal, and one null against a value is not; otherwise
    // equals decides. The same pattern repeats for each nullable field below.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) {
      return false;
    }
    if (getDescRes() != null ? !getDescRes().equals(that.getDescRes()) : that.getDescRes() != null) {
      return false;
    }
    if (getBoldTitle() != null ? !getBoldTitle().equals(that.getBoldTitle()) : that.getBoldTitle() != null) {
      return false;
    }
    if (getTitleColor() != null ? !getTitleColor().equals(that.getTitleColor()) : that.getTitleColor() != null) {
      return false;
    }
    if (getBoldTitleColor() != null ? !getBoldTitleColor().equals(that.getBoldTitleColor()) : that.getBoldTitleColor() != null) {
      return false;
    }
    if (getPaddingTop() != that.getPaddingTop()) {
      return false;
    }
    if (getPaddingStart() != that.getPaddingStart()) {
      return false;
    }
    if (getPaddingBottom() != that.getPaddingBottom()) {
      return false;
    }
    if (getLayoutBg() != null ? !getLayoutBg().equals(that.getLayoutBg()) : that.getLayoutBg() != null) {
      return false;
    }
    if (getTipRes() != null ? !getTipRes().equals(that.getTipRes()) : that.getTipRes() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals compares, so equal models hash equally. The first step
    // uses 28629151 instead of 31. With a null title it yields 28629151 times the base hash, and
    // each later field multiplies the running value by 31 and adds its term, wrapping silently on
    // int overflow.
    int result = super.hashCode();
    result = 28629151 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    result = 31 * result + (getDescRes() != null ? getDescRes().hashCode() : 0);
    result = 31 * result + (getBoldTitle() != null ? getBoldTitle().hashCode() : 0);
    result = 31 * result + (getTitleColor() != null ? getTitleColor().hashCode() : 0);
    result = 31 * result + (getBoldTitleColor() != null ? getBoldTitleColor().hashCode() : 0);
    result = 31 * result + (getHindDivider() ? 1 : 0);
    result = 31 * result + (getHindBottomDivider() ? 1 : 0);
    result = 31 * result + (getPaddingTop());
    result = 31 * result + (getPaddingStart());
    result = 31 * result + (getPaddingBottom());
    result = 31 * result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    // Adds 1 when a listener is set and 0 otherwise, mirroring the presence-only check in equals.
    result = 31 * result + (getBoldTitleListener() != null ? 1 : 0);
    result = 31 * result + (getTipRes() != null ? getTipRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every compared field except the listener, followed by the base class's text.
    return "TitleNoPaddingModel_{" +
        "title=" + getTitle() +
        ", titleRes=" + getTitleRes() +
        ", descRes=" + getDescRes() +
        ", boldTitle=" + getBoldTitle() +
        ", titleColor=" + getTitleColor() +
        ", boldTitleColor=" + getBoldTitleColor() +
        ", hindDivider=" + getHindDivider() +
        ", hindBottomDivider=" + getHindBottomDivider() +
        ", paddingTop=" + getPaddingTop() +
        ", paddingStart=" + getPaddingStart() +
        ", paddingBottom=" + getPaddingBottom() +
        ", layoutBg=" + getLayoutBg() +
        ", tipRes=" + getTipRes() +
        "}" + super.toString();
  }
}
