package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Binds the layout_empty_detailing layout, holding its RelativeLayout root and the noDataTv
 * TextView. inflate builds the views and delegates to bind, which requires noDataTv to be present
 * and otherwise throws a NullPointerException containing that ID's resource name.
 */
public final class LayoutEmptyDetailingBinding implements ViewBinding {

    @NonNull
    public final TextView noDataTv;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutEmptyDetailingBinding(@NonNull RelativeLayout rootView, @NonNull TextView noDataTv) {
        this.rootView = rootView;
        this.noDataTv = noDataTv;
    }

    @NonNull
    public static LayoutEmptyDetailingBinding bind(@NonNull View view) {
        // A null result means the layout has no child with this ID, and bind then throws instead
        // of returning.
        TextView noDataTv = (TextView) ViewBindings.findChildViewById(view, R.id.noDataTv);
        if (noDataTv != null) {
            // The cast requires a RelativeLayout root; another root type throws
            // ClassCastException.
            return new LayoutEmptyDetailingBinding((RelativeLayout) view, noDataTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.noDataTv)));
    }

    @NonNull
    public static LayoutEmptyDetailingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyDetailingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflated root is attached only by addView below, and only when attachToParent is
        // true; that path needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.layout_empty_detailing, viewGroup, false);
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
