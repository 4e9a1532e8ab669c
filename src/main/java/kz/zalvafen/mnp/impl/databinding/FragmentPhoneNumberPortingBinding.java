/*
 * Turns the phone number porting layout into one object that holds its child views with their
 * types. inflate builds the view tree from the layout and hands its root to bind. bind finds each
 * child by ID and creates the holder only when all of them are present. The loading child is
 * wrapped through LoadingForegroundBinding.bind right after it is found. An instance keeps nothing
 * but the views it was given.
 */
package kz.zalvafen.mnp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.core.ui.view.InputField;
import kz.zalvafen.mnp.impl.R;

/**
 * Handles for R.layout.fragment_phone_number_porting, including an InputField from
 * kz.zalvafen.core.ui.view and a loading include. Every field is set by bind only after all lookups
 * pass.
 */
public final class FragmentPhoneNumberPortingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands this same view back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentPhoneNumberPortingBodyText;

  @NonNull
  public final TextView fragmentPhoneNumberPortingConfidentialityAgreement;

  @NonNull
  public final AppCompatButton fragmentPhoneNumberPortingContinueButton;

  /**
   * Holds the nested binding of the loading include rather than a plain View, so its inner views
   * are reached through it.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentPhoneNumberPortingLoading;

  @NonNull
  public final InputField fragmentPhoneNumberPortingPhoneNumberInputField;

  @NonNull
  public final MaterialToolbar fragmentPhoneNumberPortingTopAppBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentPhoneNumberPortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPhoneNumberPortingBodyText,
      @NonNull TextView fragmentPhoneNumberPortingConfidentialityAgreement,
      @NonNull AppCompatButton fragmentPhoneNumberPortingContinueButton,
      @NonNull LoadingForegroundBinding fragmentPhoneNumberPortingLoading,
      @NonNull InputField fragmentPhoneNumberPortingPhoneNumberInputField,
      @NonNull MaterialToolbar fragmentPhoneNumberPortingTopAppBar) {
    this.rootView = rootView;
    this.fragmentPhoneNumberPortingBodyText = fragmentPhoneNumberPortingBodyText;
    this.fragmentPhoneNumberPortingConfidentialityAgreement = fragmentPhoneNumberPortingConfidentialityAgreement;
    this.fragmentPhoneNumberPortingContinueButton = fragmentPhoneNumberPortingContinueButton;
    this.fragmentPhoneNumberPortingLoading = fragmentPhoneNumberPortingLoading;
    this.fragmentPhoneNumberPortingPhoneNumberInputField = fragmentPhoneNumberPortingPhoneNumberInputField;
    this.fragmentPhoneNumberPortingTopAppBar = fragmentPhoneNumberPortingTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the instance comes from inflate, this is the root of the freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberPortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberPortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. Passing the parent still lets the root's layout params be built for it; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_phone_number_porting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberPortingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any break skips the return and falls through to the error code below, with id
    // still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.fragment_phone_number_porting_body_text;
      TextView fragmentPhoneNumberPortingBodyText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingBodyText == null) {
        break missingId;
      }

      id = R.id.fragment_phone_number_porting_confidentiality_agreement;
      TextView fragmentPhoneNumberPortingConfidentialityAgreement = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingConfidentialityAgreement == null) {
        break missingId;
      }

      id = R.id.fragment_phone_number_porting_continue_button;
      AppCompatButton fragmentPhoneNumberPortingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingContinueButton == null) {
        break missingId;
      }

      id = R.id.fragment_phone_number_porting_loading;
      View fragmentPhoneNumberPortingLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingLoading == null) {
        break missingId;
      }
      // The include's root is turned into its binding as soon as it is found, before the lookups
      // that follow run.
      LoadingForegroundBinding binding_fragmentPhoneNumberPortingLoading = LoadingForegroundBinding.bind(fragmentPhoneNumberPortingLoading);

      id = R.id.fragment_phone_number_porting_phone_number_input_field;
      InputField fragmentPhoneNumberPortingPhoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingPhoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.fragment_phone_number_porting_topAppBar;
      MaterialToolbar fragmentPhoneNumberPortingTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPhoneNumberPortingTopAppBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the view given to bind to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentPhoneNumberPortingBinding((ConstraintLayout) rootView,
          fragmentPhoneNumberPortingBodyText, fragmentPhoneNumberPortingConfidentialityAgreement,
          fragmentPhoneNumberPortingContinueButton, binding_fragmentPhoneNumberPortingLoading,
          fragmentPhoneNumberPortingPhoneNumberInputField, fragmentPhoneNumberPortingTopAppBar);
    }
    // getResourceName gives the full name of the failed ID, in the form package:type/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
