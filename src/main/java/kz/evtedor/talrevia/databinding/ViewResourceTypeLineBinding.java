/*
 * Wraps the view_resource_type_line layout, whose root is itself a TariffInfoItemView, so binding
 * needs no child lookups. The inflate methods create the root and hand it to bind, which also
 * serves as the entry point for a view that is already inflated.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.TariffInfoItemView;

public final class ViewResourceTypeLineBinding implements ViewBinding {
  @NonNull
  private final TariffInfoItemView rootView;

  @NonNull
  public final TariffInfoItemView tariffInfoItemView;

  private ViewResourceTypeLineBinding(@NonNull TariffInfoItemView rootView,
      @NonNull TariffInfoItemView tariffInfoItemView) {
    this.rootView = rootView;
    this.tariffInfoItemView = tariffInfoItemView;
  }

  @Override
  @NonNull
  public TariffInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResourceTypeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResourceTypeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater builds layout params suited to it. Attaching is done
    // by hand so that the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_resource_type_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResourceTypeLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TariffInfoItemView tariffInfoItemView = (TariffInfoItemView) rootView;

    // Root and tariffInfoItemView end up as the same object.
    return new ViewResourceTypeLineBinding((TariffInfoItemView) rootView, tariffInfoItemView);
  }
}
