/*
 * Gives typed access to the view_notice_alert layout: a LinearLayout root holding one text view.
 * inflate hands the new tree to bind, which fails with an exception naming the ID if that text
 * view is absent.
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

public final class ViewNoticeAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noticeTv;

    private ViewNoticeAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeTv) {
        this.rootView = rootView;
        this.noticeTv = noticeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoticeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoticeAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true, the root is added
        // by addView below instead, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_notice_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoticeAlertBinding bind(@NonNull View rootView) {
        int id;
        // With a single child, the only way out through the break is a missing noticeTv, so the
        // message always names that ID.
        missingId: {
            id = R.id.noticeTv;
            TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even though
            // noticeTv was found.
            return new ViewNoticeAlertBinding((LinearLayout) rootView, noticeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
