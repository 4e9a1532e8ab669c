/*
 * Wraps the view_options_tariff_item layout, whose root is itself a ServiceItemView. bind does no
 * child lookups; it casts the root and stores it twice, once as the private root and once as the
 * public tariffOptions field.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.ServiceItemView;

public final class ViewOptionsTariffItemBinding implements ViewBinding {
    @NonNull
    private final ServiceItemView rootView;

    /**
     * Refers to the same object that getRoot returns, so changing one changes the other.
     */
    @NonNull
    public final ServiceItemView tariffOptions;

    private ViewOptionsTariffItemBinding(@NonNull ServiceItemView rootView,
            @NonNull ServiceItemView tariffOptions) {
        this.rootView = rootView;
        this.tariffOptions = tariffOptions;
    }

    @Override
    @NonNull
    public ServiceItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOptionsTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionsTariffItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_options_tariff_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionsTariffItemBinding bind(@NonNull View rootView) {
        // Checked explicitly because, with no child lookups, nothing else would reject a null root
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ServiceItemView, or this cast throws ClassCastException.
        ServiceItemView tariffOptions = (ServiceItemView) rootView;

        return new ViewOptionsTariffItemBinding((ServiceItemView) rootView, tariffOptions);
    }
}
