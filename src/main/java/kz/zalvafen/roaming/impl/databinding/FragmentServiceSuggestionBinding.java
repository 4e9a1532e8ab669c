/*
 * Wraps the service suggestion layout in four typed fields: a title, a subtitle, and a positive
 * and a negative button. inflate inflates R.layout.fragment_service_suggestion and calls bind,
 * which resolves the four ids in turn. bind either builds the binding or throws, naming the first
 * id it could not find.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.roaming.impl.R;

public final class FragmentServiceSuggestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton suggestionNegativeBtn;

    @NonNull
    public final AppCompatButton suggestionPositiveBtn;

    @NonNull
    public final TextView suggestionSubtitle;

    @NonNull
    public final TextView suggestionTitle;

    /**
     * Private, so bind's null checks guard every field before an instance exists.
     */
    private FragmentServiceSuggestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton suggestionNegativeBtn,
            @NonNull AppCompatButton suggestionPositiveBtn, @NonNull TextView suggestionSubtitle,
            @NonNull TextView suggestionTitle) {
        this.rootView = rootView;
        this.suggestionNegativeBtn = suggestionNegativeBtn;
        this.suggestionPositiveBtn = suggestionPositiveBtn;
        this.suggestionSubtitle = suggestionSubtitle;
        this.suggestionTitle = suggestionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the returned root is detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself; it is added to the parent
        // only when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_service_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceSuggestionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run negative button, positive button, subtitle, title. For example, if both
        // buttons exist but the subtitle does not, the break leaves id equal to
        // R.id.suggestion_subtitle, and the message names that view.
        missingId: {
            id = R.id.suggestion_negative_btn;
            AppCompatButton suggestionNegativeBtn = ViewBindings.findChildViewById(rootView, id);
            if (suggestionNegativeBtn == null) {
                break missingId;
            }

            id = R.id.suggestion_positive_btn;
            AppCompatButton suggestionPositiveBtn = ViewBindings.findChildViewById(rootView, id);
            if (suggestionPositiveBtn == null) {
                break missingId;
            }

            id = R.id.suggestion_subtitle;
            TextView suggestionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (suggestionSubtitle == null) {
                break missingId;
            }

            id = R.id.suggestion_title;
            TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (suggestionTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, otherwise the cast throws.
            return new FragmentServiceSuggestionBinding((ConstraintLayout) rootView,
                    suggestionNegativeBtn, suggestionPositiveBtn, suggestionSubtitle,
                    suggestionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
