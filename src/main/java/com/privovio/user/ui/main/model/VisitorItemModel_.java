package com.privovio.user.ui.main.model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.visitor.Visitor;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not edit directly
 */
public class VisitorItemModel_ extends VisitorItemModel implements GeneratedModel<ViewBindingHolder>, VisitorItemModelBuilder {
  @Override
  public VisitorItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }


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

  @Override
  public VisitorItemModel_ visitor(Visitor visitor) {
    onMutation();
    this.visitor = visitor;
    return this;
  }

  @Override
  public VisitorItemModel_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public VisitorItemModel_ showDivider(boolean showDivider) {
    onMutation();
    super.setShowDivider(showDivider);
    return this;
  }

  @Override
  public VisitorItemModel_ showStatus(boolean showStatus) {
    onMutation();
    super.setShowStatus(showStatus);
    return this;
  }

  @Override
  public VisitorItemModel_ bgRes(Integer bgRes) {
    onMutation();
    super.setBgRes(bgRes);
    return this;
  }

  @Override
  public VisitorItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VisitorItemModelBuilder idFromCharSequence(CharSequence key) {
    return idFromKey(key);
  }

  public VisitorItemModel_ idFromKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VisitorItemModel_)) return false;
    if (!super.equals(o)) return false;
    VisitorItemModel_ that = (VisitorItemModel_) o;
    if (visitor != null ? !visitor.equals(that.visitor) : that.visitor != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (getShowDivider() != that.getShowDivider()) {
      return false;
    }
    if (getShowStatus() != that.getShowStatus()) {
      return false;
    }
    if (getBgRes() != null ? !getBgRes().equals(that.getBgRes()) : that.getBgRes() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 is 31^5
    result = 28629151 * result + (visitor != null ? visitor.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    result = 31 * result + (getShowDivider() ? 1 : 0);
    result = 31 * result + (getShowStatus() ? 1 : 0);
    result = 31 * result + (getBgRes() != null ? getBgRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VisitorItemModel_{" +
        "visitor=" + visitor +
        ", showDivider=" + getShowDivider() +
        ", showStatus=" + getShowStatus() +
        ", bgRes=" + getBgRes() +
        "}" + super.toString();
  }
}
