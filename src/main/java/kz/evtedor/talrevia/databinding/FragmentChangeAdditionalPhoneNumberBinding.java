/*
 * Wraps an inflated fragment_change_additional_phone_number tree, rooted at a RelativeLayout, with
 * typed references to buttonsPanel, changeBv, removeBv, a HeaderView and a MaskEditText. inflate
 * builds the tree and hands it to bind, which looks up these five views in order and throws naming
 * the first missing id. The sixth field, loaderLayout, is not looked up. bind assigns it the root
 * itself, so loaderLayout and getRoot() return the same object.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentChangeAdditionalPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final TextView changeBv;

  @NonNull
  public final HeaderView headerView;

  /**
   * The same object as rootView, so anything done to loaderLayout, such as changing its
   * visibility, applies to the whole layout.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final MaskEditText phoneNumberEv;

  @NonNull
  public final TextView removeBv;

  private FragmentChangeAdditionalPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsPanel, @NonNull TextView changeBv,
      @NonNull HeaderView headerView, @NonNull RelativeLayout loaderLayout,
      @NonNull MaskEditText phoneNumberEv, @NonNull TextView removeBv) {
    this.rootView = rootView;
    this.buttonsPanel = buttonsPanel;
    this.changeBv = changeBv;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.phoneNumberEv = phoneNumberEv;
    this.removeBv = removeBv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAdditionalPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAdditionalPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, which bind casts and reuses as
    // loaderLayout. parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_change_additional_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAdditionalPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonsPanel;
      LinearLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.changeBv;
      TextView changeBv = ViewBindings.findChildViewById(rootView, id);
      if (changeBv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root cast happens before phoneNumberEv and removeBv are searched, so a root of the
      // wrong type throws ClassCastException even if those views are also missing. id is not
      // updated, because nothing is searched at this step.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.phoneNumberEv;
      MaskEditText phoneNumberEv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEv == null) {
        break missingId;
      }

      id = R.id.removeBv;
      TextView removeBv = ViewBindings.findChildViewById(rootView, id);
      if (removeBv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as loaderLayout.
      return new FragmentChangeAdditionalPhoneNumberBinding((RelativeLayout) rootView, buttonsPanel,
          changeBv, headerView, loaderLayout, phoneNumberEv, removeBv);
    }
    // id still holds the last lookup attempted, never the root, because the root's assignment did
    // not touch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
