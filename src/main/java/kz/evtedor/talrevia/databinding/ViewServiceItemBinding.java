/*
 * Binds the view_service_item layout: a RelativeLayout root with nine named children, among them
 * two TextViews each paired with a ShimmerFrameLayout, and two AppCompatImageViews. inflate builds
 * the root and passes it to bind, which looks the children up by id in a fixed order. The binding
 * is constructed only when all nine are present. Otherwise bind throws at the first absent id and
 * names it, so no field of an instance is null.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class ViewServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final AppCompatImageView chevronIconView;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView primaryTextTv;

  @NonNull
  public final ShimmerFrameLayout primaryTextTvShimmer;

  @NonNull
  public final TextView secondaryTextTv;

  @NonNull
  public final ShimmerFrameLayout secondaryTextTvShimmer;

  /**
   * Also a plain View; bind only checks that something exists under this id.
   */
  @NonNull
  public final View unlimSharingDote;

  private ViewServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView badgeView,
      @NonNull AppCompatImageView chevronIconView, @NonNull AppCompatImageView iconIv,
      @NonNull View lineView, @NonNull TextView primaryTextTv,
      @NonNull ShimmerFrameLayout primaryTextTvShimmer, @NonNull TextView secondaryTextTv,
      @NonNull ShimmerFrameLayout secondaryTextTvShimmer, @NonNull View unlimSharingDote) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.chevronIconView = chevronIconView;
    this.iconIv = iconIv;
    this.lineView = lineView;
    this.primaryTextTv = primaryTextTv;
    this.primaryTextTvShimmer = primaryTextTvShimmer;
    this.secondaryTextTv = secondaryTextTv;
    this.secondaryTextTvShimmer = secondaryTextTvShimmer;
    this.unlimSharingDote = unlimSharingDote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching by hand keeps the return value as the item
    // root that bind casts, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result breaks here and skips the return. For example, if the first six views are
    // found but secondaryTextTv is not, id is R.id.secondaryTextTv at the throw.
    missingId: {
      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.chevronIconView;
      AppCompatImageView chevronIconView = ViewBindings.findChildViewById(rootView, id);
      if (chevronIconView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.primaryTextTv;
      TextView primaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextTv == null) {
        break missingId;
      }

      id = R.id.primaryTextTvShimmer;
      // findChildViewById takes its result type from the assignment. A view of another class under
      // this id would therefore fail with ClassCastException rather than return null.
      ShimmerFrameLayout primaryTextTvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextTvShimmer == null) {
        break missingId;
      }

      id = R.id.secondaryTextTv;
      TextView secondaryTextTv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextTv == null) {
        break missingId;
      }

      id = R.id.secondaryTextTvShimmer;
      ShimmerFrameLayout secondaryTextTvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextTvShimmer == null) {
        break missingId;
      }

      id = R.id.unlimSharingDote;
      View unlimSharingDote = ViewBindings.findChildViewById(rootView, id);
      if (unlimSharingDote == null) {
        break missingId;
      }

      return new ViewServiceItemBinding((RelativeLayout) rootView, badgeView, chevronIconView,
          iconIv, lineView, primaryTextTv, primaryTextTvShimmer, secondaryTextTv,
          secondaryTextTvShimmer, unlimSharingDote);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
