/*
 * Holds typed references to the views of the change-password layout and builds them in one step,
 * either from a LayoutInflater or from a view that is already inflated. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by id, stops at the first
 * one that is absent, and otherwise hands every reference to the private constructor. The root
 * view also serves as loaderLayout, so getRoot() and that field return the same RelativeLayout.
 * All fields are final and set once, so a binding reflects the view tree as it was when bind ran.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout actualPassTextInputLayout;

  @NonNull
  public final TextInputEditText actualPasswordEditText;

  @NonNull
  public final HeaderView headerView;

  /**
   * No id lookup fills this field: bind assigns the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final ImageView ruleOneIv;

  @NonNull
  public final TextView ruleOneTv;

  @NonNull
  public final ImageView ruleThreeIv;

  @NonNull
  public final TextView ruleThreeTv;

  @NonNull
  public final ImageView ruleTwoIv;

  @NonNull
  public final TextView ruleTwoTv;

  @NonNull
  public final LinearLayout rulesView;

  @NonNull
  public final TextView saveBv;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout actualPassTextInputLayout,
      @NonNull TextInputEditText actualPasswordEditText, @NonNull HeaderView headerView,
      @NonNull RelativeLayout loaderLayout, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputEditText repeatPasswordEditText, @NonNull ImageView ruleOneIv,
      @NonNull TextView ruleOneTv, @NonNull ImageView ruleThreeIv, @NonNull TextView ruleThreeTv,
      @NonNull ImageView ruleTwoIv, @NonNull TextView ruleTwoTv, @NonNull LinearLayout rulesView,
      @NonNull TextView saveBv) {
    this.rootView = rootView;
    this.actualPassTextInputLayout = actualPassTextInputLayout;
    this.actualPasswordEditText = actualPasswordEditText;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.ruleOneIv = ruleOneIv;
    this.ruleOneTv = ruleOneTv;
    this.ruleThreeIv = ruleThreeIv;
    this.ruleThreeTv = ruleThreeTv;
    this.ruleTwoIv = ruleTwoIv;
    this.ruleTwoTv = ruleTwoTv;
    this.rulesView = rulesView;
    this.saveBv = saveBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off here and done separately below, so the view returned is always the layout root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field order, so if both headerView and saveBv are absent, the error
    // names headerView.
    missingId: {
      id = R.id.actualPassTextInputLayout;
      // The generic lookup is cast to the declared type on assignment. A view that has this id but
      // is of another class fails with ClassCastException, not with the missing-view error.
      TextInputLayout actualPassTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualPassTextInputLayout == null) {
        break missingId;
      }

      id = R.id.actualPasswordEditText;
      TextInputEditText actualPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualPasswordEditText == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is a non-null argument. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.ruleOneIv;
      ImageView ruleOneIv = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneIv == null) {
        break missingId;
      }

      id = R.id.ruleOneTv;
      TextView ruleOneTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneTv == null) {
        break missingId;
      }

      id = R.id.ruleThreeIv;
      ImageView ruleThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeIv == null) {
        break missingId;
      }

      id = R.id.ruleThreeTv;
      TextView ruleThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeTv == null) {
        break missingId;
      }

      id = R.id.ruleTwoIv;
      ImageView ruleTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoIv == null) {
        break missingId;
      }

      id = R.id.ruleTwoTv;
      TextView ruleTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoTv == null) {
        break missingId;
      }

      id = R.id.rulesView;
      LinearLayout rulesView = ViewBindings.findChildViewById(rootView, id);
      if (rulesView == null) {
        break missingId;
      }

      id = R.id.saveBv;
      TextView saveBv = ViewBindings.findChildViewById(rootView, id);
      if (saveBv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The root is cast again for rootView,
      // so rootView and loaderLayout are one object.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView,
          actualPassTextInputLayout, actualPasswordEditText, headerView, loaderLayout,
          newPasswordEditText, repeatPasswordEditText, ruleOneIv, ruleOneTv, ruleThreeIv,
          ruleThreeTv, ruleTwoIv, ruleTwoTv, rulesView, saveBv);
    }
    // getResourceName returns the full package:type/entry name, so a missing saveBv is reported
    // with a name ending in id/saveBv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
