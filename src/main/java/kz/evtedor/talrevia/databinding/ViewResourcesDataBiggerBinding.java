/*
 * Holds typed references to the ten named child views of the view_resources_data_bigger layout,
 * whose root is a RelativeLayout. The inflate methods build that root and pass it to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when every lookup
 * succeeds. If a child is missing, bind stops at the first one and throws with that id's resource
 * name, so no field is null once an instance exists. A root that is not a RelativeLayout fails on
 * the final cast.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.SpeedometerProgressBar;

public final class ViewResourcesDataBiggerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dailyPackIv;

  @NonNull
  public final TextView dailyPackTv;

  @NonNull
  public final ImageView dayNightIv;

  @NonNull
  public final TextView leftOversTv;

  @NonNull
  public final TextView leftOversValueTv;

  @NonNull
  public final LinearLayout leftOversView;

  @NonNull
  public final SpeedometerProgressBar speedometerOuter;

  @NonNull
  public final TextView titleBiggerTv;

  @NonNull
  public final TextView totalValueBiggerTv;

  @NonNull
  public final TextView unlimitTv;

  private ViewResourcesDataBiggerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dailyPackIv, @NonNull TextView dailyPackTv, @NonNull ImageView dayNightIv,
      @NonNull TextView leftOversTv, @NonNull TextView leftOversValueTv,
      @NonNull LinearLayout leftOversView, @NonNull SpeedometerProgressBar speedometerOuter,
      @NonNull TextView titleBiggerTv, @NonNull TextView totalValueBiggerTv,
      @NonNull TextView unlimitTv) {
    this.rootView = rootView;
    this.dailyPackIv = dailyPackIv;
    this.dailyPackTv = dailyPackTv;
    this.dayNightIv = dayNightIv;
    this.leftOversTv = leftOversTv;
    this.leftOversValueTv = leftOversValueTv;
    this.leftOversView = leftOversView;
    this.speedometerOuter = speedometerOuter;
    this.titleBiggerTv = titleBiggerTv;
    this.totalValueBiggerTv = totalValueBiggerTv;
    this.unlimitTv = unlimitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResourcesDataBiggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResourcesDataBiggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching it by hand afterwards
    // keeps the returned view as the layout root that bind expects. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_resources_data_bigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResourcesDataBiggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below. For example, if dailyPackIv is found but dailyPackTv is not, id is
    // R.id.dailyPackTv when the block exits.
    missingId: {
      id = R.id.dailyPackIv;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      ImageView dailyPackIv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPackIv == null) {
        break missingId;
      }

      id = R.id.dailyPackTv;
      TextView dailyPackTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyPackTv == null) {
        break missingId;
      }

      id = R.id.dayNightIv;
      ImageView dayNightIv = ViewBindings.findChildViewById(rootView, id);
      if (dayNightIv == null) {
        break missingId;
      }

      id = R.id.leftOversTv;
      TextView leftOversTv = ViewBindings.findChildViewById(rootView, id);
      if (leftOversTv == null) {
        break missingId;
      }

      id = R.id.leftOversValueTv;
      TextView leftOversValueTv = ViewBindings.findChildViewById(rootView, id);
      if (leftOversValueTv == null) {
        break missingId;
      }

      id = R.id.leftOversView;
      LinearLayout leftOversView = ViewBindings.findChildViewById(rootView, id);
      if (leftOversView == null) {
        break missingId;
      }

      id = R.id.speedometerOuter;
      SpeedometerProgressBar speedometerOuter = ViewBindings.findChildViewById(rootView, id);
      if (speedometerOuter == null) {
        break missingId;
      }

      id = R.id.titleBiggerTv;
      TextView titleBiggerTv = ViewBindings.findChildViewById(rootView, id);
      if (titleBiggerTv == null) {
        break missingId;
      }

      id = R.id.totalValueBiggerTv;
      TextView totalValueBiggerTv = ViewBindings.findChildViewById(rootView, id);
      if (totalValueBiggerTv == null) {
        break missingId;
      }

      id = R.id.unlimitTv;
      TextView unlimitTv = ViewBindings.findChildViewById(rootView, id);
      if (unlimitTv == null) {
        break missingId;
      }

      return new ViewResourcesDataBiggerBinding((RelativeLayout) rootView, dailyPackIv, dailyPackTv,
          dayNightIv, leftOversTv, leftOversValueTv, leftOversView, speedometerOuter,
          titleBiggerTv, totalValueBiggerTv, unlimitTv);
    }
    // Converts the numeric id to its full resource name so the message identifies the missing
    // view. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
