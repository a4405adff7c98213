/*
 * Wraps the app_rate_listview layout, whose root view is itself the ListView, so no child lookup
 * is done and getRoot and listView return the same object.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privovio.basebusiness.R;

public final class AppRateListviewBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    @NonNull
    public final ListView listView;

    private AppRateListviewBinding(@NonNull ListView rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppRateListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppRateListviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the ListView its layout parameters.
        // Adding is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.app_rate_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppRateListviewBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, since casting null succeeds and would otherwise put null
        // into both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed to bind is not a ListView.
        ListView listView = (ListView) rootView;

        return new AppRateListviewBinding((ListView) rootView, listView);
    }
}
