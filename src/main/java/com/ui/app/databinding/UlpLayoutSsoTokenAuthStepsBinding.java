/*
 * Binds a LinearLayout whose only required child is the token TextView.
 * UlpFragmentSsoTokenAuthBinding.bind builds it for its authSteps view, and it can also be called
 * directly.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpLayoutSsoTokenAuthStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView token;

  private UlpLayoutSsoTokenAuthStepsBinding(@NonNull LinearLayout rootView, @NonNull TextView token) {
    this.rootView = rootView;
    this.token = token;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpLayoutSsoTokenAuthStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.token;
      TextView token = ViewBindings.findChildViewById(rootView, id);
      if (token == null) {
        break missingId;
      }
      // The cast requires the passed root to be a LinearLayout, so the authSteps view in the
      // enclosing layout must have that type.
      return new UlpLayoutSsoTokenAuthStepsBinding((LinearLayout) rootView, token);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
