package com.privovio.user.ui.chooseuser.search;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.UserGroup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A group found by the search, with its click listener. Each setter returns this for chaining; equals(), hashCode() and toString() list the same
 * fields.
 */
public class SearchDepartmentModel_ extends SearchDepartmentModel implements GeneratedModel<SearchDepartmentModel.Holder> {
  @Override
  public SearchDepartmentModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchDepartmentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected SearchDepartmentModel.Holder createNewHolder(ViewParent parent) {
    return new SearchDepartmentModel.Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchDepartmentModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchDepartmentModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SearchDepartmentModel_ group(UserGroup group) {
    onMutation();
    super.setGroup(group);
    return this;
  }

  public SearchDepartmentModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchDepartmentModel_)) return false;
    if (!super.equals(o)) return false;
    SearchDepartmentModel_ that = (SearchDepartmentModel_) o;
    if (getGroup() != null ? !getGroup().equals(that.getGroup()) : that.getGroup() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (getGroup() != null ? getGroup().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchDepartmentModel_{" +
        "group=" + getGroup() +
        "}" + super.toString();
  }
}
