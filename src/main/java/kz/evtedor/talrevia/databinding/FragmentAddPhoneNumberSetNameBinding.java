/*
 * Binds the close icon, name input, save button and info text of the set-name layout used when
 * adding a phone number. inflate produces the view tree and passes its root to bind. bind resolves
 * the four children by ID in declaration order, and builds the binding through the private
 * constructor only when none of them is missing.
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

public final class FragmentAddPhoneNumberSetNameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so binding a view whose top
   * element is not a LinearLayout fails with ClassCastException after all four lookups succeed.
   */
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

  private FragmentAddPhoneNumberSetNameBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAddPhoneNumberSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-generated layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhoneNumberSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_phone_number_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhoneNumberSetNameBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the code after this block means a lookup returned null. The id variable then holds
    // that lookup's ID, which getResourceName turns into the readable name carried by the
    // NullPointerException.
    missingId: {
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

      return new FragmentAddPhoneNumberSetNameBinding((LinearLayout) rootView, closeIv, nameEv,
          saveBv, setNameInfoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
