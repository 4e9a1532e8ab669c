/*
 * Inflates or wraps the view_detalization_tab layout and holds its single text child as a typed
 * field. Both inflate overloads end in bind, which looks that child up by id and either builds the
 * holder or throws an exception naming the missing id.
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

public final class ViewDetalizationTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tabTextTv;

    private ViewDetalizationTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tabTextTv) {
        this.rootView = rootView;
        this.tabTextTv = tabTextTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDetalizationTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetalizationTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and it
        // makes the call return the inflated root rather than the parent, which bind needs. When
        // attachToParent is true, parent must be non-null because it is used directly on the next
        // line.
        View root = inflater.inflate(R.layout.view_detalization_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetalizationTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabTextTv;
            TextView tabTextTv = ViewBindings.findChildViewById(rootView, id);
            if (tabTextTv == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here, after the child lookup has already succeeded.
            return new ViewDetalizationTabBinding((LinearLayout) rootView, tabTextTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
