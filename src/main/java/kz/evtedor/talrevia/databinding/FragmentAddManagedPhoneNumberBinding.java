/*
 * Holds typed references to the close icon, masked phone entry field and send button of the
 * managed phone-number layout. Callers get a binding from inflate, which inflates the layout and
 * calls bind, or call bind directly on a view that is already inflated. Either way, bind checks
 * all three children in order and throws if one is missing, so a returned binding has every field
 * set.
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

import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;

public final class FragmentAddManagedPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MaskEditText phoneEditTextView;

  @NonNull
  public final TextView sendQueryButtonView;

  private FragmentAddManagedPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull MaskEditText phoneEditTextView,
      @NonNull TextView sendQueryButtonView) {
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
    // The parent, when given, only supplies layout params during inflation. Adding to it is a
    // separate step, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_add_managed_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddManagedPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path with id still naming the
    // view that was not found. For example, a missing phoneEditTextView means sendQueryButtonView
    // is never looked up.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.phoneEditTextView;
      MaskEditText phoneEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditTextView == null) {
        break missingId;
      }

      id = R.id.sendQueryButtonView;
      TextView sendQueryButtonView = ViewBindings.findChildViewById(rootView, id);
      if (sendQueryButtonView == null) {
        break missingId;
      }

      return new FragmentAddManagedPhoneNumberBinding((LinearLayout) rootView, closeIv,
          phoneEditTextView, sendQueryButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
