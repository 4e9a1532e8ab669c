/*
 * Holds typed references to the nine required child views of the fragment_re_register_device
 * layout, under a RelativeLayout root. Callers get an instance in one of two ways. inflate builds
 * the view tree from the layout resource and then hands it to bind. bind can also be called
 * directly on a view that is already inflated. bind looks up every child id in a fixed order and
 * stops at the first one it cannot find, so any instance that gets built has all nine fields set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentReRegisterDeviceBinding implements ViewBinding {
  /**
   * Root of the tree, typed as RelativeLayout and reached from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final MaskEditText phoneNumberEditText;

  /**
   * Private, so instances come only from bind, after each argument has been found to be non-null.
   */
  private FragmentReRegisterDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBv, @NonNull EditText docNumberEditText,
      @NonNull RadioButton docNumberRadioButton, @NonNull HeaderView headerView,
      @NonNull MaskEditText iinEditText, @NonNull RadioButton iinRadioButton,
      @NonNull TextInputLayout iinTextInputView, @NonNull TextInputEditText imeiEditText,
      @NonNull MaskEditText phoneNumberEditText) {
    this.rootView = rootView;
    this.continueBv = continueBv;
    this.docNumberEditText = docNumberEditText;
    this.docNumberRadioButton = docNumberRadioButton;
    this.headerView = headerView;
    this.iinEditText = iinEditText;
    this.iinRadioButton = iinRadioButton;
    this.iinTextInputView = iinTextInputView;
    this.imeiEditText = imeiEditText;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params for the root; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentReRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still lets
    // the inflater build layout params that fit it. Attaching is done by hand below so that root
    // stays the layout's own view and never becomes the parent.
    View root = inflater.inflate(R.layout.fragment_re_register_device, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable on parent holds only for attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReRegisterDeviceBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching. When a search returns null and the labelled
    // block is left, id still names the view that was missing, and the ids after it are never
    // checked.
    int id;
    missingId: {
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

      id = R.id.imeiEditText;
      TextInputEditText imeiEditText = ViewBindings.findChildViewById(rootView, R.id.imeiEditText);
      if (imeiEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      MaskEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, R.id.phoneNumberEditText);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, for example when bind is
      // given the root of a different layout.
      return new FragmentReRegisterDeviceBinding((RelativeLayout) rootView, continueBv,
          docNumberEditText, docNumberRadioButton, headerView, iinEditText, iinRadioButton,
          iinTextInputView, imeiEditText, phoneNumberEditText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing iinTextInputView is reported by that name and not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
