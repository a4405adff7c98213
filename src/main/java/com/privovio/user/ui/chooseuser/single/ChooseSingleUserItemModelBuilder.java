/*
 * Fluent setter contract for a single-user list item model. Each method stores one property and
 * returns the builder so calls can chain: the selected user id, the user or visitor shown, display
 * flags, email, background and the selection, check and add callbacks.
 */
package com.privovio.user.ui.chooseuser.single;

import com.privovio.data.models.user.User;
import com.privovio.data.models.visitor.Visitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ChooseSingleUserItemModelBuilder {

    ChooseSingleUserItemModelBuilder id_3(CharSequence key);

    ChooseSingleUserItemModelBuilder selectedUserId(String selectedUserId);

    ChooseSingleUserItemModelBuilder user(User user);

    ChooseSingleUserItemModelBuilder visitor(Visitor visitor);

    ChooseSingleUserItemModelBuilder showDivider(boolean showDivider);

    ChooseSingleUserItemModelBuilder showEmailAdd(boolean showEmailAdd);

    ChooseSingleUserItemModelBuilder check(boolean check);

    ChooseSingleUserItemModelBuilder adoptedByUcsAndSupportManageOrgUser(boolean adoptedByUcsAndSupportManageOrgUser);

    ChooseSingleUserItemModelBuilder email(String email);

    /**
     * Callbacks are Kotlin function types returning Unit, so they report events to the caller only
     * through side effects.
     */
    ChooseSingleUserItemModelBuilder onUserSelected(Function1<? super User, Unit> onUserSelected);

    ChooseSingleUserItemModelBuilder checkListener(Function2<? super String, ? super Boolean, Unit> checkListener);

    ChooseSingleUserItemModelBuilder onVisitorSelected(Function1<? super Visitor, Unit> onVisitorSelected);

    ChooseSingleUserItemModelBuilder addListener(Function2<? super String, ? super String, Unit> addListener);

    /**
     * Boxed Integer, so null is accepted as a value distinct from any background.
     */
    ChooseSingleUserItemModelBuilder layoutBg(Integer layoutBg);
}
