/*
 * Gives typed access to R.layout.fragment_remove_from_registration through ten view fields under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up each id
 * in a fixed order and either builds the instance or throws naming the first id it could not find.
 * The text inputs are of four different types: a plain EditText, a MaskEditText, a TextInputLayout
 * and a TextInputEditText. They sit alongside two RadioButtons, a CheckBox, two TextViews and a
 * HeaderView. Each field must be used through its own class's API.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRemoveFromRegistrationBinding implements ViewBinding {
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
  public final TextInputEditText imeiEditText;

  /**
   * Invoked only from bind, with all ten views already non-null. Several parameters share a type
   * (two TextViews, two RadioButtons), so swapped arguments would still compile and silently store
   * the wrong view in a field.
   */
  private FragmentRemoveFromRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView agreementTv,
      @NonNull TextView continueBv, @NonNull EditText docNumberEditText,
      @NonNull RadioButton docNumberRadioButton, @NonNull HeaderView headerView,
      @NonNull MaskEditText iinEditText, @NonNull RadioButton iinRadioButton,
      @NonNull TextInputLayout iinTextInputView, @NonNull TextInputEditText imeiEditText) {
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
    this.imeiEditText = imeiEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root are not turned into layout
   * params yet.
   */
  @NonNull
  public static FragmentRemoveFromRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, so the returned view is the layout root that bind expects.
   * parent.addView is then called only when attachToParent is true, and it throws
   * NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentRemoveFromRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_remove_from_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run alphabetically from agreementCheckBox to imeiEditText. For example, if
   * docNumberEditText and imeiEditText are both missing, the exception names docNumberEditText,
   * the fourth lookup, and the remaining lookups are skipped. A root that is not a RelativeLayout
   * fails the cast on return.
   */
  @NonNull
  public static FragmentRemoveFromRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.docNumberEditText;
      EditText docNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (docNumberEditText == null) {
        break missingId;
      }

      id = R.id.docNumberRadioButton;
      RadioButton docNumberRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (docNumberRadioButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the target variable has. An id that exists but
      // belongs to a different view class would therefore fail here with ClassCastException, not
      // with the missing-view message.
      id = R.id.iinEditText;
      MaskEditText iinEditText = ViewBindings.findChildViewById(rootView, id);
      if (iinEditText == null) {
        break missingId;
      }

      id = R.id.iinRadioButton;
      RadioButton iinRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (iinRadioButton == null) {
        break missingId;
      }

      id = R.id.iinTextInputView;
      TextInputLayout iinTextInputView = ViewBindings.findChildViewById(rootView, id);
      if (iinTextInputView == null) {
        break missingId;
      }

      id = R.id.imeiEditText;
      TextInputEditText imeiEditText = ViewBindings.findChildViewById(rootView, id);
      if (imeiEditText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new FragmentRemoveFromRegistrationBinding((RelativeLayout) rootView, agreementCheckBox,
          agreementTv, continueBv, docNumberEditText, docNumberRadioButton, headerView, iinEditText,
          iinRadioButton, iinTextInputView, imeiEditText);
    }
    // Produces package:id/entry, e.g. kz.evtedor.talrevia:id/imeiEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
