/*
 * Gives typed access to the additional service view layout: a RelativeLayout root that must
 * contain one RecyclerView with id additionalServicesRv. inflate creates the tree and calls bind.
 * bind finds the list by id, throws if it is absent, and otherwise returns an instance holding
 * both views.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView additionalServicesRv;

  private ViewAdditionalServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView additionalServicesRv) {
    this.rootView = rootView;
    this.additionalServicesRv = additionalServicesRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the inflated root as the return value. Attaching is
    // done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_additional_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the argument sets id before the search, so on failure the error path
      // still knows which id was missing.
      RecyclerView additionalServicesRv = ViewBindings.findChildViewById(rootView, id = R.id.additionalServicesRv);
      if (additionalServicesRv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ViewAdditionalServiceBinding((RelativeLayout) rootView, additionalServicesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
