/*
 * Binds the country-not-selected layout, an image with a title and a text, into a parent that
 * already exists. There is no detached inflate here: the layout is always inflated into parent,
 * and parent itself becomes the binding root. bind then looks up the three views beneath it.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;

public final class LayoutCountryNotSelectedBinding implements ViewBinding {
    /**
     * Typed as plain View because bind does no cast; getRoot returns the parent that was passed to
     * inflate, not a view taken from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView countryNotSelectedImage;

    @NonNull
    public final TextView countryNotSelectedText;

    @NonNull
    public final TextView countryNotSelectedTitle;

    private LayoutCountryNotSelectedBinding(@NonNull View rootView,
            @NonNull ImageView countryNotSelectedImage, @NonNull TextView countryNotSelectedText,
            @NonNull TextView countryNotSelectedTitle) {
        this.rootView = rootView;
        this.countryNotSelectedImage = countryNotSelectedImage;
        this.countryNotSelectedText = countryNotSelectedText;
        this.countryNotSelectedTitle = countryNotSelectedTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCountryNotSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null root attaches the new views to parent; the return value is
        // ignored and parent is bound instead.
        inflater.inflate(R.layout.layout_country_not_selected, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCountryNotSelectedBinding bind(@NonNull View rootView) {
        int id;
        // Looks up the image, then the text, then the title; the first one that is missing ends
        // the block, and its name goes into the exception.
        missingId: {
            id = R.id.country_not_selected_image;
            ImageView countryNotSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (countryNotSelectedImage == null) {
                break missingId;
            }

            id = R.id.country_not_selected_text;
            TextView countryNotSelectedText = ViewBindings.findChildViewById(rootView, id);
            if (countryNotSelectedText == null) {
                break missingId;
            }

            id = R.id.country_not_selected_title;
            TextView countryNotSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (countryNotSelectedTitle == null) {
                break missingId;
            }

            return new LayoutCountryNotSelectedBinding(rootView, countryNotSelectedImage,
                    countryNotSelectedText, countryNotSelectedTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
