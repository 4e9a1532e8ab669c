/*
 * Gives the other-tariffs list screen typed access to three children of its LinearLayout root: the
 * tariff RecyclerView, the header and a NestedScrollView named as a shimmer. inflate builds the
 * tree and passes it to bind. bind finds all three children by id before the private constructor
 * stores them, so an instance never holds a null view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentOtherTariffsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableTariffsRv;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final NestedScrollView shimmerView;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private FragmentOtherTariffsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableTariffsRv, @NonNull HeaderView headerView,
      @NonNull NestedScrollView shimmerView) {
    this.rootView = rootView;
    this.availableTariffsRv = availableTariffsRv;
    this.headerView = headerView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherTariffsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters. Attaching happens afterwards
   * through addView, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static FragmentOtherTariffsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_tariffs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherTariffsListBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    // Lookups run as availableTariffsRv, then headerView, then shimmerView. If the RecyclerView is
    // absent, the error names it even when the others are missing too.
    missingId: {
      id = R.id.availableTariffsRv;
      RecyclerView availableTariffsRv = ViewBindings.findChildViewById(rootView, id);
      if (availableTariffsRv == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      NestedScrollView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentOtherTariffsListBinding((LinearLayout) rootView, availableTariffsRv,
          headerView, shimmerView);
    }
    // The id left behind by the break becomes a resource name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
