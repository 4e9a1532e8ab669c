/*
 * Ties the verification-code screen for adding a phone number to typed fields: the close icon,
 * resend text, code entry field, info text and the root layout itself. inflate builds the tree and
 * passes it to bind, which finds the four children by ID and throws naming the first one missing.
 * The root is stored twice, as the private rootView_ returned by getRoot and as the public
 * rootView field, so both give the same LinearLayout.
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

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.VerifyCodeEntryEditText;

public final class FragmentAddPhoneNumberVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView resend;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so using it is the
   * same as calling getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyCodeEntryEditText verificationCodeEv;

  @NonNull
  public final TextView verificationCodeInfoEv;

  private FragmentAddPhoneNumberVerifyOtpBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView closeIv, @NonNull TextView resend, @NonNull LinearLayout rootView,
      @NonNull VerifyCodeEntryEditText verificationCodeEv,
      @NonNull TextView verificationCodeInfoEv) {
    this.rootView_ = rootView_;
    this.closeIv = closeIv;
    this.resend = resend;
    this.rootView = rootView;
    this.verificationCodeEv = verificationCodeEv;
    this.verificationCodeInfoEv = verificationCodeInfoEv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAddPhoneNumberVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added after inflation, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_add_phone_number_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhoneNumberVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so this step cannot reach the missing-view
      // path. A root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.verificationCodeEv;
      VerifyCodeEntryEditText verificationCodeEv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEv == null) {
        break missingId;
      }

      id = R.id.verificationCodeInfoEv;
      TextView verificationCodeInfoEv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInfoEv == null) {
        break missingId;
      }

      // The same root object is passed twice: first as the value getRoot returns, and again as the
      // public rootView field.
      return new FragmentAddPhoneNumberVerifyOtpBinding((LinearLayout) rootView, closeIv, resend,
          rootView2, verificationCodeEv, verificationCodeInfoEv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
