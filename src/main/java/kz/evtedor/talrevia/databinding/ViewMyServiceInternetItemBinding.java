/*
 * Gives typed access to the views of the view_my_service_internet_item layout, so callers reach
 * them without looking them up again. Either inflate overload builds the view tree and passes it
 * to bind. bind finds twelve children by ID and passes them, with the root, to the private
 * constructor. bind also accepts a tree inflated elsewhere. The resulting object holds only final
 * references and does no further lookups, so it reflects the tree at the moment it was bound.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

/**
 * Every public field is non-null once an instance exists, because bind throws instead of building
 * an instance with a missing child.
 */
public final class ViewMyServiceInternetItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same object typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout buttonViewGroup;

    @NonNull
    public final TextView connectButtonView;

    @NonNull
    public final TextView connectedButtonView;

    @NonNull
    public final RelativeLayout costLayout;

    @NonNull
    public final TextView costPostTextView;

    @NonNull
    public final ShimmerFrameLayout costShimmerLayout;

    /**
     * Typed as plain View, so this lookup succeeds whatever concrete view class carries that ID in
     * the layout.
     */
    @NonNull
    public final View costShimmerView;

    @NonNull
    public final TextView costTextView;

    @NonNull
    public final LinearLayout costView;

    @NonNull
    public final TextView internetServiceSubtitleTextView;

    @NonNull
    public final TextView internetServiceTitleTextView;

    @NonNull
    public final TextView moreInfoTextView;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check.
     */
    private ViewMyServiceInternetItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout buttonViewGroup, @NonNull TextView connectButtonView,
            @NonNull TextView connectedButtonView, @NonNull RelativeLayout costLayout,
            @NonNull TextView costPostTextView, @NonNull ShimmerFrameLayout costShimmerLayout,
            @NonNull View costShimmerView, @NonNull TextView costTextView,
            @NonNull LinearLayout costView, @NonNull TextView internetServiceSubtitleTextView,
            @NonNull TextView internetServiceTitleTextView, @NonNull TextView moreInfoTextView) {
        this.rootView = rootView;
        this.buttonViewGroup = buttonViewGroup;
        this.connectButtonView = connectButtonView;
        this.connectedButtonView = connectedButtonView;
        this.costLayout = costLayout;
        this.costPostTextView = costPostTextView;
        this.costShimmerLayout = costShimmerLayout;
        this.costShimmerView = costShimmerView;
        this.costTextView = costTextView;
        this.costView = costView;
        this.internetServiceSubtitleTextView = internetServiceSubtitleTextView;
        this.internetServiceTitleTextView = internetServiceTitleTextView;
        this.moreInfoTextView = moreInfoTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyServiceInternetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyServiceInternetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching. The inflater then uses parent only to build the
        // root's layout params, and returns the root rather than the parent. Attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.view_my_service_internet_item, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the root
        // is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ViewMyServiceInternetItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // A break jumps past the return to the throw below, with id still holding the ID that
        // failed. Example: if buttonViewGroup, connectButtonView and connectedButtonView are found
        // but costLayout is not, id is R.id.costLayout at the break, and the message names
        // costLayout.
        missingId: {
            id = R.id.buttonViewGroup;
            RelativeLayout buttonViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttonViewGroup == null) {
                break missingId;
            }

            id = R.id.connectButtonView;
            TextView connectButtonView = ViewBindings.findChildViewById(rootView, id);
            if (connectButtonView == null) {
                break missingId;
            }

            id = R.id.connectedButtonView;
            TextView connectedButtonView = ViewBindings.findChildViewById(rootView, id);
            if (connectedButtonView == null) {
                break missingId;
            }

            id = R.id.costLayout;
            RelativeLayout costLayout = ViewBindings.findChildViewById(rootView, id);
            if (costLayout == null) {
                break missingId;
            }

            id = R.id.costPostTextView;
            TextView costPostTextView = ViewBindings.findChildViewById(rootView, id);
            if (costPostTextView == null) {
                break missingId;
            }

            id = R.id.costShimmerLayout;
            ShimmerFrameLayout costShimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (costShimmerLayout == null) {
                break missingId;
            }

            id = R.id.costShimmerView;
            View costShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (costShimmerView == null) {
                break missingId;
            }

            id = R.id.costTextView;
            TextView costTextView = ViewBindings.findChildViewById(rootView, id);
            if (costTextView == null) {
                break missingId;
            }

            id = R.id.costView;
            LinearLayout costView = ViewBindings.findChildViewById(rootView, id);
            if (costView == null) {
                break missingId;
            }

            id = R.id.internetServiceSubtitleTextView;
            TextView internetServiceSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (internetServiceSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.internetServiceTitleTextView;
            TextView internetServiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (internetServiceTitleTextView == null) {
                break missingId;
            }

            id = R.id.moreInfoTextView;
            TextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here. A root of another type throws
            // ClassCastException even after every child was found.
            return new ViewMyServiceInternetItemBinding((LinearLayout) rootView, buttonViewGroup,
                    connectButtonView, connectedButtonView, costLayout, costPostTextView,
                    costShimmerLayout, costShimmerView, costTextView, costView,
                    internetServiceSubtitleTextView, internetServiceTitleTextView, moreInfoTextView);
        }
        // getResourceName gives a name in the form package:type/entry, so the message reads like
        // package:id/costLayout rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned as null, so callers that rely on the @NonNull
        // result never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
