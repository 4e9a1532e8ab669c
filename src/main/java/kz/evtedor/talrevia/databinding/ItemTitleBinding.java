package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Holds the item_title layout's FrameLayout root and its tvType TextView. inflate builds the view
 * and calls bind, which looks up tvType by ID and returns the holder only if it exists, otherwise
 * throwing a NullPointerException that names the ID.
 */
public final class ItemTitleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvType;

    private ItemTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View view) {
        // Returns null when no child carries tvType, which routes to the exception below rather
        // than a field holding null.
        TextView tvType = (TextView) ViewBindings.findChildViewById(view, R.id.tvType);
        if (tvType != null) {
            // A root that is not a FrameLayout throws ClassCastException at this cast.
            return new ItemTitleBinding((FrameLayout) view, tvType);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvType)));
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to the parent only through addView below, and only when asked; that
        // path needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.item_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
