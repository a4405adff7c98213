package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;

/**
 * The views of access_ent_test_wiring_testing_item_layout.xml that its callers read, in the view binding generator's form.
 */
public final class AccessEntTestWiringTestingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAnother;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWrong;

  private AccessEntTestWiringTestingItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAnother, @NonNull TextView tvCorrect, @NonNull TextView tvName, @NonNull TextView tvWrong) {
    this.rootView = rootView;
    this.tvAnother = tvAnother;
    this.tvCorrect = tvCorrect;
    this.tvName = tvName;
    this.tvWrong = tvWrong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessEntTestWiringTestingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessEntTestWiringTestingItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_ent_test_wiring_testing_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessEntTestWiringTestingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAnother;
      TextView tvAnother = ViewBindings.findChildViewById(rootView, id);
      if (tvAnother == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      return new AccessEntTestWiringTestingItemLayoutBinding((FrameLayout) rootView, tvAnother, tvCorrect, tvName, tvWrong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
