/*
 * Binds the views of the fragment_verify_code layout, whose root is a LinearLayout, into typed
 * fields. inflate builds the layout and hands the root to bind. bind looks up the header, the
 * resend text, the code entry field and the info text, and throws on the first one missing. The
 * root is stored twice: privately for getRoot and publicly as rootView.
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

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;
import kz.evtedor.talrevia.ui.widgets.VerifyCodeEntryEditText;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView resend;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyCodeEntryEditText verificationCode;

  @NonNull
  public final TextView verificationCodeInfo;

  /**
   * The first and fourth parameters are both LinearLayout and both receive the root from bind, so
   * their order has no effect on what gets stored.
   */
  private FragmentVerifyCodeBinding(@NonNull LinearLayout rootView_,
      @NonNull HeaderView headerView, @NonNull TextView resend, @NonNull LinearLayout rootView,
      @NonNull VerifyCodeEntryEditText verificationCode, @NonNull TextView verificationCodeInfo) {
    this.rootView_ = rootView_;
    this.headerView = headerView;
    this.resend = resend;
    this.rootView = rootView;
    this.verificationCode = verificationCode;
    this.verificationCodeInfo = verificationCodeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // Inside bind the parameter is named rootView, so this local takes the underscored name; the
      // cast throws if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // The first argument fills the private getRoot field, and rootView_ fills the public
      // rootView field; both are the root.
      return new FragmentVerifyCodeBinding((LinearLayout) rootView, headerView, resend, rootView_,
          verificationCode, verificationCodeInfo);
    }
    // Reports the first missing view in lookup order: headerView, resend, verificationCode, then
    // verificationCodeInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
