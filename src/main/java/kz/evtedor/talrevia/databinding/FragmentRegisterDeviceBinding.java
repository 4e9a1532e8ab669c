/*
 * Holds typed references to the eleven required child views of the fragment_register_device
 * layout. The set includes two radio buttons, two TextInputLayouts each with its own input, a
 * phone input, an agreement check box with its text, sendOfferBv and a header. inflate creates the
 * tree from the resource and delegates to bind. bind resolves each child by id, in the order the
 * fields are declared, and throws on the first one that is absent. A binding instance therefore
 * exists only if every listed view is present in the inflated layout.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementTv;

  /**
   * Unlike the re-register screens, the document number here is a TextInputEditText paired with
   * docNumberTextInputView.
   */
  @NonNull
  public final TextInputEditText docNumberEditText;

  @NonNull
  public final RadioButton docNumberRadioButton;

  @NonNull
  public final TextInputLayout docNumberTextInputView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final MaskEditText iinEditText;

  @NonNull
  public final RadioButton iinRadioButton;

  @NonNull
  public final TextInputLayout iinTextInputView;

  @NonNull
  public final MaskEditText phoneNumberEditText;

  @NonNull
  public final TextView sendOfferBv;

  /**
   * Argument order must match the call in bind exactly, since several parameters share a type.
   * Swapping two TextInputLayout or RadioButton arguments would compile and silently cross the
   * fields.
   */
  private FragmentRegisterDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementTv,
      @NonNull TextInputEditText docNumberEditText, @NonNull RadioButton docNumberRadioButton,
      @NonNull TextInputLayout docNumberTextInputView, @NonNull HeaderView headerView,
      @NonNull MaskEditText iinEditText, @NonNull RadioButton iinRadioButton,
      @NonNull TextInputLayout iinTextInputView, @NonNull MaskEditText phoneNumberEditText,
      @NonNull TextView sendOfferBv) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTv = agreementTv;
    this.docNumberEditText = docNumberEditText;
    this.docNumberRadioButton = docNumberRadioButton;
    this.docNumberTextInputView = docNumberTextInputView;
    this.headerView = headerView;
    this.iinEditText = iinEditText;
    this.iinRadioButton = iinRadioButton;
    this.iinTextInputView = iinTextInputView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.sendOfferBv = sendOfferBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so the checks for missing views apply to every way of
   * creating this binding.
   */
  @NonNull
  public static FragmentRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach, so root is this
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_register_device, parent, false);
    // parent is used unchecked here; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, R.id.agreementCheckBox);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, R.id.agreementTv);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.docNumberEditText;
      TextInputEditText docNumberEditText = ViewBindings.findChildViewById(rootView, R.id.docNumberEditText);
      if (docNumberEditText == null) {
        break missingId;
      }

      id = R.id.docNumberRadioButton;
      RadioButton docNumberRadioButton = ViewBindings.findChildViewById(rootView, R.id.docNumberRadioButton);
      if (docNumberRadioButton == null) {
        break missingId;
      }

      // docNumberTextInputView is checked after docNumberRadioButton, so when both are missing the
      // error names the radio button.
      id = R.id.docNumberTextInputView;
      TextInputLayout docNumberTextInputView = ViewBindings.findChildViewById(rootView, R.id.docNumberTextInputView);
      if (docNumberTextInputView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iinEditText;
      MaskEditText iinEditText = ViewBindings.findChildViewById(rootView, R.id.iinEditText);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.iinRadioButton;
      RadioButton iinRadioButton = ViewBindings.findChildViewById(rootView, R.id.iinRadioButton);
      if (iinRadioButton == null) {
        break missingId;
      }

      id = R.id.iinTextInputView;
      TextInputLayout iinTextInputView = ViewBindings.findChildViewById(rootView, R.id.iinTextInputView);
      if (iinTextInputView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      MaskEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all eleven children were found.
      id = R.id.sendOfferBv;
      TextView sendOfferBv = ViewBindings.findChildViewById(rootView, R.id.sendOfferBv);
      if (sendOfferBv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentRegisterDeviceBinding((RelativeLayout) rootView, agreementCheckBox,
          agreementTv, docNumberEditText, docNumberRadioButton, docNumberTextInputView, headerView,
          iinEditText, iinRadioButton, iinTextInputView, phoneNumberEditText, sendOfferBv);
    }
    // Reached only after a break. The message carries the resource name for id, e.g. the name of
    // sendOfferBv if that is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
