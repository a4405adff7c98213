/*
 * Declares the chainable setter contract for the choose-user row model. Each call sets one value
 * and returns the builder so calls can be strung together, and ChooseUserItemModel_ implements it
 * with its concrete type.
 */
package com.privovio.user.ui.chooseuser;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ChooseUserItemModelBuilder {
  ChooseUserItemModelBuilder avatarUrl(String avatarUrl);

  ChooseUserItemModelBuilder avatarFirst(String avatarFirst);

  ChooseUserItemModelBuilder avatarLast(String avatarLast);

  ChooseUserItemModelBuilder avatarFull(String avatarFull);

  ChooseUserItemModelBuilder email(String email);

  ChooseUserItemModelBuilder showDivider(boolean showDivider);

  ChooseUserItemModelBuilder showArrow(boolean showArrow);

  ChooseUserItemModelBuilder check(boolean check);

  ChooseUserItemModelBuilder canEdit(boolean canEdit);

  ChooseUserItemModelBuilder checkEnable(boolean checkEnable);

  ChooseUserItemModelBuilder itemId(String itemId);

  ChooseUserItemModelBuilder showEmailAdd(boolean showEmailAdd);

  ChooseUserItemModelBuilder clickListener(Function0<Unit> clickListener);

  ChooseUserItemModelBuilder checkListener(Function2<? super String, ? super Boolean, Unit> checkListener);

  ChooseUserItemModelBuilder addListener(Function2<? super String, ? super String, Unit> addListener);

  ChooseUserItemModelBuilder customImageTypeLoad(Function1<? super ImageView, Unit> customImageTypeLoad);

  ChooseUserItemModelBuilder layoutBg(Integer layoutBg);

  ChooseUserItemModelBuilder id(CharSequence id);

  /**
   * A second entry point for a CharSequence id. The implementing model passes it to id_4, which
   * sets the id the same way id(CharSequence) does.
   */
  ChooseUserItemModelBuilder id_3(CharSequence id);
}
