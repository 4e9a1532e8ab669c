package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

/**
 * Holds the layout_shimmer_detailing_email layout's RelativeLayout root and one ShimmerFrameLayout
 * from the Facebook Shimmer library, found by the resetTariffShimmerView ID. inflate creates the
 * tree and hands it to bind, which returns the holder when that child exists and otherwise throws
 * a NullPointerException naming the ID. Callers keep the field instead of searching the tree
 * again.
 */
public final class LayoutShimmerDetailingEmailBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout resetTariffShimmerView;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutShimmerDetailingEmailBinding(@NonNull RelativeLayout rootView, @NonNull ShimmerFrameLayout resetTariffShimmerView) {
        this.rootView = rootView;
        this.resetTariffShimmerView = resetTariffShimmerView;
    }

    @NonNull
    public static LayoutShimmerDetailingEmailBinding bind(@NonNull View view) {
        // The found child is cast to ShimmerFrameLayout, so a view of another type under this ID
        // throws ClassCastException before the null check.
        ShimmerFrameLayout resetTariffShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.resetTariffShimmerView);
        if (resetTariffShimmerView != null) {
            // The root cast requires a RelativeLayout; a different root type throws
            // ClassCastException.
            return new LayoutShimmerDetailingEmailBinding((RelativeLayout) view, resetTariffShimmerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.resetTariffShimmerView)));
    }

    @NonNull
    public static LayoutShimmerDetailingEmailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutShimmerDetailingEmailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens through addView below
        // and needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.layout_shimmer_detailing_email, viewGroup, false);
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
