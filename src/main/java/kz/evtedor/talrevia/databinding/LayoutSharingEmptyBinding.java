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

/**
 * Gives typed access to the layout_sharing_empty layout: a RelativeLayout root, an
 * AppCompatImageView and two TextViews. inflate creates the tree and passes it to bind, which
 * searches for the icon, the text and then the refresh view in that order, constructing the holder
 * only when all three are found. The first failed search ends binding with a NullPointerException
 * naming that ID. The root is stored twice, as rootView and as rlEmptyRoot, so both refer to one
 * RelativeLayout.
 */
public final class LayoutSharingEmptyBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView emptyListIcon;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final TextView refreshButton;

    @NonNull
    public final RelativeLayout rlEmptyRoot;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutSharingEmptyBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView emptyListIcon, @NonNull TextView emptyTextView, @NonNull TextView refreshButton, @NonNull RelativeLayout rlEmptyRoot) {
        this.rootView = rootView;
        this.emptyListIcon = emptyListIcon;
        this.emptyTextView = emptyTextView;
        this.refreshButton = refreshButton;
        this.rlEmptyRoot = rlEmptyRoot;
    }

    @NonNull
    public static LayoutSharingEmptyBinding bind(@NonNull View view) {
        // Each successful search advances missingId, so with the icon and text present but no
        // refreshButton the message names refreshButton.
        int missingId = R.id.emptyListIcon;
        AppCompatImageView emptyListIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.emptyListIcon);
        if (emptyListIcon != null) {
            missingId = R.id.emptyTextView;
            TextView emptyTextView = (TextView) ViewBindings.findChildViewById(view, R.id.emptyTextView);
            if (emptyTextView != null) {
                missingId = R.id.refreshButton;
                TextView refreshButton = (TextView) ViewBindings.findChildViewById(view, R.id.refreshButton);
                if (refreshButton != null) {
                    // The cast requires a RelativeLayout root; it runs only after all three
                    // children are found.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    // relativeLayout is passed for both the root and rlEmptyRoot, so those two
                    // fields always hold the same view.
                    return new LayoutSharingEmptyBinding(relativeLayout, emptyListIcon, emptyTextView, refreshButton, relativeLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutSharingEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSharingEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only provides layout params here; attaching is done by addView below, which
        // throws on a null parent when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_sharing_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
