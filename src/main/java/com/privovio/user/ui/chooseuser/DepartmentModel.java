/*
 * Binds one department row of a selectable user-group tree into a view-binding Epoxy item. It sets
 * the checkbox state, name, expand arrow, count badge and group icon, and indents the row by its
 * tree level. Callers set the fields and bind reads them. userGroup must be non-null by then,
 * because bind dereferences it without a check.
 */
package com.privovio.user.ui.chooseuser;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privovio.data.models.user.UserGroupNode;
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder;
import com.privovio.user.R;
import com.privovio.user.databinding.CuSelectDepartmentItemBinding;

public abstract class DepartmentModel extends ViewBindingEpoxyModelWithHolder<CuSelectDepartmentItemBinding> {

    UserGroupNode userGroup;

    OnCheckedChangeListener checkedChangeListener;

    View.OnClickListener clickListener;

    boolean showArrow = true;

    int count;

    boolean showFullName = false;

    @Override
    protected int getDefaultLayout() {
        return R.layout.cu_select_department_item;
    }

    @Override
    public void bind(CuSelectDepartmentItemBinding binding) {

        Context context = binding.getRoot().getContext();

        // A checked parent group selects the uum_check_unable drawable for this row; otherwise the
        // normal check background is used.
        binding.cbCheck.setCompoundDrawablesWithIntrinsicBounds(userGroup.getParent() != null && userGroup.getParent().isChecked() ? R.drawable.uum_check_unable : R.drawable.uum_check_bg, 0, 0, 0);
        // Detaching the listener first stops setChecked on a recycled view from firing the
        // previous row's callback.
        binding.cbCheck.setOnCheckedChangeListener(null);
        binding.cbCheck.setChecked(userGroup.isChecked());
        binding.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(isChecked);
                }
            }
        });

        binding.tvName.setText(userGroup.getName());

        if (showArrow) {
            binding.ivArrow.setImageResource(userGroup.isExpand() ? R.drawable.uum_arrow_expand : R.drawable.uum_arrow);
            binding.ivArrow.setVisibility(View.VISIBLE);
        } else {
            binding.ivArrow.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(clickListener);

        int leftPadding = context.getResources().getDimensionPixelOffset(R.dimen.department_tree_padding);
        int level = userGroup.getLevel();
        // Indent grows with depth. For example, level 2 with a department_tree_padding of 16px
        // gives 32px of left padding, and level 0 gets none.
        binding.getRoot().setPadding( level * leftPadding, 0, 0, 0);

        ConstraintLayout.LayoutParams dividerLayoutParams =  (ConstraintLayout.LayoutParams) binding.divider.getLayoutParams();
        // The divider is inset by one padding step for any non-root level, not by level times the
        // step. Root rows get no inset.
        dividerLayoutParams.leftMargin = userGroup.getLevel() == 0 ? 0 : leftPadding;

        // A zero count hides the badge. The text is still set, so it is current whenever the badge
        // shows.
        binding.tvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        binding.tvCount.setText(String.valueOf(count));


        // A null or empty upId on the underlying group picks the full group icon; any other value
        // picks the simple one.
        binding.ivGroup.setImageResource(TextUtils.isEmpty(userGroup.getUserGroup().getUpId()) ? R.drawable.icon_user_group : R.drawable.icon_user_group_simple);

    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
