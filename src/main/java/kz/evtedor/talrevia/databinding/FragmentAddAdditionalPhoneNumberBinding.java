/*
 * Exposes the add-or-edit phone-number screen's button, header, loader container and masked phone
 * field as typed fields. inflate creates the view tree from its layout and delegates to bind. bind
 * looks up the children by ID and either returns the filled binding or throws naming the first
 * missing ID.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentAddAdditionalPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addOrEditButton;

  @NonNull
  public final HeaderView headerView;

  /**
   * Not a separate child: bind fills it with the root itself. loaderLayout and getRoot therefore
   * return the same RelativeLayout, so a change to one, such as its visibility, applies to the
   * whole layout.
   */
  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final MaskEditText phoneNumberEv;

  private FragmentAddAdditionalPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addOrEditButton, @NonNull HeaderView headerView,
      @NonNull RelativeLayout loaderLayout, @NonNull MaskEditText phoneNumberEv) {
    this.rootView = rootView;
    this.addOrEditButton = addOrEditButton;
    this.headerView = headerView;
    this.loaderLayout = loaderLayout;
    this.phoneNumberEv = phoneNumberEv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAdditionalPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAdditionalPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_additional_phone_number, parent, false);
    // Attaching happens after inflation with attachToRoot false, so the returned binding wraps the
    // layout's root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAdditionalPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addOrEditButton;
      TextView addOrEditButton = ViewBindings.findChildViewById(rootView, id);
      if (addOrEditButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so this step cannot reach the missing-view
      // path. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout loaderLayout = (RelativeLayout) rootView;

      id = R.id.phoneNumberEv;
      MaskEditText phoneNumberEv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEv == null) {
        break missingId;
      }

      return new FragmentAddAdditionalPhoneNumberBinding((RelativeLayout) rootView, addOrEditButton,
          headerView, loaderLayout, phoneNumberEv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
