/*
 * Connects R.layout.fragment_register_number_condition to code. inflate builds the view tree and
 * passes its root to bind. bind resolves two CheckBoxes, two TextViews and a HeaderView, then
 * wraps them with the RelativeLayout root. Callers show getRoot and read or change checkbox state
 * through the public fields, which are fixed once the instance exists.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

/**
 * Holds the views of R.layout.fragment_register_number_condition under a RelativeLayout root. All
 * five views are required and never null.
 */
public final class FragmentRegisterNumberConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView publicContractTv;

  @NonNull
  public final CheckBox registerDeviceCb;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private FragmentRegisterNumberConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxTwo, @NonNull TextView continueBv,
      @NonNull HeaderView headerView, @NonNull TextView publicContractTv,
      @NonNull CheckBox registerDeviceCb) {
    this.rootView = rootView;
    this.checkboxTwo = checkboxTwo;
    this.continueBv = continueBv;
    this.headerView = headerView;
    this.publicContractTv = publicContractTv;
    this.registerDeviceCb = registerDeviceCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied to any container
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentRegisterNumberConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself. Attachment, when
   * asked for, is done by addView afterwards. A null parent with attachToParent true throws
   * NullPointerException at that call.
   */
  @NonNull
  public static FragmentRegisterNumberConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_number_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order checkboxTwo, continueBv, headerView, publicContractTv,
   * registerDeviceCb and stops at the first miss. A layout missing only registerDeviceCb therefore
   * runs all five lookups before failing. The root must be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentRegisterNumberConditionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every successful path leaves this block by return, so only a break reaches the lines after
    // it, with id holding the lookup that failed.
    missingId: {
      id = R.id.checkboxTwo;
      CheckBox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.publicContractTv;
      TextView publicContractTv = ViewBindings.findChildViewById(rootView, id);
      if (publicContractTv == null) {
        break missingId;
      }

      id = R.id.registerDeviceCb;
      CheckBox registerDeviceCb = ViewBindings.findChildViewById(rootView, id);
      if (registerDeviceCb == null) {
        break missingId;
      }

      return new FragmentRegisterNumberConditionBinding((RelativeLayout) rootView, checkboxTwo,
          continueBv, headerView, publicContractTv, registerDeviceCb);
    }
    // E.g. kz.evtedor.talrevia:id/registerDeviceCb when that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
