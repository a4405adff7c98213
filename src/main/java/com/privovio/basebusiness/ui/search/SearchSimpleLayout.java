package com.privovio.basebusiness.ui.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.base.ui.widget.UiToolbarView;
import com.privovio.basebusiness.databinding.UumSearchSimpleItemBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A search field that is always shown: it reports each change of the typed text, and while the
 * field has focus it can hide a bound toolbar. With a bound list, pulling to refresh is off while
 * a search text is entered, and scrolling the list closes the keyboard.
 */
public class SearchSimpleLayout extends FrameLayout {

    public interface Callback {
        void onSearchTextChanged(@NonNull String key);
    }

    public interface FocusCallback {
        void onFocusChangeListener(boolean focus);
    }

    protected final UumSearchSimpleItemBinding binding;

    @Nullable
    private Callback callback;
    @Nullable
    private FocusCallback focusCallback;
    @Nullable
    private UiToolbarView toolbar;
    @Nullable
    private SmartRefreshLayout refreshLayout;

    public SearchSimpleLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchSimpleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = UumSearchSimpleItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivClear.setVisibility(View.GONE);
        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s == null ? "" : s.toString();
                binding.ivClear.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.setEnableRefresh(key.trim().isEmpty());
                }
                if (callback != null) {
                    callback.onSearchTextChanged(key);
                }
            }
        });
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (toolbar != null) {
                toolbar.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
            if (focusCallback != null) {
                focusCallback.onFocusChangeListener(hasFocus);
            }
        });
    }

    @Nullable
    public Callback getCallback() {
        return callback;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public void setFocusCallback(@Nullable FocusCallback focusCallback) {
        this.focusCallback = focusCallback;
    }

    public void bindToolbar(@Nullable UiToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    public void bindRefreshLayout(@Nullable SmartRefreshLayout refreshLayout, @Nullable RecyclerView list) {
        this.refreshLayout = refreshLayout;
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard();
                    }
                }
            });
        }
    }

    public void setSearchHint(@Nullable CharSequence hint) {
        binding.etSearch.setHint(hint);
    }

    public void setSearchKey(@Nullable String key) {
        binding.etSearch.setText(key);
        if (key != null) {
            binding.etSearch.setSelection(key.length());
        }
    }

    @NonNull
    public String getSearchKey() {
        Editable text = binding.etSearch.getText();
        return text == null ? "" : text.toString();
    }

    /**
     * Clears the text, drops the focus and closes the keyboard.
     */
    public void cancelSearchMode() {
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
        hideKeyboard();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }
}
