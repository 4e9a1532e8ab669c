/*
 * Binds the fragment_eshop_authorization layout to an object with final fields for a
 * CodeInputView, two text views and a toolbar. Both inflate overloads lead to bind, which looks up
 * the four ids in order and either constructs the object or throws naming the first id missing.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.core.ui.view.CodeInputView;
import kz.zalvafen.eshop.R;

/**
 * Created only by bind through the private constructor, so every instance holds all four views.
 */
public final class FragmentEshopAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeInputView fragmentEshopAuthorizationCodeInput;

  @NonNull
  public final TextView fragmentEshopAuthorizationResendButton;

  @NonNull
  public final TextView fragmentEshopAuthorizationTitle;

  @NonNull
  public final MaterialToolbar fragmentEshopAuthorizationToolbar;

  private FragmentEshopAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeInputView fragmentEshopAuthorizationCodeInput,
      @NonNull TextView fragmentEshopAuthorizationResendButton,
      @NonNull TextView fragmentEshopAuthorizationTitle,
      @NonNull MaterialToolbar fragmentEshopAuthorizationToolbar) {
    this.rootView = rootView;
    this.fragmentEshopAuthorizationCodeInput = fragmentEshopAuthorizationCodeInput;
    this.fragmentEshopAuthorizationResendButton = fragmentEshopAuthorizationResendButton;
    this.fragmentEshopAuthorizationTitle = fragmentEshopAuthorizationTitle;
    this.fragmentEshopAuthorizationToolbar = fragmentEshopAuthorizationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEshopAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from the root's layout_ attributes and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEshopAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done below by addView.
    View root = inflater.inflate(R.layout.fragment_eshop_authorization, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true. The root is added before bind runs its
      // lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEshopAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path. Code after this block runs only when some id
    // was not found.
    missingId: {
      id = R.id.fragment_eshop_authorization_codeInput;
      // The code input is checked first. If it and the toolbar are both absent, the error names
      // the code input's id.
      CodeInputView fragmentEshopAuthorizationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEshopAuthorizationCodeInput == null) {
        break missingId;
      }

      id = R.id.fragment_eshop_authorization_resend_button;
      TextView fragmentEshopAuthorizationResendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEshopAuthorizationResendButton == null) {
        break missingId;
      }

      id = R.id.fragment_eshop_authorization_title;
      TextView fragmentEshopAuthorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEshopAuthorizationTitle == null) {
        break missingId;
      }

      id = R.id.fragment_eshop_authorization_toolbar;
      MaterialToolbar fragmentEshopAuthorizationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEshopAuthorizationToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentEshopAuthorizationBinding((ConstraintLayout) rootView,
          fragmentEshopAuthorizationCodeInput, fragmentEshopAuthorizationResendButton,
          fragmentEshopAuthorizationTitle, fragmentEshopAuthorizationToolbar);
    }
    // id is the one whose lookup returned null, expanded to its package:type/entry name, for
    // example ending in id/fragment_eshop_authorization_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
