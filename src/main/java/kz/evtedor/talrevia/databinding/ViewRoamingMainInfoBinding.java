/*
 * Binds the view_roaming_main_info layout: a LinearLayout root holding two TextViews and a
 * RecyclerView. inflate builds the root and passes it to bind. bind resolves the three children by
 * id in order and throws a NullPointerException naming the first one absent, so a constructed
 * binding never holds a null view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewRoamingMainInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roamingCountryNameTv;

  @NonNull
  public final RecyclerView roamingInfoRv;

  @NonNull
  public final TextView roamingStatusTv;

  private ViewRoamingMainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView roamingCountryNameTv, @NonNull RecyclerView roamingInfoRv,
      @NonNull TextView roamingStatusTv) {
    this.rootView = rootView;
    this.roamingCountryNameTv = roamingCountryNameTv;
    this.roamingInfoRv = roamingInfoRv;
    this.roamingStatusTv = roamingStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoamingMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent, so the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoamingMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when requested, so the call returns the layout root. addView
    // below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_roaming_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoamingMainInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the code after this block, and reaching the return means all three
    // views were found. For example, with roamingInfoRv absent the exception names
    // R.id.roamingInfoRv.
    missingId: {
      id = R.id.roamingCountryNameTv;
      TextView roamingCountryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingCountryNameTv == null) {
        break missingId;
      }

      id = R.id.roamingInfoRv;
      RecyclerView roamingInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (roamingInfoRv == null) {
        break missingId;
      }

      id = R.id.roamingStatusTv;
      TextView roamingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingStatusTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewRoamingMainInfoBinding((LinearLayout) rootView, roamingCountryNameTv,
          roamingInfoRv, roamingStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
