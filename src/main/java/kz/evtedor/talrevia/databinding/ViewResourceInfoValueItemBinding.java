/*
 * Wraps the view_resource_info_value_item layout, whose root is itself a MyTariffDataItemView.
 * bind does no child lookups; it casts the root and stores it as both the private root and the
 * public tariffDataV.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.MyTariffDataItemView;

public final class ViewResourceInfoValueItemBinding implements ViewBinding {
    @NonNull
    private final MyTariffDataItemView rootView;

    /**
     * Refers to the same view getRoot returns, so either handle reaches the same object.
     */
    @NonNull
    public final MyTariffDataItemView tariffDataV;

    private ViewResourceInfoValueItemBinding(@NonNull MyTariffDataItemView rootView,
            @NonNull MyTariffDataItemView tariffDataV) {
        this.rootView = rootView;
        this.tariffDataV = tariffDataV;
    }

    @Override
    @NonNull
    public MyTariffDataItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewResourceInfoValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewResourceInfoValueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_resource_info_value_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewResourceInfoValueItemBinding bind(@NonNull View rootView) {
        // Needed here because, with no lookups, a null root would otherwise reach the cast
        // unchecked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException at this cast.
        MyTariffDataItemView tariffDataV = (MyTariffDataItemView) rootView;

        return new ViewResourceInfoValueItemBinding((MyTariffDataItemView) rootView, tariffDataV);
    }
}
