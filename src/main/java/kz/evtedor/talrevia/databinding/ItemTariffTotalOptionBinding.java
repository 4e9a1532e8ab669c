package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.MyTariffDataItemView;

/**
 * Binds the item_tariff_total_option layout, whose LinearLayout root holds one
 * MyTariffDataItemView found by the tariffData ID. inflate creates the tree and hands it to bind,
 * which either returns the holder or throws a NullPointerException naming tariffData when that
 * child is absent.
 */
public final class ItemTariffTotalOptionBinding implements ViewBinding {

    @NonNull
    public final MyTariffDataItemView tariffData;

    @NonNull
    private final LinearLayout rootView;

    private ItemTariffTotalOptionBinding(@NonNull LinearLayout rootView, @NonNull MyTariffDataItemView tariffData) {
        this.rootView = rootView;
        this.tariffData = tariffData;
    }

    @NonNull
    public static ItemTariffTotalOptionBinding bind(@NonNull View view) {
        // The found view is cast to MyTariffDataItemView, so a child with this ID of another type
        // throws ClassCastException instead of reaching the null check.
        MyTariffDataItemView tariffData = (MyTariffDataItemView) ViewBindings.findChildViewById(view, R.id.tariffData);
        if (tariffData != null) {
            // The root cast requires a LinearLayout at the top of the layout.
            return new ItemTariffTotalOptionBinding((LinearLayout) view, tariffData);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tariffData)));
    }

    @NonNull
    public static ItemTariffTotalOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTariffTotalOptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView below is called
        // on it; with the one-argument overload the view is never attached.
        View view = layoutInflater.inflate(R.layout.item_tariff_total_option, viewGroup, false);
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
