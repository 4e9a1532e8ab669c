/*
 * Exposes the item_search layout's root LinearLayout and its two TextViews as fields. The
 * single-argument inflate creates an unattached view, the three-argument form can add it to a
 * parent, and both end in bind, which searches for the description view and then the title view.
 * Binding succeeds only when both exist; otherwise it throws a NullPointerException naming the
 * missing ID.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemSearchBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView serviceDescTv;

    @NonNull
    public final TextView serviceTitleTv;

    private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceDescTv, @NonNull TextView serviceTitleTv) {
        this.rootView = rootView;
        this.serviceDescTv = serviceDescTv;
        this.serviceTitleTv = serviceTitleTv;
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        // Starts at serviceDescTv and moves to serviceTitleTv once the first view is found, so the
        // error names whichever search actually failed.
        int missingId = R.id.serviceDescTv;
        TextView serviceDescTv = (TextView) ViewBindings.findChildViewById(view, R.id.serviceDescTv);
        if (serviceDescTv != null) {
            missingId = R.id.serviceTitleTv;
            TextView serviceTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.serviceTitleTv);
            if (serviceTitleTv != null) {
                // Casting here requires the layout's root to be a LinearLayout; a different root
                // type throws ClassCastException.
                return new ItemSearchBinding((LinearLayout) view, serviceDescTv, serviceTitleTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the view is attached by the explicit
        // addView so bind always receives the inflated root itself rather than the parent.
        View view = layoutInflater.inflate(R.layout.item_search, viewGroup, false);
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
