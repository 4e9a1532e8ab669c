/*
 * Wraps the fragment_rename_managed_account layout so callers reach closeIv, nameEv, saveBv and
 * setNameInfoTv as typed fields instead of looking them up by id. Both inflate overloads load the
 * layout and pass the root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all four are present. A missing child ends binding with a NullPointerException
 * that names its id. The root must be a LinearLayout, because bind casts it in the return
 * statement.
 */
package kz.evtedor.talrevia.databinding;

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

import kz.evtedor.talrevia.R;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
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
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameManagedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while the root stays detached. The root is then added by hand only when asked, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rename_managed_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameManagedAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If closeIv is found but nameEv is not, id
      // still holds R.id.nameEv at the break, and saveBv and setNameInfoTv are never searched.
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

      return new FragmentRenameManagedAccountBinding((LinearLayout) rootView, closeIv, nameEv,
          saveBv, setNameInfoTv);
    }
    // Converts the last assigned id into its full resource name, so the exception message carries
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
