/*
 * Binds the view_header layout, whose RelativeLayout root is also exposed as headerView, and finds
 * three descendants by id: two AppCompatImageView icons and a TextView. The inflate overloads
 * produce the root and hand it to bind. bind checks the children in order and throws an exception
 * naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final AppCompatImageView leftIconBv;

    @NonNull
    public final AppCompatImageView rightIconBv;

    @NonNull
    public final TextView tvType;

    private ViewHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headerView, @NonNull AppCompatImageView leftIconBv,
            @NonNull AppCompatImageView rightIconBv, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.leftIconBv = leftIconBv;
        this.rightIconBv = rightIconBv;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the header root itself, which bind needs
        // because it casts that root for headerView.
        View root = inflater.inflate(R.layout.view_header, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // headerView needs no lookup because it is the root itself, so headerView and
            // getRoot() return the same object. A root that is not a RelativeLayout fails here
            // with ClassCastException, before any child is checked.
            RelativeLayout headerView = (RelativeLayout) rootView;

            id = R.id.leftIconBv;
            AppCompatImageView leftIconBv = ViewBindings.findChildViewById(rootView, id);
            if (leftIconBv == null) {
                break missingId;
            }

            id = R.id.rightIconBv;
            AppCompatImageView rightIconBv = ViewBindings.findChildViewById(rootView, id);
            if (rightIconBv == null) {
                break missingId;
            }

            // Worked case: if both icons are found and the TextView is not, id is left as
            // R.id.tvType and the message names tvType.
            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Both the root and headerView arguments are the same object, cast twice.
            return new ViewHeaderBinding((RelativeLayout) rootView, headerView, leftIconBv,
                    rightIconBv, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
