/*
 * Binds the views of the fragment_verification_code layout, whose root is a RelativeLayout, into
 * typed fields. inflate builds the layout and passes the root to bind. bind resolves the header,
 * the resend text, the code entry field and the info text by id, throwing on the first one
 * missing. loaderLayout is not looked up; it is the root itself.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;
import kz.evtedor.talrevia.ui.widgets.VerifyCodeEntryEditText;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView resend;

  @NonNull
  public final VerifyCodeEntryEditText verificationCode;

  @NonNull
  public final TextView verificationCodeInfo;

  /**
   * Private, so instances come only from bind; the root is passed twice, once as rootView and
   * again as loaderLayout.
   */
  private FragmentVerificationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView headerView, @NonNull RelativeLayout loaderLayout,
      @NonNull TextView resend, @NonNull VerifyCodeEntryEditText verificationCode,
      @NonNull TextView verificationCodeInfo) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.resend = resend;
    this.verificationCode = verificationCode;
    this.verificationCodeInfo = verificationCodeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the next step does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, because findChildViewById searches
      // only below the root. This step cannot break out of the block; it throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.verificationCode;
      VerifyCodeEntryEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verificationCodeInfo;
      TextView verificationCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInfo == null) {
        break missingId;
      }

      // A successful return needs all four looked-up views present.
      return new FragmentVerificationCodeBinding((RelativeLayout) rootView, headerView, loaderLayout,
          resend, verificationCode, verificationCodeInfo);
    }
    // id still holds the first id whose lookup returned null; for example, a layout without resend
    // reports that id, and verificationCode is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
