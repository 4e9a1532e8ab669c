/*
 * Binds fragment_accounts_list, whose root LinearLayout is the only view bound; inflate inflates
 * the layout and passes it to bind.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

/**
 * Holds the views of R.layout.fragment_accounts_list: a LinearLayout root, with the id parent, that
 * the account rows are added to.
 */
public final class FragmentAccountsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  private FragmentAccountsListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_accounts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsListBinding bind(@NonNull View rootView) {
    // No child lookup happens, so there is no missing-id error here; both fields point to the same
    // root object, and a root that is not a LinearLayout throws ClassCastException.
    LinearLayout parent = (LinearLayout) rootView;
    return new FragmentAccountsListBinding((LinearLayout) rootView, parent);
  }
}
