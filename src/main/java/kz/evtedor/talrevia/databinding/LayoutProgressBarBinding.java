package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.evtedor.talrevia.R;

/**
 * Wraps the layout_progress_bar layout, whose FrameLayout root is the only view exposed. bind does
 * no child lookup: it checks for null, casts the view, and stores that one object as both rootView
 * and progressBarLay, so both fields and getRoot return the same view.
 */
public final class LayoutProgressBarBinding implements ViewBinding {

    @NonNull
    public final FrameLayout progressBarLay;

    @NonNull
    private final FrameLayout rootView;

    private LayoutProgressBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressBarLay) {
        this.rootView = rootView;
        this.progressBarLay = progressBarLay;
    }

    @NonNull
    public static LayoutProgressBarBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout's root to be a FrameLayout; any other type throws
        // ClassCastException.
        FrameLayout frameLayout = (FrameLayout) view;
        return new LayoutProgressBarBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching happens only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.layout_progress_bar, viewGroup, false);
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
