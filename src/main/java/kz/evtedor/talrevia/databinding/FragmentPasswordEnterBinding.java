/*
 * Gives the password entry screen typed access to five views: a header, a TextInputLayout with its
 * TextInputEditText, and the log-in and forgot-password text views, all under a LinearLayout root.
 * inflate creates the layout and calls bind. bind finds each view by id and stops with an
 * exception at the first one it cannot find. Only a complete set of views reaches the private
 * constructor.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView logInBv;

  /**
   * passTextInputLayout and passwordEv are found separately by id. bind does not check that the
   * edit text sits inside this layout.
   */
  @NonNull
  public final TextInputLayout passTextInputLayout;

  @NonNull
  public final TextInputEditText passwordEv;

  /**
   * Called only by bind, once all five views have been found, and it only stores them.
   */
  private FragmentPasswordEnterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPassword, @NonNull HeaderView headerView, @NonNull TextView logInBv,
      @NonNull TextInputLayout passTextInputLayout, @NonNull TextInputEditText passwordEv) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.headerView = headerView;
    this.logInBv = logInBv;
    this.passTextInputLayout = passTextInputLayout;
    this.passwordEv = passwordEv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so bind sees the layout's own
   * root. A parent is required whenever attachToParent is true.
   */
  @NonNull
  public static FragmentPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordEnterBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    // The checks run in field order: forgotPassword, headerView, logInBv, passTextInputLayout,
    // then passwordEv. For example, if both the header and the edit text were missing, id would
    // hold R.id.headerView when the break fires, and only the header would be named.
    missingId: {
      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logInBv;
      TextView logInBv = ViewBindings.findChildViewById(rootView, id);
      if (logInBv == null) {
        break missingId;
      }

      id = R.id.passTextInputLayout;
      TextInputLayout passTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordEv;
      TextInputEditText passwordEv = ViewBindings.findChildViewById(rootView, id);
      if (passwordEv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another type
      // fails here with a ClassCastException.
      return new FragmentPasswordEnterBinding((LinearLayout) rootView, forgotPassword, headerView,
          logInBv, passTextInputLayout, passwordEv);
    }
    // The id kept by the break is turned into its resource name for the message. If the id is not
    // known to these resources, getResourceName throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
