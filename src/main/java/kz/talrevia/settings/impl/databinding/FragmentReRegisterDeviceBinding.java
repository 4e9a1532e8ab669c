/*
 * Binds fragment_re_register_device, whose root is a LinearLayout, to typed fields. The fields are
 * a header, an IMEI field, a masked phone field, two radio buttons named for IIN and the document
 * number, an IIN input layout with its own masked field, a plain document number field and a
 * continue TextView. inflate builds the tree and passes it to bind, which resolves the nine
 * children by id in declaration order. The first one not found ends the search and raises a
 * NullPointerException with that id's resource name, so no partly filled binding is ever made.
 */
package kz.talrevia.settings.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kz.talrevia.legacy.core.ui.view.HeaderView;
import kz.talrevia.settings.impl.R;

/** Holds the views of fragment_re_register_device. */
public final class FragmentReRegisterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextInputEditText imeiEditText;

  /**
   * Typed as MaskedEditText, so callers get that library's type directly and not just a plain
   * EditText.
   */
  @NonNull
  public final MaskedEditText phoneNumberEditText;

  @NonNull
  public final RadioButton iinRadioButton;

  @NonNull
  public final RadioButton docNumberRadioButton;

  /**
   * The TextInputLayout and the MaskedEditText inside it are separate fields, each looked up by
   * its own id in bind, so the layout must give both an id.
   */
  @NonNull
  public final TextInputLayout iinTextInputView;

  @NonNull
  public final MaskedEditText iinEditText;

  @NonNull
  public final EditText docNumberEditText;

  /**
   * continueBv is typed as a TextView, not a Button, so callers attach a click listener to it as
   * they would to any view.
   */
  @NonNull
  public final TextView continueBv;

  /**
   * The constructor is private, so the only way to get an instance is through bind, with all ten
   * references non-null.
   */
  private FragmentReRegisterDeviceBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView, @NonNull TextInputEditText imeiEditText, @NonNull MaskedEditText phoneNumberEditText, @NonNull RadioButton iinRadioButton, @NonNull RadioButton docNumberRadioButton, @NonNull TextInputLayout iinTextInputView, @NonNull MaskedEditText iinEditText, @NonNull EditText docNumberEditText, @NonNull TextView continueBv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imeiEditText = imeiEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.iinRadioButton = iinRadioButton;
    this.docNumberRadioButton = docNumberRadioButton;
    this.iinTextInputView = iinTextInputView;
    this.iinEditText = iinEditText;
    this.docNumberEditText = docNumberEditText;
    this.continueBv = continueBv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so bind always gets the
    // layout's root instead of the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_re_register_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReRegisterDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // skipping the constructor call.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imeiEditText;
      TextInputEditText imeiEditText = ViewBindings.findChildViewById(rootView, id);
      if (imeiEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      MaskedEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.iinRadioButton;
      RadioButton iinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (iinRadioButton == null) {
        break missingId;
      }

      id = R.id.docNumberRadioButton;
      RadioButton docNumberRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (docNumberRadioButton == null) {
        break missingId;
      }

      id = R.id.iinTextInputView;
      TextInputLayout iinTextInputView = ViewBindings.findChildViewById(rootView, id);
      if (iinTextInputView == null) {
        break missingId;
      }

      id = R.id.iinEditText;
      MaskedEditText iinEditText = ViewBindings.findChildViewById(rootView, id);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.docNumberEditText;
      EditText docNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (docNumberEditText == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentReRegisterDeviceBinding((LinearLayout) rootView, headerView, imeiEditText, phoneNumberEditText, iinRadioButton, docNumberRadioButton, iinTextInputView, iinEditText, docNumberEditText, continueBv);
    }
    // id still holds the id that failed, so the message names exactly the first view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
