/*
 * Binds the code validation screen: a ScrollView root holding a CodeInputView, a progress bar, two
 * text views and a toolbar. inflate feeds the parsed root into bind, which resolves the five
 * children by id in declaration order. It calls the private constructor only when all five are
 * present. A missing id ends the lookups at once and becomes a NullPointerException naming that
 * resource.
 */
package kz.zalvafen.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.view.CodeInputView;
import kz.zalvafen.finance.R;

public final class FragmentCodeValidationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CodeInputView codeValidationInput;

  @NonNull
  public final ProgressBar codeValidationProgress;

  @NonNull
  public final TextView codeValidationResend;

  @NonNull
  public final TextView codeValidationTitle;

  @NonNull
  public final Toolbar codeValidationToolbar;

  private FragmentCodeValidationBinding(@NonNull ScrollView rootView,
      @NonNull CodeInputView codeValidationInput, @NonNull ProgressBar codeValidationProgress,
      @NonNull TextView codeValidationResend, @NonNull TextView codeValidationTitle,
      @NonNull Toolbar codeValidationToolbar) {
    this.rootView = rootView;
    this.codeValidationInput = codeValidationInput;
    this.codeValidationProgress = codeValidationProgress;
    this.codeValidationResend = codeValidationResend;
    this.codeValidationTitle = codeValidationTitle;
    this.codeValidationToolbar = codeValidationToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout params apply to the root. Attachment happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeValidationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.code_validation_input;
      // The assignment casts the generic lookup result. A view of another class under this id
      // throws ClassCastException instead of the missing-view error.
      CodeInputView codeValidationInput = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationInput == null) {
        break missingId;
      }

      id = R.id.code_validation_progress;
      ProgressBar codeValidationProgress = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationProgress == null) {
        break missingId;
      }

      id = R.id.code_validation_resend;
      TextView codeValidationResend = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationResend == null) {
        break missingId;
      }

      id = R.id.code_validation_title;
      TextView codeValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationTitle == null) {
        break missingId;
      }

      id = R.id.code_validation_toolbar;
      // This is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id would
      // fail the assignment cast.
      Toolbar codeValidationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationToolbar == null) {
        break missingId;
      }

      return new FragmentCodeValidationBinding((ScrollView) rootView, codeValidationInput,
          codeValidationProgress, codeValidationResend, codeValidationTitle, codeValidationToolbar);
    }
    // Only the first missing id is reported: with both the progress bar and the toolbar absent,
    // the message names only the progress bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
