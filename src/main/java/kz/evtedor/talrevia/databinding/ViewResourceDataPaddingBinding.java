/*
 * Wraps the view_resource_data_padding layout, whose root is a FrameLayout with no children bound.
 * bind casts the root and stores it in two fields: the private rootView_ behind getRoot and the
 * public rootView. The trailing underscore separates the two, since both names come from the same
 * view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class ViewResourceDataPaddingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView_;

    /**
     * Public handle on the same FrameLayout that getRoot returns; it is not a child.
     */
    @NonNull
    public final FrameLayout rootView;

    private ViewResourceDataPaddingBinding(@NonNull FrameLayout rootView_,
            @NonNull FrameLayout rootView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns rootView_, the private field; the public rootView field holds the same object.
        return rootView_;
    }

    @NonNull
    public static ViewResourceDataPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewResourceDataPaddingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_resource_data_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewResourceDataPaddingBinding bind(@NonNull View rootView) {
        // Explicit check, because no child lookup would otherwise reject a null root before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout rootView_ = (FrameLayout) rootView;

        // The root is cast twice to FrameLayout and passed as both arguments, so rootView_ and
        // rootView end up equal. A root of another type throws ClassCastException at the first
        // cast above.
        return new ViewResourceDataPaddingBinding((FrameLayout) rootView, rootView_);
    }
}
