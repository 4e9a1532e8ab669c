/*
 * Wraps the roaming form layout in typed view fields. inflate builds the view tree from
 * R.layout.fragment_roaming_form and passes it to bind, which finds fifteen views beneath the root
 * by id and hands them, with the root, to the private constructor. bind either returns a binding
 * with every field filled or throws, so a caller never holds a binding with a null field. The
 * object keeps no state beyond these view references, and getRoot returns the ConstraintLayout
 * root.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;
import kz.zalvafen.roaming.impl.presentation.screen.form.RoamingFastAccessBlock;
import kz.zalvafen.roaming.impl.presentation.screen.form.SelectCountryTextInputLayout;

public final class FragmentRoamingFormBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
     * the root to that type before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView errorScreen;

    @NonNull
    public final AppCompatImageView fragmentRoamingFormImageView;

    @NonNull
    public final RelativeLayout fragmentRoamingFormRelativeLayout;

    @NonNull
    public final SwipeRefreshLayout fragmentRoamingFormSwipeRefreshLayout;

    @NonNull
    public final Toolbar fragmentRoamingFormToolbar;

    @NonNull
    public final SelectCountryTextInputLayout roamingCountrySelector;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so this field
     * and roamingNotSelectedGroup each switch a whole set of views at once.
     */
    @NonNull
    public final Group roamingDetailsGroup;

    @NonNull
    public final RoamingFastAccessBlock roamingFastAccess;

    @NonNull
    public final ProgressBar roamingLoader;

    @NonNull
    public final Group roamingNotSelectedGroup;

    @NonNull
    public final RecyclerView roamingPacks;

    @NonNull
    public final AppCompatTextView roamingPacksAvailableCountries;

    @NonNull
    public final TextView roamingPacksTitle;

    @NonNull
    public final RecyclerView roamingResources;

    @NonNull
    public final TextView roamingResourcesTitle;

    /**
     * Private, so instances come only from bind; it stores the references without checks because
     * bind has already rejected every null lookup.
     */
    private FragmentRoamingFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView errorScreen,
            @NonNull AppCompatImageView fragmentRoamingFormImageView,
            @NonNull RelativeLayout fragmentRoamingFormRelativeLayout,
            @NonNull SwipeRefreshLayout fragmentRoamingFormSwipeRefreshLayout,
            @NonNull Toolbar fragmentRoamingFormToolbar,
            @NonNull SelectCountryTextInputLayout roamingCountrySelector,
            @NonNull Group roamingDetailsGroup,
            @NonNull RoamingFastAccessBlock roamingFastAccess,
            @NonNull ProgressBar roamingLoader,
            @NonNull Group roamingNotSelectedGroup,
            @NonNull RecyclerView roamingPacks,
            @NonNull AppCompatTextView roamingPacksAvailableCountries,
            @NonNull TextView roamingPacksTitle,
            @NonNull RecyclerView roamingResources,
            @NonNull TextView roamingResourcesTitle) {
        this.rootView = rootView;
        this.errorScreen = errorScreen;
        this.fragmentRoamingFormImageView = fragmentRoamingFormImageView;
        this.fragmentRoamingFormRelativeLayout = fragmentRoamingFormRelativeLayout;
        this.fragmentRoamingFormSwipeRefreshLayout = fragmentRoamingFormSwipeRefreshLayout;
        this.fragmentRoamingFormToolbar = fragmentRoamingFormToolbar;
        this.roamingCountrySelector = roamingCountrySelector;
        this.roamingDetailsGroup = roamingDetailsGroup;
        this.roamingFastAccess = roamingFastAccess;
        this.roamingLoader = roamingLoader;
        this.roamingNotSelectedGroup = roamingNotSelectedGroup;
        this.roamingPacks = roamingPacks;
        this.roamingPacksAvailableCountries = roamingPacksAvailableCountries;
        this.roamingPacksTitle = roamingPacksTitle;
        this.roamingResources = roamingResources;
        this.roamingResourcesTitle = roamingResourcesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view is neither attached nor given layout params from
     * a parent.
     */
    @NonNull
    public static FragmentRoamingFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoamingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated layout root rather than the
        // parent, and bind always receives the layout root; a non-null parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.fragment_roaming_form, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
                return bind(root);
    }

    @NonNull
    public static FragmentRoamingFormBinding bind(@NonNull View rootView) {
                // Holds the id of the lookup in progress, so that after a break it names exactly
                // the view that was not found.
                int id;
        // Each failed lookup breaks out of this block to the throw below; the return inside is
        // reached only when all fifteen views are found. For example, if roaming_loader is absent
        // but the eight views before it exist, the break leaves id equal to R.id.roaming_loader
        // and the error names that view.
        missingId: {
            id = R.id.error_screen;
            // findChildViewById searches the views below rootView, so the root's own id is never
            // matched here.
            ComposeView errorScreen = ViewBindings.findChildViewById(rootView, id);
            if (errorScreen == null) {
                break missingId;
            }

            id = R.id.fragment_roaming_form_image_view;
            AppCompatImageView fragmentRoamingFormImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRoamingFormImageView == null) {
                break missingId;
            }

            id = R.id.fragment_roaming_form_relative_layout;
            RelativeLayout fragmentRoamingFormRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRoamingFormRelativeLayout == null) {
                break missingId;
            }

            id = R.id.fragment_roaming_form_swipeRefreshLayout;
            SwipeRefreshLayout fragmentRoamingFormSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRoamingFormSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.fragment_roaming_form_toolbar;
            Toolbar fragmentRoamingFormToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRoamingFormToolbar == null) {
                break missingId;
            }

            id = R.id.roaming_country_selector;
            SelectCountryTextInputLayout roamingCountrySelector = ViewBindings.findChildViewById(rootView, id);
            if (roamingCountrySelector == null) {
                break missingId;
            }

            id = R.id.roaming_details_group;
            Group roamingDetailsGroup = ViewBindings.findChildViewById(rootView, id);
            if (roamingDetailsGroup == null) {
                break missingId;
            }

            id = R.id.roaming_fast_access;
            RoamingFastAccessBlock roamingFastAccess = ViewBindings.findChildViewById(rootView, id);
            if (roamingFastAccess == null) {
                break missingId;
            }

            id = R.id.roaming_loader;
            ProgressBar roamingLoader = ViewBindings.findChildViewById(rootView, id);
            if (roamingLoader == null) {
                break missingId;
            }

            id = R.id.roaming_not_selected_group;
            Group roamingNotSelectedGroup = ViewBindings.findChildViewById(rootView, id);
            if (roamingNotSelectedGroup == null) {
                break missingId;
            }

            // Both RecyclerViews are only located here; no adapter or layout manager is attached
            // by this class.
            id = R.id.roaming_packs;
            RecyclerView roamingPacks = ViewBindings.findChildViewById(rootView, id);
            if (roamingPacks == null) {
                break missingId;
            }

            id = R.id.roaming_packs_available_countries;
            AppCompatTextView roamingPacksAvailableCountries = ViewBindings.findChildViewById(rootView, id);
            if (roamingPacksAvailableCountries == null) {
                break missingId;
            }

            id = R.id.roaming_packs_title;
            TextView roamingPacksTitle = ViewBindings.findChildViewById(rootView, id);
            if (roamingPacksTitle == null) {
                break missingId;
            }

            id = R.id.roaming_resources;
            RecyclerView roamingResources = ViewBindings.findChildViewById(rootView, id);
            if (roamingResources == null) {
                break missingId;
            }

            id = R.id.roaming_resources_title;
            TextView roamingResourcesTitle = ViewBindings.findChildViewById(rootView, id);
            if (roamingResourcesTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new FragmentRoamingFormBinding((ConstraintLayout) rootView, errorScreen,
                    fragmentRoamingFormImageView, fragmentRoamingFormRelativeLayout,
                    fragmentRoamingFormSwipeRefreshLayout, fragmentRoamingFormToolbar,
                    roamingCountrySelector, roamingDetailsGroup, roamingFastAccess, roamingLoader,
                    roamingNotSelectedGroup, roamingPacks, roamingPacksAvailableCountries,
                    roamingPacksTitle, roamingResources, roamingResourcesTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
