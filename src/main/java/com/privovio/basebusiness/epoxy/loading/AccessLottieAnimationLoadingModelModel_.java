/*
 * Describes a loading-animation row for an Epoxy list that carries no attributes of its own. Epoxy
 * builds the AccessLottieAnimationLoadingModel view in buildView and binds it only through the
 * base class. Having no fields, the model leaves equality and hashing wholly to EpoxyModel, and
 * the builder methods id_3 and spanSizeOverride_2 just forward to id_4 and spanSizeOverride_3.
 */
package com.privovio.basebusiness.epoxy.loading;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Auto-generated with Epoxy.
 *
 */
public class AccessLottieAnimationLoadingModelModel_
    extends EpoxyModel<AccessLottieAnimationLoadingModel>
    implements GeneratedModel<AccessLottieAnimationLoadingModel>,
    AccessLottieAnimationLoadingModelModelBuilder {


  @Override
  
  public AccessLottieAnimationLoadingModelModelBuilder id_3(CharSequence key) {
    return id_4(key);
  }
  @Override
  
  public AccessLottieAnimationLoadingModelModelBuilder spanSizeOverride_2(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return spanSizeOverride_3(spanSizeCallback);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // There are no required attributes, so no presence check follows registration.
    addWithDebugValidation(controller);

  }


  @Override
  public AccessLottieAnimationLoadingModel buildView(ViewGroup parent) {
    AccessLottieAnimationLoadingModel model = new AccessLottieAnimationLoadingModel(parent.getContext());
    // The view fills its parent's width and wraps its content's height.
    model.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return model;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * The validation compares current state with its state when added; with no fields here, only
   * base-class state such as the id can differ.
   */
  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePreBind(final EpoxyViewHolder holder,
      final AccessLottieAnimationLoadingModel object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AccessLottieAnimationLoadingModel object) {
    super.bind(object);
  }

  @Override
  @SuppressWarnings({ "unchecked", "StatementWithEmptyBody" })
  public void bind(AccessLottieAnimationLoadingModel object, EpoxyModel previousModel) {
    // Both branches end in super.bind, since there are no fields to diff against the previous
    // model.
    if (!(previousModel instanceof AccessLottieAnimationLoadingModelModel_)) {
      bind(object);
      return;
    }
    super.bind(object);
  }

  @Override
  @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
  public void handlePostBind(final AccessLottieAnimationLoadingModel object, int position) {
    // Unlike the error model, no useProps call follows validation.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }


  @Override
  public void unbind(AccessLottieAnimationLoadingModel object) {
    super.unbind(object);
  }

  @Override
  public AccessLottieAnimationLoadingModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Sets the id from a CharSequence key and returns this concrete type for chaining.
   */
  public AccessLottieAnimationLoadingModelModel_ id_4(CharSequence key) {
    super.id(key);
    return this;
  }

  public AccessLottieAnimationLoadingModelModel_ spanSizeOverride_3(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The loading row always spans the full grid width.
    return totalSpanCount;
  }

  /**
   * Views are built in code, so there is no layout resource to return.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AccessLottieAnimationLoadingModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Past the type check, equality is whatever EpoxyModel.equals decides.
    return true;
  }

  /**
   * Keeps the 31^4 scaling used by models with fields, though nothing is folded in after it; base
   * hash h yields h*923521, wrapping on overflow.
   */
  @Override
  public int hashCode() {
    // 923521 = 31^4
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public String toString() {
    return "AccessLottieAnimationLoadingModelModel_{"
        + "}" + super.toString();
  }
}
