package com.privovio.user.ui.chooseuser.search;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.data.models.user.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A user found by the search, with its click listener. Each setter returns this for chaining; equals(), hashCode() and toString() list the same
 * fields.
 */
public class SearchUserModel_ extends SearchUserModel implements GeneratedModel<SearchUserModel.Holder> {
  @Override
  public SearchUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchUserModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected SearchUserModel.Holder createNewHolder(ViewParent parent) {
    return new SearchUserModel.Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SearchUserModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SearchUserModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public SearchUserModel_ user(User user) {
    onMutation();
    super.setUser(user);
    return this;
  }

  public SearchUserModel_ clickListener(Function0<Unit> clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchUserModel_)) return false;
    if (!super.equals(o)) return false;
    SearchUserModel_ that = (SearchUserModel_) o;
    if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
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
    result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchUserModel_{" +
        "user=" + getUser() +
        "}" + super.toString();
  }
}
