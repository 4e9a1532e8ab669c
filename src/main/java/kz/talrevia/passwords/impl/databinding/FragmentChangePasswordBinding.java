/*
 * Gives a screen typed access to the views of the change-password layout without its own id
 * lookups. inflate builds the view tree and hands it to bind, which finds each required child by
 * id in a fixed order and throws, naming the first one absent. If every lookup succeeds, bind
 * passes them all to the private constructor. An instance only stores what bind found, and getRoot
 * returns the top RelativeLayout, which also serves as loaderLayout.
 */
package kz.talrevia.passwords.impl.databinding;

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

import kz.talrevia.legacy.core.ui.view.HeaderView;
import kz.talrevia.passwords.impl.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts rootView to RelativeLayout twice, so the layout's root
   * must be one.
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
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() refer to
   * the same object.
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
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null as
   * annotated.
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
   * With no parent, the inflater drops the root's layout attributes from XML, and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params here; attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    // Lookups run top to bottom; any null breaks out to the throw after the block, and only a full
    // pass reaches the return. With several views absent, only the first in this order is
    // reported: if headerView and saveBv are both missing, id still holds R.id.headerView when the
    // block exits.
    missingId: {
      id = R.id.actualPassTextInputLayout;
      // findChildViewById searches only rootView's descendants, so every lookup is scoped to this
      // layout's tree.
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

      // No lookup and no id update here: the root is cast directly, so a root of another type
      // fails with a ClassCastException instead of the missing-view message.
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

      return new FragmentChangePasswordBinding((RelativeLayout) rootView, actualPassTextInputLayout,
          actualPasswordEditText, headerView, loaderLayout, newPasswordEditText,
          repeatPasswordEditText, ruleOneIv, ruleOneTv, ruleThreeIv, ruleThreeTv, ruleTwoIv,
          ruleTwoTv, rulesView, saveBv);
    }
    // getResourceName turns the stored int into a package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
