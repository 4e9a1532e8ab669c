/*
 * Wraps the view_my_devices_shimmer layout, whose root is a ScrollView and whose children are not
 * looked up, so the holder carries only the root. Both inflate overloads inflate the layout and
 * pass it to bind, which checks for null and casts.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.evtedor.talrevia.R;

public final class ViewMyDevicesShimmerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private ViewMyDevicesShimmerBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyDevicesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyDevicesShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ScrollView itself; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_my_devices_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyDevicesShimmerBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path. A null root is the one case checked,
        // and it throws NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a ScrollView throws ClassCastException here.
        return new ViewMyDevicesShimmerBinding((ScrollView) rootView);
    }
}
