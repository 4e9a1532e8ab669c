/*
 * Gives typed access to the five child views of the MNP info layout: an icon, a title, a
 * requirements text, an OK button and a top app bar. It follows the same path as the cart screen's
 * binding. inflate builds the layout and hands its root to bind, bind resolves each view by id,
 * and the private constructor stores them for use through the public fields and getRoot. If a view
 * is absent, bind throws an exception that names that view's id.
 */
package kz.zalvafen.mnp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.mnp.impl.R;

public final class FragmentMnpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentMnpInfoIcon;

  @NonNull
  public final AppCompatButton fragmentMnpInfoOkButton;

  @NonNull
  public final TextView fragmentMnpInfoRequirements;

  @NonNull
  public final TextView fragmentMnpInfoTitle;

  @NonNull
  public final MaterialToolbar fragmentMnpInfoTopAppBar;

  private FragmentMnpInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentMnpInfoIcon, @NonNull AppCompatButton fragmentMnpInfoOkButton,
      @NonNull TextView fragmentMnpInfoRequirements, @NonNull TextView fragmentMnpInfoTitle,
      @NonNull MaterialToolbar fragmentMnpInfoTopAppBar) {
    this.rootView = rootView;
    this.fragmentMnpInfoIcon = fragmentMnpInfoIcon;
    this.fragmentMnpInfoOkButton = fragmentMnpInfoOkButton;
    this.fragmentMnpInfoRequirements = fragmentMnpInfoRequirements;
    this.fragmentMnpInfoTitle = fragmentMnpInfoTitle;
    this.fragmentMnpInfoTopAppBar = fragmentMnpInfoTopAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMnpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the inflated root itself. When attaching is
    // requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mnp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in this order: icon, OK button, requirements, title, app bar. For example, if
   * the icon and button exist but the requirements text does not, the block is left with id
   * holding fragment_mnp_info_requirements. The title and app bar are then never looked up.
   */
  @NonNull
  public static FragmentMnpInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.fragment_mnp_info_icon;
      ImageView fragmentMnpInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpInfoIcon == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_info_ok_button;
      AppCompatButton fragmentMnpInfoOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpInfoOkButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_info_requirements;
      TextView fragmentMnpInfoRequirements = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpInfoRequirements == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_info_title;
      TextView fragmentMnpInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpInfoTitle == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_info_topAppBar;
      MaterialToolbar fragmentMnpInfoTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpInfoTopAppBar == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentMnpInfoBinding((ConstraintLayout) rootView, fragmentMnpInfoIcon,
          fragmentMnpInfoOkButton, fragmentMnpInfoRequirements, fragmentMnpInfoTitle,
          fragmentMnpInfoTopAppBar);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
