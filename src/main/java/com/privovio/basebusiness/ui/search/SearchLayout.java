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

import com.privovio.basebusiness.databinding.UumSearchLayoutBinding;

/**
 * The search bar a tab opens from its toolbar's search button: shown in search mode with the
 * keyboard up, it reports each change of the typed text; Cancel leaves search mode, clears the
 * text and reports the close.
 */
public class SearchLayout extends FrameLayout {

    public interface Callback {
        void onSearchTextChanged(@NonNull String text);

        default void onCloseClicked() {
        }
    }

    private final UumSearchLayoutBinding binding;

    @Nullable
    private Callback callback;
    private boolean searchState = false;

    public SearchLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = UumSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivClear.setVisibility(View.GONE);
        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.tvSearchCancel.setOnClickListener(v -> cancelSearchMode());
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
                if (callback != null) {
                    callback.onSearchTextChanged(key);
                }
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

    public boolean isSearchState() {
        return searchState;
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

    public void onToolbarSearchButtonClicked() {
        onToolbarSearchButtonClicked(true);
    }

    /**
     * The toolbar's search button switches search mode: entering it shows the bar, focuses the
     * field and opens the keyboard; leaving it is [cancelSearchMode], which reports the close to
     * the callback only when [notify] is set.
     */
    public void onToolbarSearchButtonClicked(boolean notify) {
        if (searchState) {
            leaveSearchMode(notify);
            return;
        }
        searchState = true;
        setVisibility(View.VISIBLE);
        binding.etSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void cancelSearchMode() {
        leaveSearchMode(true);
    }

    private void leaveSearchMode(boolean notify) {
        boolean wasSearching = searchState;
        searchState = false;
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
        setVisibility(View.GONE);
        if (notify && wasSearching && callback != null) {
            callback.onCloseClicked();
        }
    }
}
