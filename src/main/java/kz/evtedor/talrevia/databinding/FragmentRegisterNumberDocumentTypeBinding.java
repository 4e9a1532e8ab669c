/*
 * Gives typed access to the views of R.layout.fragment_register_number_document_type. inflate
 * builds the tree, and bind looks up a TextView, a HeaderView, a RadioGroup and two RadioButtons.
 * The constructor then stores them with the RelativeLayout root. The RadioGroup and each
 * RadioButton are separate fields, so callers can read the group's checked state or check a button
 * directly.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentRegisterNumberDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton typeOne;

  @NonNull
  public final RadioButton typeTwo;

  /**
   * Stores views that are already resolved; bind is the only caller.
   */
  private FragmentRegisterNumberDocumentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueBv, @NonNull HeaderView headerView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton typeOne, @NonNull RadioButton typeTwo) {
    this.rootView = rootView;
    this.continueBv = continueBv;
    this.headerView = headerView;
    this.radioGroup = radioGroup;
    this.typeOne = typeOne;
    this.typeTwo = typeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and no attachment.
   */
  @NonNull
  public static FragmentRegisterNumberDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout root for bind, while
   * parent still shapes the root's layout params. Set attachToParent only with a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentRegisterNumberDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_number_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNumberDocumentTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful run leaves this block only through return. break is the sole way to reach the
    // lines after it, with id naming the failed lookup.
    missingId: {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.typeOne;
      RadioButton typeOne = ViewBindings.findChildViewById(rootView, id);
      if (typeOne == null) {
        break missingId;
      }

      id = R.id.typeTwo;
      RadioButton typeTwo = ViewBindings.findChildViewById(rootView, id);
      if (typeTwo == null) {
        break missingId;
      }

      return new FragmentRegisterNumberDocumentTypeBinding((RelativeLayout) rootView, continueBv,
          headerView, radioGroup, typeOne, typeTwo);
    }
    // Turns the int id into its package:id/entry name so the exception message is readable. For
    // example, it gives kz.evtedor.talrevia:id/typeTwo when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
