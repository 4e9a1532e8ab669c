/*
 * Binds the my_tariff_page_resource_call_block layout: a nested LinearLayout, two TextViews, a
 * ProgressBar and a RecyclerView, all below a LinearLayout root. inflate produces the tree and
 * hands it to bind, which resolves the five ids in order and throws on the first absent one. The
 * nested LinearLayout is found below the root, so it and getRoot() are two different views of the
 * same type. Changing the nested block does not change the root.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.my_tariff_page_resource_call_block.
 */
public final class MyTariffPageResourceCallBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same type as the root but a separate view; keep the two apart when changing visibility or
   * padding.
   */
  @NonNull
  public final LinearLayout myTariffPageCardResourceCallBlock;

  @NonNull
  public final TextView myTariffPageCardResourceCallTitle;

  @NonNull
  public final TextView myTariffPageCardResourceCallRemainingAndTotal;

  @NonNull
  public final ProgressBar myTariffPageCardResourceCallProgressLine;

  /**
   * Nothing here sets an adapter or layout manager on it; whatever the layout XML sets is all it
   * has when bound.
   */
  @NonNull
  public final RecyclerView myTariffPageCardResourceCallOutResourcesRv;

  private MyTariffPageResourceCallBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myTariffPageCardResourceCallBlock, @NonNull TextView myTariffPageCardResourceCallTitle, @NonNull TextView myTariffPageCardResourceCallRemainingAndTotal, @NonNull ProgressBar myTariffPageCardResourceCallProgressLine, @NonNull RecyclerView myTariffPageCardResourceCallOutResourcesRv) {
    this.rootView = rootView;
    this.myTariffPageCardResourceCallBlock = myTariffPageCardResourceCallBlock;
    this.myTariffPageCardResourceCallTitle = myTariffPageCardResourceCallTitle;
    this.myTariffPageCardResourceCallRemainingAndTotal = myTariffPageCardResourceCallRemainingAndTotal;
    this.myTariffPageCardResourceCallProgressLine = myTariffPageCardResourceCallProgressLine;
    this.myTariffPageCardResourceCallOutResourcesRv = myTariffPageCardResourceCallOutResourcesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffPageResourceCallBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffPageResourceCallBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, which is what
    // bind must receive; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.my_tariff_page_resource_call_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffPageResourceCallBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested block is checked first, so a missing block id is reported even when the title
      // and the other views are missing too.
      id = R.id.myTariffPageCardResourceCallBlock;
      LinearLayout myTariffPageCardResourceCallBlock = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceCallBlock == null) {
        break missingId;
      }

      id = R.id.myTariffPageCardResourceCallTitle;
      TextView myTariffPageCardResourceCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceCallTitle == null) {
        break missingId;
      }

      id = R.id.myTariffPageCardResourceCallRemainingAndTotal;
      TextView myTariffPageCardResourceCallRemainingAndTotal = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceCallRemainingAndTotal == null) {
        break missingId;
      }

      // The ProgressBar comes after both TextViews in the chain, so its absence is reported only
      // once the title and remaining-and-total views exist.
      id = R.id.myTariffPageCardResourceCallProgressLine;
      ProgressBar myTariffPageCardResourceCallProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceCallProgressLine == null) {
        break missingId;
      }

      id = R.id.myTariffPageCardResourceCallOutResourcesRv;
      RecyclerView myTariffPageCardResourceCallOutResourcesRv = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageCardResourceCallOutResourcesRv == null) {
        break missingId;
      }

      return new MyTariffPageResourceCallBlockBinding((LinearLayout) rootView, myTariffPageCardResourceCallBlock, myTariffPageCardResourceCallTitle, myTariffPageCardResourceCallRemainingAndTotal, myTariffPageCardResourceCallProgressLine, myTariffPageCardResourceCallOutResourcesRv);
    }
    // id holds the last id tried, which is the one that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
