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
 * Gives typed access to the layout_email_empty layout: a RelativeLayout root and the
 * addNotificationEmailButton TextView inside it. inflate creates the tree and passes it to bind,
 * which finds that child by ID and returns the holder, or throws a NullPointerException naming the
 * ID when it is absent. Callers keep the holder and use its field instead of searching again.
 */
public final class LayoutEmailEmptyBinding implements ViewBinding {

    @NonNull
    public final TextView addNotificationEmailButton;

    @NonNull
    private final RelativeLayout rootView;

    private LayoutEmailEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView addNotificationEmailButton) {
        this.rootView = rootView;
        this.addNotificationEmailButton = addNotificationEmailButton;
    }

    @NonNull
    public static LayoutEmailEmptyBinding bind(@NonNull View view) {
        // Yields null when no child has this ID, which leads to the exception instead of a holder
        // with a missing button.
        TextView addNotificationEmailButton = (TextView) ViewBindings.findChildViewById(view, R.id.addNotificationEmailButton);
        if (addNotificationEmailButton != null) {
            // The root must be a RelativeLayout; any other type throws ClassCastException here.
            return new LayoutEmailEmptyBinding((RelativeLayout) view, addNotificationEmailButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.addNotificationEmailButton)));
    }

    @NonNull
    public static LayoutEmailEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmailEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below and
        // needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.layout_email_empty, viewGroup, false);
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
