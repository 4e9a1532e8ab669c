package kz.talrevia.account.management.impl.databinding;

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
import kz.talrevia.account.management.impl.R;
import kz.zalvafen.core.ui.view.CodeInputView;

/** Holds the views of fragment_add_phone_number_verify_otp. */
public final class FragmentAddPhoneNumberVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView verificationCodeInfoEv;

  @NonNull
  public final CodeInputView verificationCodeEv;

  @NonNull
  public final TextView resend;

  private FragmentAddPhoneNumberVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull TextView verificationCodeInfoEv, @NonNull CodeInputView verificationCodeEv, @NonNull TextView resend) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.verificationCodeInfoEv = verificationCodeInfoEv;
    this.verificationCodeEv = verificationCodeEv;
    this.resend = resend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPhoneNumberVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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

      id = R.id.verificationCodeInfoEv;
      TextView verificationCodeInfoEv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInfoEv == null) {
        break missingId;
      }

      id = R.id.verificationCodeEv;
      CodeInputView verificationCodeEv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEv == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      return new FragmentAddPhoneNumberVerifyOtpBinding((LinearLayout) rootView, closeIv, verificationCodeInfoEv, verificationCodeEv, resend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
