/*
 * Gives typed access to the views of R.layout.fragment_register_number. inflate builds the view
 * tree and hands its root to bind. bind looks up five required children (four TextViews, a
 * HeaderView and a MaskEditText) and returns an instance holding them with the LinearLayout root.
 * Callers show getRoot and read the public fields; none of them change after construction.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoTv;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final MaskEditText phoneNumberEditText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set to a non-null
   * view.
   */
  private FragmentRegisterNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoTv, @NonNull TextView continueBv,
      @NonNull TextView descriptionTv, @NonNull HeaderView headerView,
      @NonNull MaskEditText phoneNumberEditText) {
    this.rootView = rootView;
    this.additionalInfoTv = additionalInfoTv;
    this.continueBv = continueBv;
    this.descriptionTv = descriptionTv;
    this.headerView = headerView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflater has no container to build the
   * root's layout params from.
   */
  @NonNull
  public static FragmentRegisterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout root, not parent,
   * which is what bind needs. parent is still passed so the root's layout params are built for it.
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentRegisterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view. For example, if continueBv and headerView are both absent,
   * the exception names continueBv because it is checked earlier. rootView must be a LinearLayout,
   * or the cast on return throws ClassCastException.
   */
  @NonNull
  public static FragmentRegisterNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.additionalInfoTv;
      TextView additionalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoTv == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      MaskEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      return new FragmentRegisterNumberBinding((LinearLayout) rootView, additionalInfoTv,
          continueBv, descriptionTv, headerView, phoneNumberEditText);
    }
    // Gives package:id/entry, e.g. kz.evtedor.talrevia:id/continueBv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
