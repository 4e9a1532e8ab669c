/*
 * Binds the fragment_more layout, a LinearLayout holding a header, an included layout and a
 * WebView, to typed references. inflate creates the tree and passes its root to bind. bind finds
 * each child by ID in order and wraps the included layout in LayoutShimmerWebViewBinding. It
 * throws a NullPointerException naming the first ID that is missing, so a returned binding has all
 * three children set.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderView headerView;

    /**
     * Typed as the included layout's binding. bind builds it from the view found under
     * webShimmerView.
     */
    @NonNull
    public final LayoutShimmerWebViewBinding webShimmerView;

    @NonNull
    public final WebView webView;

    private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
            @NonNull LayoutShimmerWebViewBinding webShimmerView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.webShimmerView = webShimmerView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back. A true attachToParent then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID kept for the error below.
        int id;
        missingId: {
            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.webShimmerView;
            View webShimmerView = ViewBindings.findChildViewById(rootView, id);
            if (webShimmerView == null) {
                break missingId;
            }
            // Built right after its null check and before webView is looked up, so this nested
            // bind runs even when binding later fails on webView.
            LayoutShimmerWebViewBinding binding_webShimmerView = LayoutShimmerWebViewBinding.bind(webShimmerView);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root and throws ClassCastException otherwise.
            return new FragmentMoreBinding((LinearLayout) rootView, headerView, binding_webShimmerView, webView);
        }
        // Example: with webView absent, id is R.id.webView when control arrives here, since both
        // earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
