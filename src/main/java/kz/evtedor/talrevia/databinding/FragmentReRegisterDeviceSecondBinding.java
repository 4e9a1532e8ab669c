/*
 * Holds typed references to the ten required child views of the fragment_re_register_device_second
 * layout. This layout adds agreementCheckBox and agreementTv to an input set like the first
 * re-register screen, and has no imeiEditText. inflate builds the tree from the resource and
 * passes its root to bind. bind finds each child by id in order and throws on the first one that
 * is absent. Fields are final and set once in the private constructor, so a binding always refers
 * to the one tree it was built from.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentReRegisterDeviceSecondBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final EditText docNumberEditText;

  @NonNull
  public final RadioButton docNumberRadioButton;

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

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentReRegisterDeviceSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementTv,
      @NonNull TextView continueBv, @NonNull EditText docNumberEditText,
      @NonNull RadioButton docNumberRadioButton, @NonNull HeaderView headerView,
      @NonNull MaskEditText iinEditText, @NonNull RadioButton iinRadioButton,
      @NonNull TextInputLayout iinTextInputView, @NonNull MaskEditText phoneNumberEditText) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTv = agreementTv;
    this.continueBv = continueBv;
    this.docNumberEditText = docNumberEditText;
    this.docNumberRadioButton = docNumberRadioButton;
    this.headerView = headerView;
    this.iinEditText = iinEditText;
    this.iinRadioButton = iinRadioButton;
    this.iinTextInputView = iinTextInputView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReRegisterDeviceSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReRegisterDeviceSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. attachToRoot stays false so the
    // returned root is the layout's top view, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_re_register_device_second, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReRegisterDeviceSecondBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched for. After a break it identifies the first missing
    // child, because every earlier lookup already succeeded.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both the check box and a later view are missing, only
      // agreementCheckBox is reported.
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

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, R.id.continueBv);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.docNumberEditText;
      EditText docNumberEditText = ViewBindings.findChildViewById(rootView, R.id.docNumberEditText);
      if (docNumberEditText == null) {
        break missingId;
      }

      id = R.id.docNumberRadioButton;
      RadioButton docNumberRadioButton = ViewBindings.findChildViewById(rootView, R.id.docNumberRadioButton);
      if (docNumberRadioButton == null) {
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

      // Cast to RelativeLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentReRegisterDeviceSecondBinding((RelativeLayout) rootView, agreementCheckBox,
          agreementTv, continueBv, docNumberEditText, docNumberRadioButton, headerView, iinEditText,
          iinRadioButton, iinTextInputView, phoneNumberEditText);
    }
    // Only reached after a break. It builds a message from the resource name of id, not from the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
