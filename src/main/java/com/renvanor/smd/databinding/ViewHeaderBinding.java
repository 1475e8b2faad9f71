/*
 * Binds the header layout, whose root is a single AppCompatTextView with no children to look up.
 * inflate inflates R.layout.view_header, adds it to the parent only on request, and passes the
 * root to bind, which checks it for null and casts it.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renvanor.smd.R;

public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    public ViewHeaderBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens separately after inflation, so a non-null parent is required whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatTextView makes this cast throw ClassCastException.
        return new ViewHeaderBinding((AppCompatTextView) rootView);
    }
}
