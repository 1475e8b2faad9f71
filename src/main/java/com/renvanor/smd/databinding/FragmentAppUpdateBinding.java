/*
 * Bundles the views of the fragment_app_update layout under a NestedScrollView root: an update
 * button, a toolbar, a MarkdownView and four MaterialTextViews. inflate creates the view hierarchy
 * and passes it to bind. bind resolves each view by id in a fixed order and either returns the
 * filled binding or throws, naming the first view it could not find. getRoot returns the scroll
 * view itself, typed as NestedScrollView.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.MarkdownView;
import com.renvanor.smd.R;

public final class FragmentAppUpdateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Bound from the id markdown_view, so the layout and any missing-view message use that
   * underscore name rather than the field name.
   */
  @NonNull
  public final MarkdownView markdownView;

  @NonNull
  public final MaterialToolbar toolbarScan;

  @NonNull
  public final MaterialTextView tvAppUpdatedMessage;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvInCompatibleMessage;

  @NonNull
  public final MaterialTextView tvReleaseNote;

  /**
   * Assigns each argument to the field of the same name; bind passes them in the same order it
   * looked them up.
   */
  public FragmentAppUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MarkdownView markdownView,
      @NonNull MaterialToolbar toolbarScan, @NonNull MaterialTextView tvAppUpdatedMessage,
      @NonNull MaterialTextView tvAppVersion, @NonNull MaterialTextView tvInCompatibleMessage,
      @NonNull MaterialTextView tvReleaseNote) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.markdownView = markdownView;
    this.toolbarScan = toolbarScan;
    this.tvAppUpdatedMessage = tvAppUpdatedMessage;
    this.tvAppVersion = tvAppVersion;
    this.tvInCompatibleMessage = tvInCompatibleMessage;
    this.tvReleaseNote = tvReleaseNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root; attaching is a separate
    // step, so the root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    // Tracks the most recent id tried, which becomes the reported id if the lookup that follows
    // fails.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The id uses an underscore while the field is camel case; if this view is absent the
      // exception ends in id/markdown_view.
      id = R.id.markdown_view;
      MarkdownView markdownView = ViewBindings.findChildViewById(rootView, id);
      if (markdownView == null) {
        break missingId;
      }

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      id = R.id.tvAppUpdatedMessage;
      MaterialTextView tvAppUpdatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdatedMessage == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvInCompatibleMessage;
      MaterialTextView tvInCompatibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInCompatibleMessage == null) {
        break missingId;
      }

      id = R.id.tvReleaseNote;
      MaterialTextView tvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNote == null) {
        break missingId;
      }

      // A NestedScrollView takes one direct child, so these views sit deeper in the tree; the
      // lookups still reach them because findChildViewById searches each child's whole subtree.
      return new FragmentAppUpdateBinding((NestedScrollView) rootView, btnUpdate, markdownView,
          toolbarScan, tvAppUpdatedMessage, tvAppVersion, tvInCompatibleMessage, tvReleaseNote);
    }
    // Only the first missing view is named; fixing it and running again may reveal the next one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
