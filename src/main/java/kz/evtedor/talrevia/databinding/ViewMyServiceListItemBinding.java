/*
 * Gives typed access to the root and three children of the view_my_service_list_item layout.
 * inflate builds the tree and hands it to bind, which checks that each child exists before the
 * private constructor stores the references. bind also works on a tree inflated elsewhere.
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

import kz.evtedor.talrevia.R;

public final class ViewMyServiceListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView chevron3IconView;

    @NonNull
    public final AppCompatImageView serviceIconView;

    @NonNull
    public final TextView serviceTitleTextView;

    /**
     * Private, so every instance has passed the null checks in bind and holds non-null references.
     */
    private ViewMyServiceListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView chevron3IconView, @NonNull AppCompatImageView serviceIconView,
            @NonNull TextView serviceTitleTextView) {
        this.rootView = rootView;
        this.chevron3IconView = chevron3IconView;
        this.serviceIconView = serviceIconView;
        this.serviceTitleTextView = serviceTitleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyServiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyServiceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout params. When asked, addView
        // below does the attaching, so the root is what gets bound. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_my_service_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyServiceListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // Lookups run in a fixed order. Example: if chevron3IconView exists but serviceIconView
        // does not, the break leaves id as R.id.serviceIconView, and serviceTitleTextView is never
        // searched.
        missingId: {
            id = R.id.chevron3IconView;
            AppCompatImageView chevron3IconView = ViewBindings.findChildViewById(rootView, id);
            if (chevron3IconView == null) {
                break missingId;
            }

            id = R.id.serviceIconView;
            AppCompatImageView serviceIconView = ViewBindings.findChildViewById(rootView, id);
            if (serviceIconView == null) {
                break missingId;
            }

            id = R.id.serviceTitleTextView;
            TextView serviceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (serviceTitleTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other type throws
            // ClassCastException here.
            return new ViewMyServiceListItemBinding((RelativeLayout) rootView,
                    chevron3IconView, serviceIconView, serviceTitleTextView);
        }
        // Turns the integer ID into its resource name, in the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
