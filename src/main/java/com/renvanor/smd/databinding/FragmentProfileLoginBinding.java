/*
 * Holds typed references to every view that the fragment_profile_login layout must contain, so
 * callers reach widgets through fields instead of repeated lookups. Callers get an instance from
 * inflate, which builds the view tree from the layout, or from bind, which wraps a tree that
 * already exists; both paths end in bind. bind looks up each required child by ID in a fixed
 * order, wraps the two included password-field layouts in ItemPasswordFieldBinding objects, and
 * throws NullPointerException at the first ID it cannot find. Every field is final and set once in
 * the constructor.
 */
package com.renvanor.smd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renvanor.smd.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach this layout's root
 * through getRoot().
 */
public final class FragmentProfileLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEnviso;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivRcx;

  @NonNull
  public final LinearLayoutCompat llConfigImg;

  /**
   * Not a widget but the binding of an included layout, whose own fields reach the inner views of
   * this password field; llPasswordRcx below has the same type for the second include.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPasswordEnviso;

  @NonNull
  public final ItemPasswordFieldBinding llPasswordRcx;

  /**
   * Bound from the resource ID ln_rcx, so a search of the layout XML needs the underscore
   * spelling, not this field name.
   */
  @NonNull
  public final LinearLayout lnRcx;

  /**
   * Typed as an editable AppCompatEditText despite the tv prefix, so callers can read text the
   * user typed here.
   */
  @NonNull
  public final AppCompatEditText tvEmployee;

  @NonNull
  public final AppCompatTextView tvEnviso;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRcx;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Stores the references as given without checking them; bind is the path that makes sure none of
   * them is null.
   */
  public FragmentProfileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialCardView cvProfile,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivEnviso,
      @NonNull ShapeableImageView ivProfile, @NonNull AppCompatImageView ivRcx,
      @NonNull LinearLayoutCompat llConfigImg, @NonNull ItemPasswordFieldBinding llPasswordEnviso,
      @NonNull ItemPasswordFieldBinding llPasswordRcx, @NonNull LinearLayout lnRcx,
      @NonNull AppCompatEditText tvEmployee, @NonNull AppCompatTextView tvEnviso,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvProfileInitials,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvRcx,
      @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cvProfile = cvProfile;
    this.ivBg = ivBg;
    this.ivEnviso = ivEnviso;
    this.ivProfile = ivProfile;
    this.ivRcx = ivRcx;
    this.llConfigImg = llConfigImg;
    this.llPasswordEnviso = llPasswordEnviso;
    this.llPasswordRcx = llPasswordRcx;
    this.lnRcx = lnRcx;
    this.tvEmployee = tvEmployee;
    this.tvEnviso = tvEnviso;
    this.tvError = tvError;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
    this.tvRcx = tvRcx;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while the attach decision stays with the next step.
    View root = inflater.inflate(R.layout.fragment_profile_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoginBinding bind(@NonNull View rootView) {
    // Each step writes the ID before its lookup, so when a lookup returns null and control breaks
    // out of the labelled block, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // The generic return type is taken from the variable, so a view with this ID but a different
      // class throws ClassCastException here instead of returning null.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cvProfile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnviso;
      AppCompatImageView ivEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviso == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.llConfigImg;
      LinearLayoutCompat llConfigImg = ViewBindings.findChildViewById(rootView, id);
      if (llConfigImg == null) {
        break missingId;
      }

      id = R.id.llPasswordEnviso;
      // Included layouts are fetched as a plain View and then wrapped in their own binding type.
      View llPasswordEnviso = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordEnviso == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPasswordEnviso = ItemPasswordFieldBinding.bind(llPasswordEnviso);

      id = R.id.llPasswordRcx;
      View llPasswordRcx = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordRcx == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPasswordRcx = ItemPasswordFieldBinding.bind(llPasswordRcx);

      id = R.id.ln_rcx;
      LinearLayout lnRcx = ViewBindings.findChildViewById(rootView, id);
      if (lnRcx == null) {
        break missingId;
      }

      id = R.id.tvEmployee;
      AppCompatEditText tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvEnviso;
      AppCompatTextView tvEnviso = ViewBindings.findChildViewById(rootView, id);
      if (tvEnviso == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvRcx;
      AppCompatTextView tvRcx = ViewBindings.findChildViewById(rootView, id);
      if (tvRcx == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found a view; the cast of the root comes after them, so a
      // missing child is reported before a wrong root type.
      return new FragmentProfileLoginBinding((ConstraintLayout) rootView, btnLogin, cvProfile,
          ivBg, ivEnviso, ivProfile, ivRcx, llConfigImg, binding_llPasswordEnviso,
          binding_llPasswordRcx, lnRcx, tvEmployee, tvEnviso, tvError, tvProfileInitials,
          tvProfileName, tvRcx, tvVersionName);
    }
    // Turns the numeric ID into its full resource name, so a missing btnLogin is reported by name
    // rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
