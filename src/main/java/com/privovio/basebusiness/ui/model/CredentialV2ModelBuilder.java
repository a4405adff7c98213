/*
 * Declares chained setters for a credential row model, each returning the builder so calls can be
 * strung together; CredentialV2Model_ implements it and narrows every return type to itself.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CredentialV2ModelBuilder {

  CredentialV2ModelBuilder checked(boolean checked);

  CredentialV2ModelBuilder typeIcon2Res(int typeIcon2Res);

  CredentialV2ModelBuilder typeText(String typeText);

  CredentialV2ModelBuilder editable(boolean editable);

  CredentialV2ModelBuilder tipListener(View.OnClickListener tipListener);

  CredentialV2ModelBuilder checkedChangeListener(
      Function1<? super Boolean, Unit> checkedChangeListener);

  CredentialV2ModelBuilder layoutBg(Integer layoutBg);

  CredentialV2ModelBuilder showDivider(Boolean showDivider);

  CredentialV2ModelBuilder id(CharSequence key);

}
