/*
 * Inflates or binds a row whose LinearLayout root holds one TariffInfoItemView. Both inflate
 * overloads end in bind, which looks up that widget by id. It returns a binding when the widget is
 * found and otherwise throws a NullPointerException naming its id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.TariffInfoItemView;

/**
 * Unlike a layout whose root is the widget itself, here the widget is a child, so getRoot and
 * tariffInfoItemView are distinct views.
 */
public final class AdapterSharingInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TariffInfoItemView tariffInfoItemView;

  private AdapterSharingInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TariffInfoItemView tariffInfoItemView) {
    this.rootView = rootView;
    this.tariffInfoItemView = tariffInfoItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSharingInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSharingInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_sharing_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSharingInfoLineBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tariffInfoItemView;
      // The lookup is typed by this declaration, so a view with this id of another class would
      // fail with ClassCastException.
      TariffInfoItemView tariffInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoItemView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AdapterSharingInfoLineBinding((LinearLayout) rootView, tariffInfoItemView);
    }
    // id holds the single failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
