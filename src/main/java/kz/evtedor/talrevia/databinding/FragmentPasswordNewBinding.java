/*
 * Wraps the inflated fragment_password_new layout in an object with one typed field per child
 * view: the header, a TextView, two TextInputEditText inputs, three ImageView/TextView pairs and
 * their LinearLayout container. Callers either call inflate, which inflates the XML and passes the
 * result to bind, or hand an already inflated root directly to bind. bind resolves all eleven
 * children by id in a fixed order and constructs the object only when each one is found. Otherwise
 * it throws, naming the first id it could not find. The object keeps no other state.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentPasswordNewBinding implements ViewBinding {
  /**
   * Same view that was inflated or passed to bind; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView logInBv;

  @NonNull
  public final TextInputEditText passwordCreateEv;

  @NonNull
  public final TextInputEditText passwordRepeatEv;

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

  /**
   * Private, so an instance can exist only after bind has found every child and the root cast has
   * succeeded.
   */
  private FragmentPasswordNewBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull TextView logInBv, @NonNull TextInputEditText passwordCreateEv,
      @NonNull TextInputEditText passwordRepeatEv, @NonNull ImageView ruleOneIv,
      @NonNull TextView ruleOneTv, @NonNull ImageView ruleThreeIv, @NonNull TextView ruleThreeTv,
      @NonNull ImageView ruleTwoIv, @NonNull TextView ruleTwoTv, @NonNull LinearLayout rulesView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.logInBv = logInBv;
    this.passwordCreateEv = passwordCreateEv;
    this.passwordRepeatEv = passwordRepeatEv;
    this.ruleOneIv = ruleOneIv;
    this.ruleOneTv = ruleOneTv;
    this.ruleThreeIv = ruleThreeIv;
    this.ruleThreeTv = ruleThreeTv;
    this.ruleTwoIv = ruleTwoIv;
    this.ruleTwoTv = ruleTwoTv;
    this.rulesView = rulesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to produce LayoutParams
    // from, so they are dropped; use the three-argument form when the root will be added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so LayoutParams are built from its type, but attaching is done
    // separately by addView; attachToParent true with a null parent therefore throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_password_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: a missing child breaks out to the throw below, and the only way to leave it
    // normally is the return at its end.
    missingId: {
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

      id = R.id.passwordCreateEv;
      TextInputEditText passwordCreateEv = ViewBindings.findChildViewById(rootView, id);
      if (passwordCreateEv == null) {
        break missingId;
      }

      id = R.id.passwordRepeatEv;
      TextInputEditText passwordRepeatEv = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatEv == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of a missing-view error.
      return new FragmentPasswordNewBinding((LinearLayout) rootView, headerView, logInBv,
          passwordCreateEv, passwordRepeatEv, ruleOneIv, ruleOneTv, ruleThreeIv, ruleThreeTv,
          ruleTwoIv, ruleTwoTv, rulesView);
    }
    // Example: if headerView and logInBv are found but passwordCreateEv is not, id still equals
    // R.id.passwordCreateEv, and the message ends with its name in the package:id/passwordCreateEv
    // form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
