/*
 * Gives typed access to the view_my_tariff_data_item layout: a RelativeLayout root with two text
 * views. inflate builds the tree and passes it to bind, which requires both children before the
 * private constructor stores them.
 */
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

public final class ViewMyTariffDataItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dataTv;

    @NonNull
    public final TextView dataValueTv;

    /**
     * Only bind calls this, so both text views are known to be non-null.
     */
    private ViewMyTariffDataItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dataTv,
            @NonNull TextView dataValueTv) {
        this.rootView = rootView;
        this.dataTv = dataTv;
        this.dataValueTv = dataValueTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyTariffDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyTariffDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params, because attachToParent is applied separately by
        // addView. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.view_my_tariff_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyTariffDataItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // dataTv is checked first. If both children are missing, the message names dataTv and
        // dataValueTv is never searched.
        missingId: {
            id = R.id.dataTv;
            TextView dataTv = ViewBindings.findChildViewById(rootView, id);
            if (dataTv == null) {
                break missingId;
            }

            id = R.id.dataValueTv;
            TextView dataValueTv = ViewBindings.findChildViewById(rootView, id);
            if (dataValueTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new ViewMyTariffDataItemBinding((RelativeLayout) rootView, dataTv, dataValueTv);
        }
        // Runs only when a break left the block, so id holds the ID of the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
