/*
 * Holds typed references to the fragment_register_number_additional_info_second layout:
 * continueBv, emailEv, a header and phoneNumberEditText, under a RelativeLayout root. inflate
 * creates the tree and hands it to bind. bind looks up the four children in order and throws on
 * the first absent one.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberAdditionalInfoSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final EditText emailEv;

  @NonNull
  public final HeaderView headerView;

  /**
   * Here the phone field is a MaskedEditText, a different class from the MaskEditText used for
   * phoneNumberEditText in the other bindings. Code shared across these screens cannot treat the
   * two fields as one type.
   */
  @NonNull
  public final MaskedEditText phoneNumberEditText;

  private FragmentRegisterNumberAdditionalInfoSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBv, @NonNull EditText emailEv, @NonNull HeaderView headerView,
      @NonNull MaskedEditText phoneNumberEditText) {
    this.rootView = rootView;
    this.continueBv = continueBv;
    this.emailEv = emailEv;
    this.headerView = headerView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching, if asked for, happens next
    // by hand.
    View root = inflater.inflate(R.layout.fragment_register_number_additional_info_second, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoSecondBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, R.id.continueBv);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.emailEv;
      EditText emailEv = ViewBindings.findChildViewById(rootView, R.id.emailEv);
      if (emailEv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      // The view found under this id must be a MaskedEditText, or the assignment throws
      // ClassCastException instead of the missing-view error.
      MaskedEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new FragmentRegisterNumberAdditionalInfoSecondBinding((RelativeLayout) rootView,
          continueBv, emailEv, headerView, phoneNumberEditText);
    }
    // Reached only after a break. The message includes the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
