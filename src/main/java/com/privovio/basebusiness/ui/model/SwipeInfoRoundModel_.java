/*
 * Chainable setters around SwipeInfoRoundModel for a swipeable info row, plus the equality,
 * hashing and text form that Epoxy uses to tell models apart. Every setter calls onMutation before
 * writing and returns this, so chained calls on one instance are refused once it sits in a
 * controller. addTo records the model's state, and the pre- and post-bind hooks compare it again,
 * so any field read by equals and hashCode must not change after adding. Both methods also read
 * many getters that have no setter here, so those fields count toward equality too.
 */
package com.privovio.basebusiness.ui.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;
import com.privovio.library.epoxy.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SwipeInfoRoundModel_ extends SwipeInfoRoundModel implements GeneratedModel<ViewBindingHolder> {
  @Override
  public SwipeInfoRoundModel_ id(CharSequence key) {
    // Returns the subclass type so chained calls can keep using the setters below; id_3 does the
    // same under another name.
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first, so the state Epoxy keeps for the bind checks is taken after the
    // model is attached.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eph, ViewBindingHolder holder,
      final int position) {
    // eph and holder are not used; only the state recorded at addTo is checked, so any setter
    // called between adding and binding fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    // A second check after binding catches a field changed by the bind code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  public SwipeInfoRoundModel_ title(String title) {
    // Runs before the write, so a rejected change leaves title untouched.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public SwipeInfoRoundModel_ content(String content) {
    onMutation();
    super.setContent(content);
    return this;
  }

  public SwipeInfoRoundModel_ showArrow(boolean showArrow) {
    onMutation();
    super.setShowArrow(showArrow);
    return this;
  }

  /**
   * Boxed Integer, so null is allowed; equals and hashCode treat null as its own value and hash it
   * as 0.
   */
  public SwipeInfoRoundModel_ deviceRes(Integer deviceRes) {
    onMutation();
    super.setDeviceRes(deviceRes);
    return this;
  }

  /**
   * Boxed Float compared with Float.equals, so NaN equals NaN but 0.0f and -0.0f differ.
   */
  public SwipeInfoRoundModel_ height(Float height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public SwipeInfoRoundModel_ info(String info) {
    onMutation();
    super.setInfo(info);
    return this;
  }

  public SwipeInfoRoundModel_ canEdit(boolean canEdit) {
    onMutation();
    super.setCanEdit(canEdit);
    return this;
  }

  public SwipeInfoRoundModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * A plain read: no onMutation, so it may be called at any time, even after adding.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * Listeners and functions such as this one are compared with their own equals, so a new instance
   * that is not equal to the old one makes two models differ.
   */
  public SwipeInfoRoundModel_ customImageTypeLoad(Function1<? super ImageView, Unit> customImageTypeLoad) {
    onMutation();
    super.setCustomImageTypeLoad(customImageTypeLoad);
    return this;
  }

  /**
   * removeClick takes part in equals and hashCode but is left out of toString.
   */
  public SwipeInfoRoundModel_ removeClick(Function0<Unit> removeClick) {
    onMutation();
    super.setRemoveClick(removeClick);
    return this;
  }

  public SwipeInfoRoundModel_ swipeEnabled(boolean swipeEnabled) {
    onMutation();
    super.setSwipeEnabled(swipeEnabled);
    return this;
  }

  /**
   * The item manager object takes part in equality, so passing another manager makes the model
   * differ even if all shown data match.
   */
  public SwipeInfoRoundModel_ itemManager(EpoxySwipeItemManagerImpl itemManager) {
    onMutation();
    super.setItemManager(itemManager);
    return this;
  }

  public SwipeInfoRoundModel_ titleEllipsize(TextUtils.TruncateAt titleEllipsize) {
    onMutation();
    super.setTitleEllipsize(titleEllipsize);
    return this;
  }

  @Override
  public SwipeInfoRoundModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Same effect as id(CharSequence); another name for the same call.
   */
  public SwipeInfoRoundModel_ id_3(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SwipeInfoRoundModel_)) return false;
    // Base class state is checked first; a mismatch there returns false before any field here is
    // read.
    if (!super.equals(o)) return false;
    SwipeInfoRoundModel_ that = (SwipeInfoRoundModel_) o;
    // Null-safe pattern used for every object field: both null counts as equal, one null as
    // different, otherwise equals decides.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitleRes() != null ? !getTitleRes().equals(that.getTitleRes()) : that.getTitleRes() != null) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    if (getContentRes() != null ? !getContentRes().equals(that.getContentRes()) : that.getContentRes() != null) {
      return false;
    }
    // Primitive fields such as this boolean and the int colours are compared with != directly.
    if (getShowArrow() != that.getShowArrow()) {
      return false;
    }
    if (getColor() != that.getColor()) {
      return false;
    }
    if (getTitleColor() != that.getTitleColor()) {
      return false;
    }
    if (getDeviceRes() != null ? !getDeviceRes().equals(that.getDeviceRes()) : that.getDeviceRes() != null) {
      return false;
    }
    if (getDeviceResScaleType() != null ? !getDeviceResScaleType().equals(that.getDeviceResScaleType()) : that.getDeviceResScaleType() != null) {
      return false;
    }
    if (getTitleDescRes() != null ? !getTitleDescRes().equals(that.getTitleDescRes()) : that.getTitleDescRes() != null) {
      return false;
    }
    if (getInfoRes() != null ? !getInfoRes().equals(that.getInfoRes()) : that.getInfoRes() != null) {
      return false;
    }
    if (getHeight() != null ? !getHeight().equals(that.getHeight()) : that.getHeight() != null) {
      return false;
    }
    if (getTitleMarginStartIvType() != null ? !getTitleMarginStartIvType().equals(that.getTitleMarginStartIvType()) : that.getTitleMarginStartIvType() != null) {
      return false;
    }
    if (getInfoResHeight() != null ? !getInfoResHeight().equals(that.getInfoResHeight()) : that.getInfoResHeight() != null) {
      return false;
    }
    if (getActionIconRes() != null ? !getActionIconRes().equals(that.getActionIconRes()) : that.getActionIconRes() != null) {
      return false;
    }
    if (getActionResSize() != null ? !getActionResSize().equals(that.getActionResSize()) : that.getActionResSize() != null) {
      return false;
    }
    if (getInfo() != null ? !getInfo().equals(that.getInfo()) : that.getInfo() != null) {
      return false;
    }
    if (getSingleLine() != that.getSingleLine()) {
      return false;
    }
    if (getCanEdit() != that.getCanEdit()) {
      return false;
    }
    if (getInfoAlphaEnable() != that.getInfoAlphaEnable()) {
      return false;
    }
    if (getTitleAlphaEnable() != that.getTitleAlphaEnable()) {
      return false;
    }
    if (getContentAlphaEnable() != that.getContentAlphaEnable()) {
      return false;
    }
    // clickListener, actionListener, titleDescListener and infoClickListener are compared by
    // equals, so one lambda replaced by another usually counts as a change.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getActionListener() != null ? !getActionListener().equals(that.getActionListener()) : that.getActionListener() != null) {
      return false;
    }
    if (getTitleDescListener() != null ? !getTitleDescListener().equals(that.getTitleDescListener()) : that.getTitleDescListener() != null) {
      return false;
    }
    if (getInfoClickListener() != null ? !getInfoClickListener().equals(that.getInfoClickListener()) : that.getInfoClickListener() != null) {
      return false;
    }
    if (getCustomImageTypeLoad() != null ? !getCustomImageTypeLoad().equals(that.getCustomImageTypeLoad()) : that.getCustomImageTypeLoad() != null) {
      return false;
    }
    // constraintInfo is a boolean, so it is compared with != like showArrow.
    if (getConstraintInfo() != that.getConstraintInfo()) {
      return false;
    }
    if (getRemoveClick() != null ? !getRemoveClick().equals(that.getRemoveClick()) : that.getRemoveClick() != null) {
      return false;
    }
    if (getSwipeEnabled() != that.getSwipeEnabled()) {
      return false;
    }
    if (getItemManager() != null ? !getItemManager().equals(that.getItemManager()) : that.getItemManager() != null) {
      return false;
    }
    if (getTitleEllipsize() != null ? !getTitleEllipsize().equals(that.getTitleEllipsize()) : that.getTitleEllipsize() != null) {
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
    // Each field is folded in by multiplying by 31 and adding; the first step multiplies by 31^5
    // instead.
    int _result = super.hashCode();
    // 28629151 == 31^5
    _result = 28629151 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getTitleRes() != null ? getTitleRes().hashCode() : 0);
    _result = 31 * _result + (getContent() != null ? getContent().hashCode() : 0);
    _result = 31 * _result + (getContentRes() != null ? getContentRes().hashCode() : 0);
    // Booleans add 1 for true and 0 for false, so showArrow true raises the running value by 1
    // before the next multiply.
    _result = 31 * _result + (getShowArrow() ? 1 : 0);
    _result = 31 * _result + getColor();
    _result = 31 * _result + getTitleColor();
    _result = 31 * _result + (getDeviceRes() != null ? getDeviceRes().hashCode() : 0);
    _result = 31 * _result + (getDeviceResScaleType() != null ? getDeviceResScaleType().hashCode() : 0);
    _result = 31 * _result + (getTitleDescRes() != null ? getTitleDescRes().hashCode() : 0);
    _result = 31 * _result + (getInfoRes() != null ? getInfoRes().hashCode() : 0);
    // Float.hashCode uses the float's bit pattern, matching the Float.equals test in equals.
    _result = 31 * _result + (getHeight() != null ? getHeight().hashCode() : 0);
    _result = 31 * _result + (getTitleMarginStartIvType() != null ? getTitleMarginStartIvType().hashCode() : 0);
    _result = 31 * _result + (getInfoResHeight() != null ? getInfoResHeight().hashCode() : 0);
    _result = 31 * _result + (getActionIconRes() != null ? getActionIconRes().hashCode() : 0);
    _result = 31 * _result + (getActionResSize() != null ? getActionResSize().hashCode() : 0);
    _result = 31 * _result + (getInfo() != null ? getInfo().hashCode() : 0);
    _result = 31 * _result + (getSingleLine() ? 1 : 0);
    _result = 31 * _result + (getCanEdit() ? 1 : 0);
    _result = 31 * _result + (getInfoAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getTitleAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getContentAlphaEnable() ? 1 : 0);
    _result = 31 * _result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    _result = 31 * _result + (getActionListener() != null ? getActionListener().hashCode() : 0);
    _result = 31 * _result + (getTitleDescListener() != null ? getTitleDescListener().hashCode() : 0);
    _result = 31 * _result + (getInfoClickListener() != null ? getInfoClickListener().hashCode() : 0);
    _result = 31 * _result + (getCustomImageTypeLoad() != null ? getCustomImageTypeLoad().hashCode() : 0);
    _result = 31 * _result + (getConstraintInfo() ? 1 : 0);
    _result = 31 * _result + (getRemoveClick() != null ? getRemoveClick().hashCode() : 0);
    _result = 31 * _result + (getSwipeEnabled() ? 1 : 0);
    _result = 31 * _result + (getItemManager() != null ? getItemManager().hashCode() : 0);
    _result = 31 * _result + (getTitleEllipsize() != null ? getTitleEllipsize().hashCode() : 0);
    _result = 31 * _result + (getLayoutBg() != null ? getLayoutBg().hashCode() : 0);
    _result = 31 * _result + (getShowDivider() != null ? getShowDivider().hashCode() : 0);
    // The sum may overflow int and wrap; it is only compared, never used as a size.
    return _result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SwipeInfoRoundModel_{");
    builder.append("title=");
    // Object fields are appended through StringBuilder.append, so a null prints as the text null.
    builder.append(getTitle());
    builder.append(", titleRes=");
    builder.append(getTitleRes());
    builder.append(", content=");
    builder.append(getContent());
    builder.append(", contentRes=");
    builder.append(getContentRes());
    builder.append(", showArrow=");
    builder.append(getShowArrow());
    builder.append(", color=");
    builder.append(getColor());
    builder.append(", titleColor=");
    builder.append(getTitleColor());
    builder.append(", deviceRes=");
    builder.append(getDeviceRes());
    builder.append(", deviceResScaleType=");
    builder.append(getDeviceResScaleType());
    builder.append(", titleDescRes=");
    builder.append(getTitleDescRes());
    builder.append(", infoRes=");
    builder.append(getInfoRes());
    builder.append(", height=");
    builder.append(getHeight());
    builder.append(", titleMarginStartIvType=");
    builder.append(getTitleMarginStartIvType());
    builder.append(", infoResHeight=");
    builder.append(getInfoResHeight());
    builder.append(", actionIconRes=");
    builder.append(getActionIconRes());
    builder.append(", actionResSize=");
    builder.append(getActionResSize());
    builder.append(", info=");
    builder.append(getInfo());
    builder.append(", singleLine=");
    builder.append(getSingleLine());
    builder.append(", canEdit=");
    builder.append(getCanEdit());
    builder.append(", infoAlphaEnable=");
    builder.append(getInfoAlphaEnable());
    builder.append(", titleAlphaEnable=");
    builder.append(getTitleAlphaEnable());
    builder.append(", contentAlphaEnable=");
    builder.append(getContentAlphaEnable());
    builder.append(", clickListener=");
    builder.append(getClickListener());
    builder.append(", actionListener=");
    builder.append(getActionListener());
    builder.append(", titleDescListener=");
    builder.append(getTitleDescListener());
    builder.append(", infoClickListener=");
    builder.append(getInfoClickListener());
    // customImageTypeLoad and removeClick are not written out, although they count in equals and
    // hashCode.
    builder.append(", constraintInfo=");
    builder.append(getConstraintInfo());
    builder.append(", swipeEnabled=");
    builder.append(getSwipeEnabled());
    builder.append(", itemManager=");
    builder.append(getItemManager());
    builder.append(", titleEllipsize=");
    builder.append(getTitleEllipsize());
    builder.append(", layoutBg=");
    builder.append(getLayoutBg());
    builder.append(", showDivider=");
    builder.append(getShowDivider());
    builder.append("}");
    // Base class text follows the closing brace.
    builder.append(super.toString());
    return builder.toString();
  }
}
