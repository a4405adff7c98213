/*
 * Binds a layout with a ConstraintLayout root and five TextViews. A one-argument inflate serves
 * callers without a parent; it routes through the three-argument form and then bind. bind checks
 * each TextView in declaration order and throws on the first one that is absent.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class DialogBottomContentMigrateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentStep1;

  @NonNull
  public final TextView tvContentStep1Title;

  @NonNull
  public final TextView tvContentStep2;

  @NonNull
  public final TextView tvContentStep2Title;

  private DialogBottomContentMigrateUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvContentStep1,
      @NonNull TextView tvContentStep1Title, @NonNull TextView tvContentStep2,
      @NonNull TextView tvContentStep2Title) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentStep1 = tvContentStep1;
    this.tvContentStep1Title = tvContentStep1Title;
    this.tvContentStep2 = tvContentStep2;
    this.tvContentStep2Title = tvContentStep2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomContentMigrateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // XML layout attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomContentMigrateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_content_migrate_user, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomContentMigrateUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvContent, tvContentStep1, tvContentStep1Title, tvContentStep2,
    // tvContentStep2Title. id always holds the id being checked, so a break names the first
    // missing view; for example, a layout with only tvContent and tvContentStep1 reports
    // tvContentStep1Title.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentStep1;
      TextView tvContentStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStep1 == null) {
        break missingId;
      }

      id = R.id.tvContentStep1Title;
      TextView tvContentStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStep1Title == null) {
        break missingId;
      }

      id = R.id.tvContentStep2;
      TextView tvContentStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStep2 == null) {
        break missingId;
      }

      id = R.id.tvContentStep2Title;
      TextView tvContentStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStep2Title == null) {
        break missingId;
      }

      // This line is reached only when all five lookups are non-null. The ConstraintLayout cast
      // fails with ClassCastException for a root of another type.
      return new DialogBottomContentMigrateUserBinding((ConstraintLayout) rootView, tvContent,
          tvContentStep1, tvContentStep1Title, tvContentStep2, tvContentStep2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
