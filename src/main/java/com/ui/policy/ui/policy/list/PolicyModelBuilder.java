/*
 * Declares the fluent setters of a policy list row model. Each returns the builder, so the policy,
 * the two listeners, the swipe item manager and the layout options can be chained before id_3
 * gives the row its id.
 */
package com.ui.policy.ui.policy.list;

import android.view.View;

import com.privovio.data.models.policy.Policy;
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl;

public interface PolicyModelBuilder {
  PolicyModelBuilder policy(Policy p);

  PolicyModelBuilder clickListener(View.OnClickListener listener);

  PolicyModelBuilder deleteListener(View.OnClickListener deleteListener);

  PolicyModelBuilder deleteAble(Boolean deleteAble);

  PolicyModelBuilder showDivider(boolean showDivider);

  PolicyModelBuilder supportPolicyAllLocation(boolean supportPolicyAllLocation);

  PolicyModelBuilder itemManager(EpoxySwipeItemManagerImpl itemManager);

  PolicyModelBuilder layoutBg(Integer layoutBg);

  PolicyModelBuilder id_3(CharSequence id);
}
