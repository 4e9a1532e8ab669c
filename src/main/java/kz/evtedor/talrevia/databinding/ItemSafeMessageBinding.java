/*
 * Gives typed access to the item_safe_message layout: its root ConstraintLayout, one ImageView and
 * one TextView. inflate creates the views and delegates to bind, which locates the image first and
 * then the text by ID and constructs the holder only if both are found. A missing child stops
 * binding with a NullPointerException whose message carries the resource name of the ID that
 * failed.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemSafeMessageBinding implements ViewBinding {

    @NonNull
    public final ImageView ivSafeMessage;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSpeedometerHeader;

    private ItemSafeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSafeMessage, @NonNull TextView tvSpeedometerHeader) {
        this.rootView = rootView;
        this.ivSafeMessage = ivSafeMessage;
        this.tvSpeedometerHeader = tvSpeedometerHeader;
    }

    @NonNull
    public static ItemSafeMessageBinding bind(@NonNull View view) {
        // Set before each search, so the exception after the nested checks reports ivSafeMessage
        // if the image is absent and tvSpeedometerHeader if only the text is.
        int missingId = R.id.ivSafeMessage;
        ImageView ivSafeMessage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSafeMessage);
        if (ivSafeMessage != null) {
            missingId = R.id.tvSpeedometerHeader;
            TextView tvSpeedometerHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tvSpeedometerHeader);
            if (tvSpeedometerHeader != null) {
                // The root is cast only after both children are found, so a non-ConstraintLayout
                // root throws ClassCastException here rather than before the lookups.
                return new ItemSafeMessageBinding((ConstraintLayout) view, ivSafeMessage, tvSpeedometerHeader);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemSafeMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemSafeMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; a caller asking to attach
        // must pass a non-null parent, or addView throws.
        View view = layoutInflater.inflate(R.layout.item_safe_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
