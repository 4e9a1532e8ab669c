/*
 * Binds the view_unlimit_service layout, a LinearLayout root wrapping one RecyclerView with id
 * unlimitServicesRv. Both inflate overloads delegate to bind. bind returns the holder only if the
 * RecyclerView is found below the root, and otherwise throws a NullPointerException naming the id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewUnlimitServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView unlimitServicesRv;

  private ViewUnlimitServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView unlimitServicesRv) {
    this.rootView = rootView;
    this.unlimitServicesRv = unlimitServicesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlimitServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlimitServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so attaching happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_unlimit_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlimitServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.unlimitServicesRv;
      RecyclerView unlimitServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (unlimitServicesRv == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ViewUnlimitServiceBinding((LinearLayout) rootView, unlimitServicesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
