/*
 * Binds the fragment_todays_visitor layout, whose root is a RelativeLayout, to twelve required
 * child views: two image views, six linear layouts, one RecyclerView and three CustomTextView
 * instances. inflate builds the view tree and always passes it to bind. bind resolves the children
 * in field order and either returns a fully populated holder or throws, naming the first missing
 * id. The fields are final, so a binding stays tied to the tree it was built from, and a new tree
 * needs a fresh inflate or bind.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvanor.smd.R;
import com.renvanor.smd.widget.CustomTextView;

public final class FragmentTodaysVisitorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNamewise;

  @NonNull
  public final ImageView imgTimewise;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layNameSort;

  @NonNull
  public final LinearLayout layNoConnection;

  @NonNull
  public final LinearLayout layNoData;

  @NonNull
  public final LinearLayout layTimeSort;

  @NonNull
  public final LinearLayout layoutCount;

  /**
   * A RecyclerView shows no rows until an adapter and a layout manager are attached to it.
   */
  @NonNull
  public final RecyclerView lvTodaysVisitors;

  @NonNull
  public final CustomTextView tvReaderVisitors;

  @NonNull
  public final CustomTextView tvZoneVisitors;

  @NonNull
  public final CustomTextView txtLoading;

  /**
   * Stores the arguments unchecked; only bind guarantees that all twelve come from one tree and
   * are non-null.
   */
  public FragmentTodaysVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNamewise, @NonNull ImageView imgTimewise, @NonNull LinearLayout layData,
      @NonNull LinearLayout layNameSort, @NonNull LinearLayout layNoConnection,
      @NonNull LinearLayout layNoData, @NonNull LinearLayout layTimeSort,
      @NonNull LinearLayout layoutCount, @NonNull RecyclerView lvTodaysVisitors,
      @NonNull CustomTextView tvReaderVisitors, @NonNull CustomTextView tvZoneVisitors,
      @NonNull CustomTextView txtLoading) {
    this.rootView = rootView;
    this.imgNamewise = imgNamewise;
    this.imgTimewise = imgTimewise;
    this.layData = layData;
    this.layNameSort = layNameSort;
    this.layNoConnection = layNoConnection;
    this.layNoData = layNoData;
    this.layTimeSort = layTimeSort;
    this.layoutCount = layoutCount;
    this.lvTodaysVisitors = lvTodaysVisitors;
    this.tvReaderVisitors = tvReaderVisitors;
    this.tvZoneVisitors = tvZoneVisitors;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaysVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, because the inflater has
    // no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaysVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_todays_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaysVisitorBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the code after the labelled block always knows which
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.imgNamewise;
      // findChildViewById searches below rootView and returns null when the id is absent, so the
      // first missing view in this order ends the block.
      ImageView imgNamewise = ViewBindings.findChildViewById(rootView, id);
      if (imgNamewise == null) {
        break missingId;
      }

      id = R.id.imgTimewise;
      ImageView imgTimewise = ViewBindings.findChildViewById(rootView, id);
      if (imgTimewise == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layNameSort;
      LinearLayout layNameSort = ViewBindings.findChildViewById(rootView, id);
      if (layNameSort == null) {
        break missingId;
      }

      id = R.id.layNoConnection;
      LinearLayout layNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (layNoConnection == null) {
        break missingId;
      }

      id = R.id.layNoData;
      LinearLayout layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }

      id = R.id.layTimeSort;
      LinearLayout layTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (layTimeSort == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.lvTodaysVisitors;
      RecyclerView lvTodaysVisitors = ViewBindings.findChildViewById(rootView, id);
      if (lvTodaysVisitors == null) {
        break missingId;
      }

      id = R.id.tvReaderVisitors;
      // The result is cast to the declared type, so a view of a different class under this id
      // throws ClassCastException rather than reaching the missing-view message.
      CustomTextView tvReaderVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderVisitors == null) {
        break missingId;
      }

      id = R.id.tvZoneVisitors;
      CustomTextView tvZoneVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneVisitors == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      CustomTextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        // txtLoading is the final check, so passing it means all twelve views exist.
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentTodaysVisitorBinding((RelativeLayout) rootView, imgNamewise, imgTimewise,
          layData, layNameSort, layNoConnection, layNoData, layTimeSort, layoutCount, lvTodaysVisitors,
          tvReaderVisitors, tvZoneVisitors, txtLoading);
    }
    // Example: if imgNamewise and imgTimewise resolve but layData is missing, id holds
    // R.id.layData at the break, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
