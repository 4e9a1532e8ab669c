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
import br.com.sapereaude.maskedEditText.MaskedEditText;
import kz.talrevia.account.management.impl.R;

/** Holds the views of fragment_add_managed_phone_number. */
public final class FragmentAddManagedPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaskedEditText phoneEditTextView;

  @NonNull
  public final TextView sendQueryButtonView;

  private FragmentAddManagedPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull MaskedEditText phoneEditTextView, @NonNull TextView sendQueryButtonView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.phoneEditTextView = phoneEditTextView;
    this.sendQueryButtonView = sendQueryButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddManagedPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddManagedPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_managed_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddManagedPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.phoneEditTextView;
      MaskedEditText phoneEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditTextView == null) {
        break missingId;
      }

      id = R.id.sendQueryButtonView;
      TextView sendQueryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sendQueryButtonView == null) {
        break missingId;
      }

      return new FragmentAddManagedPhoneNumberBinding((LinearLayout) rootView, closeIv, phoneEditTextView, sendQueryButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
