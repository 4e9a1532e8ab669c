package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.evtedor.talrevia.R;

/**
 * Wraps the layout_shimmer_daily_packet layout and exposes only its LinearLayout root, with no
 * child fields. bind checks the view for null, casts it and stores it; inflate builds the view,
 * optionally adds it to a parent, and delegates to bind.
 */
public final class LayoutShimmerDailyPacketBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private LayoutShimmerDailyPacketBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutShimmerDailyPacketBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView.
        Objects.requireNonNull(view, "rootView");
        // The cast requires a LinearLayout root; any other type throws ClassCastException.
        return new LayoutShimmerDailyPacketBinding((LinearLayout) view);
    }

    @NonNull
    public static LayoutShimmerDailyPacketBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutShimmerDailyPacketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied through addView below, which needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.layout_shimmer_daily_packet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
