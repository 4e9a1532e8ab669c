/*
 * Binds the preset variant of the other-tariffs list, which has its own layout resource and ids: a
 * RecyclerView, a header and a NestedScrollView, under a LinearLayout root. inflate creates the
 * views and passes the root to bind. bind resolves each id and stops at the first absent one, and
 * only a complete set of views reaches the private constructor. The ids differ from those in the
 * plain list binding, so the two bindings cannot be swapped on the same layout.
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

public final class FragmentOtherTariffsPresetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView availableTariffsPresetRecycler;

  @NonNull
  public final HeaderView headerViewPreset;

  @NonNull
  public final NestedScrollView presetShimmerView;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private FragmentOtherTariffsPresetListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableTariffsPresetRecycler,
      @NonNull HeaderView headerViewPreset, @NonNull NestedScrollView presetShimmerView) {
    this.rootView = rootView;
    this.availableTariffsPresetRecycler = availableTariffsPresetRecycler;
    this.headerViewPreset = headerViewPreset;
    this.presetShimmerView = presetShimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherTariffsPresetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The parent is passed only for layout parameters, and
   * addView then attaches the root when requested. A null parent with attachToParent set to true
   * fails at addView.
   */
  @NonNull
  public static FragmentOtherTariffsPresetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_other_tariffs_preset_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherTariffsPresetListBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id kept for the error below.
    int id;
    // Lookups run as the recycler, the header, then the shimmer scroll view. The first one missing
    // decides which id the error names.
    missingId: {
      id = R.id.availableTariffsPresetRecycler;
      RecyclerView availableTariffsPresetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (availableTariffsPresetRecycler == null) {
        break missingId;
      }

      id = R.id.headerViewPreset;
      HeaderView headerViewPreset = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPreset == null) {
        break missingId;
      }

      id = R.id.presetShimmerView;
      NestedScrollView presetShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (presetShimmerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It is reached only after all three views are found.
      return new FragmentOtherTariffsPresetListBinding((LinearLayout) rootView,
          availableTariffsPresetRecycler, headerViewPreset, presetShimmerView);
    }
    // The numeric id is converted to its resource name for a readable message. An id unknown to
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
