/*
 * Holds typed references into mfs_qr_code: a RelativeLayout root with three TextViews and two
 * ImageViews. The inflate overloads create the view and delegate to bind. bind looks up the five
 * children in a fixed order and builds the binding only when all of them are present. Otherwise it
 * throws a NullPointerException naming the first id that is absent.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.mfs.finance.impl.R;

public final class MfsQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView detailInfoTv;

  @NonNull
  public final ImageView frameImageView;

  @NonNull
  public final TextView qrCodeTitle;

  @NonNull
  public final ImageView successIv;

  private MfsQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView descriptionTv,
      @NonNull TextView detailInfoTv, @NonNull ImageView frameImageView,
      @NonNull TextView qrCodeTitle, @NonNull ImageView successIv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.detailInfoTv = detailInfoTv;
    this.frameImageView = frameImageView;
    this.qrCodeTitle = qrCodeTitle;
    this.successIv = successIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfsQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MfsQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.mfs_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MfsQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: descriptionTv, detailInfoTv,
      // frameImageView, qr_code_title, then successIv. If both descriptionTv and successIv are
      // absent, only descriptionTv is named.
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.detailInfoTv;
      TextView detailInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoTv == null) {
        break missingId;
      }

      id = R.id.frameImageView;
      ImageView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      TextView qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }

      id = R.id.successIv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new MfsQrCodeBinding((RelativeLayout) rootView, descriptionTv, detailInfoTv,
          frameImageView, qrCodeTitle, successIv);
    }
    // id holds the id of the failed lookup, because each check sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
