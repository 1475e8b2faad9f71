/*
 * Binds the toolbar layout's views to typed fields. The inflate methods inflate R.layout.toolbar
 * and pass its root to bind. bind looks up the title child by ID and casts the root itself to
 * Toolbar, so rootView and toolbar hold the same object. If the title child is absent, bind throws
 * a NullPointerException that names the missing resource.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

/**
 * A view binding for toolbar layout
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull Toolbar rootView, @NonNull CustomTextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards only when asked, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the ID that was
        // searched for, so the error path can name it.
        missingId: {
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The layout root is the toolbar itself; a root that is not a Toolbar makes this cast
            // throw ClassCastException.
            Toolbar toolbar = (Toolbar) rootView;

            return new ToolbarBinding((Toolbar) rootView, title, toolbar);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
