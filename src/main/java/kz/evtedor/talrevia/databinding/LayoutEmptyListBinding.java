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
 * Exposes the layout_empty_list layout's RelativeLayout root and two TextViews, backTextView and
 * messageTextView. inflate creates the tree and calls bind, which searches for backTextView first
 * and messageTextView second and builds the holder only if both are present. Otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
public final class LayoutEmptyListBinding implements ViewBinding {

    @NonNull
    public final TextView backTextView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutEmptyListBinding(@NonNull RelativeLayout rootView, @NonNull TextView backTextView, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.backTextView = backTextView;
        this.messageTextView = messageTextView;
    }

    @NonNull
    public static LayoutEmptyListBinding bind(@NonNull View view) {
        // Changed before each search so the message names backTextView when the first lookup
        // fails, or messageTextView when only the second does.
        int missingId = R.id.backTextView;
        TextView backTextView = (TextView) ViewBindings.findChildViewById(view, R.id.backTextView);
        if (backTextView != null) {
            missingId = R.id.messageTextView;
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(view, R.id.messageTextView);
            if (messageTextView != null) {
                // The root cast requires a RelativeLayout; any other root type throws
                // ClassCastException after both lookups succeed.
                return new LayoutEmptyListBinding((RelativeLayout) view, backTextView, messageTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent goes to addView below rather than to the inflater, so bind always
        // receives the inflated root; a null parent with attachToParent true throws there.
        View view = layoutInflater.inflate(R.layout.layout_empty_list, viewGroup, false);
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
