/*
 * Wraps the fragment_rename_managed_account layout and keeps typed references to its LinearLayout
 * root, an ImageView, an EditText and two TextViews. Each inflate overload creates the tree
 * detached, optionally adds it to the parent, and hands it to bind. bind resolves the four
 * children by id in declaration order and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.account.management.impl.R;

public final class FragmentRenameManagedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText nameEv;

  @NonNull
  public final TextView saveBv;

  @NonNull
  public final TextView setNameInfoTv;

  private FragmentRenameManagedAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull EditText nameEv, @NonNull TextView saveBv,
      @NonNull TextView setNameInfoTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.nameEv = nameEv;
    this.saveBv = saveBv;
    this.setNameInfoTv = setNameInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameManagedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree whose root ignores parent layout params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameManagedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root passed to bind; the
    // optional attach below keeps the parent's layout params while still returning that root.
    View root = inflater.inflate(R.layout.fragment_rename_managed_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameManagedAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is named in the error.
    int id;
    missingId: {
      // Lookups run closeIv, nameEv, saveBv, then setNameInfoTv. If nameEv and saveBv were both
      // absent, only nameEv would appear in the error, because the block is left at the first
      // null.
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.nameEv;
      EditText nameEv = ViewBindings.findChildViewById(rootView, id);
      if (nameEv == null) {
        break missingId;
      }

      id = R.id.saveBv;
      TextView saveBv = ViewBindings.findChildViewById(rootView, id);
      if (saveBv == null) {
        break missingId;
      }

      id = R.id.setNameInfoTv;
      TextView setNameInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (setNameInfoTv == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast fails with ClassCastException if the layout root
      // is not a LinearLayout.
      return new FragmentRenameManagedAccountBinding((LinearLayout) rootView, closeIv, nameEv,
          saveBv, setNameInfoTv);
    }
    // id still holds the id that failed, so the thrown message carries its resource name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
