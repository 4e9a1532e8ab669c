/*
 * Binds the tariff additional-info layout: a RecyclerView and a header under a LinearLayout root.
 * inflate hands its result to bind, which checks the recycler first and then the header. It builds
 * an immutable binding only when both are found, and otherwise throws naming the missing id.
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
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentTariffAdditionalInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, cast from the one passed to bind; the layout root must therefore be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView additionalInfoRecycler;

  @NonNull
  public final HeaderView headerView;

  private FragmentTariffAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView additionalInfoRecycler, @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.additionalInfoRecycler = additionalInfoRecycler;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTariffAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTariffAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the layout root; a true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tariff_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTariffAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves the block with id set to the lookup that failed, and that id is then
    // resolved to a name.
    missingId: {
      id = R.id.additionalInfoRecycler;
      RecyclerView additionalInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoRecycler == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new FragmentTariffAdditionalInfoBinding((LinearLayout) rootView,
          additionalInfoRecycler, headerView);
    }
    // Example: if the recycler is found but the header is not, id is R.id.headerView and the
    // message ends in "id/headerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
