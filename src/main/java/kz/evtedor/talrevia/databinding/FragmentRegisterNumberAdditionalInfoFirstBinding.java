/*
 * Holds typed references to the fragment_register_number_additional_info_first layout: three
 * EditText fields cityEv, streetEv and homeEv, plus continueBv and a header, under a
 * RelativeLayout root. inflate builds the tree from the resource and passes it to bind. bind finds
 * the five children in order and throws at the first one that is missing.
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

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberAdditionalInfoFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText cityEv;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final EditText homeEv;

  @NonNull
  public final EditText streetEv;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private FragmentRegisterNumberAdditionalInfoFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText cityEv, @NonNull TextView continueBv, @NonNull HeaderView headerView,
      @NonNull EditText homeEv, @NonNull EditText streetEv) {
    this.rootView = rootView;
    this.cityEv = cityEv;
    this.continueBv = continueBv;
    this.headerView = headerView;
    this.homeEv = homeEv;
    this.streetEv = streetEv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_register_number_additional_info_first, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNumberAdditionalInfoFirstBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it identifies the child that could not be
    // found.
    int id;
    missingId: {
      // The search order is cityEv, continueBv, headerView, homeEv, streetEv; only the first
      // missing view in that order is reported.
      id = R.id.cityEv;
      EditText cityEv = ViewBindings.findChildViewById(rootView, R.id.cityEv);
      if (cityEv == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, R.id.continueBv);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.homeEv;
      EditText homeEv = ViewBindings.findChildViewById(rootView, R.id.homeEv);
      if (homeEv == null) {
        break missingId;
      }

      id = R.id.streetEv;
      EditText streetEv = ViewBindings.findChildViewById(rootView, R.id.streetEv);
      if (streetEv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown here.
      return new FragmentRegisterNumberAdditionalInfoFirstBinding((RelativeLayout) rootView, cityEv,
          continueBv, headerView, homeEv, streetEv);
    }
    // Only reached after a break. It converts the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
