/*
 * Exposes the children of fragment_personal_tariff_page, whose root is a ScrollView, as typed
 * fields. These are a FrameLayout, three TextViews, two ImageViews, a ConstraintLayout and a
 * RecyclerView. inflate produces the view tree and passes its root to bind. bind looks up each id
 * and builds the object only when all eight are present. The object stores just these references
 * and getRoot returns the ScrollView.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentPersonalTariffPageBinding implements ViewBinding {
  /**
   * The ScrollView is the layout root returned by getRoot; the other fields are views found below
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Resource id info_layout is mapped to this camel-case field; the lookup in bind uses
   * R.id.info_layout, so renaming either side breaks the match.
   */
  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final TextView infoTitleTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout mainInfoView;

  @NonNull
  public final TextView personalTariffHintTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView triangle;

  private FragmentPersonalTariffPageBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout infoLayout, @NonNull TextView infoTitleTv, @NonNull TextView infoTv,
      @NonNull ImageView logo, @NonNull ConstraintLayout mainInfoView,
      @NonNull TextView personalTariffHintTv, @NonNull RecyclerView recyclerView,
      @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.infoTitleTv = infoTitleTv;
    this.infoTv = infoTv;
    this.logo = logo;
    this.mainInfoView = mainInfoView;
    this.personalTariffHintTv = personalTariffHintTv;
    this.recyclerView = recyclerView;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalTariffPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, for callers that will attach the returned
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalTariffPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false ensures bind always receives the layout's own root, not
    // the parent that the third inflate argument would otherwise return.
    View root = inflater.inflate(R.layout.fragment_personal_tariff_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalTariffPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; on failure it identifies the missing child for the
    // message below.
    int id;
    // Lookups run top to bottom, and the first null ends the block, so later ids are never checked
    // once one is missing.
    missingId: {
      id = R.id.info_layout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTitleTv;
      TextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainInfoView;
      ConstraintLayout mainInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoView == null) {
        break missingId;
      }

      id = R.id.personalTariffHintTv;
      TextView personalTariffHintTv = ViewBindings.findChildViewById(rootView, id);
      if (personalTariffHintTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root must be a ScrollView in the layout; a different root element would make this cast
      // throw ClassCastException.
      return new FragmentPersonalTariffPageBinding((ScrollView) rootView, infoLayout, infoTitleTv,
          infoTv, logo, mainInfoView, personalTariffHintTv, recyclerView, triangle);
    }
    // Example: if only triangle is absent, all seven earlier lookups succeed, id equals
    // R.id.triangle at the break, and the exception text names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
