/*
 * Declares the one chainable setter of the policy details loading row model, id_3, which sets its
 * id.
 */
package com.ui.policy.ui.policy.loading;

public interface PolicyDetailsLoadingModelBuilder {
  PolicyDetailsLoadingModelBuilder id_3(CharSequence id);
}
