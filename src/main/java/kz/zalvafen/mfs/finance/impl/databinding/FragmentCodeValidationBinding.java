/*
 * Binds the fragment_code_validation layout, whose root is a ScrollView, to five typed fields: a
 * CodeInputView, a progress bar, two text views and a toolbar. The inflate overloads inflate the
 * layout and then delegate to bind, so every binding goes through the same lookup. bind checks the
 * children one at a time in the fixed order input, progress, resend, title, toolbar, and either
 * returns a fully filled binding or throws for the first child that is absent. No field can be
 * null on a binding that was returned.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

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
import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentCodeValidationBinding implements ViewBinding {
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
    // Uses a null parent and no attaching, which yields a tree that no container holds yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Adding the
    // view happens below, and that step requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_code_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeValidationBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // The order of the lookups decides which id is reported. If both the progress bar and the
    // toolbar are missing, only code_validation_progress is named, because the block exits at the
    // first null.
    missingId: {
      id = R.id.code_validation_input;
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
      Toolbar codeValidationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (codeValidationToolbar == null) {
        break missingId;
      }

      // The root must really be a ScrollView; any other root type throws ClassCastException here,
      // even after every child was found.
      return new FragmentCodeValidationBinding((ScrollView) rootView, codeValidationInput,
          codeValidationProgress, codeValidationResend, codeValidationTitle,
          codeValidationToolbar);
    }
    // getResourceName turns the numeric id left over from the failed step into its resource name,
    // so the exception names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
