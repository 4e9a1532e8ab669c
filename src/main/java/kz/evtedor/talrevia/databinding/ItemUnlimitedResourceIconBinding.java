package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.evtedor.talrevia.R;

/**
 * Wraps the item_unlimited_resource_icon layout, whose root is itself the only view of interest,
 * an ImageView. bind performs no child lookup: it checks the view for null, casts it, and stores
 * the same object as both root and icon, so the two fields always refer to one view.
 */
public final class ItemUnlimitedResourceIconBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView unlimitedResourceIcon;

    private ItemUnlimitedResourceIconBinding(@NonNull ImageView rootView, @NonNull ImageView unlimitedResourceIcon) {
        this.rootView = rootView;
        this.unlimitedResourceIcon = unlimitedResourceIcon;
    }

    @NonNull
    public static ItemUnlimitedResourceIconBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView before the cast.
        Objects.requireNonNull(view, "rootView");
        // The cast requires the inflated root to be an ImageView; any other type throws
        // ClassCastException.
        ImageView imageView = (ImageView) view;
        return new ItemUnlimitedResourceIconBinding(imageView, imageView);
    }

    @NonNull
    public static ItemUnlimitedResourceIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUnlimitedResourceIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment happens only via addView below, which needs a non-null parent when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_unlimited_resource_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }
}
