/*
 * Binds the view_more_eshop_menu layout: a LinearLayout root with six LinearLayout rows that are
 * found by id and kept in public final fields for callers to attach handlers to. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves the rows inside a labeled
 * block and, on the first miss, throws an exception naming that row's id. Instances are created
 * only by bind, after all six rows are found.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ViewMoreEshopMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All six row fields share the type LinearLayout, so only the field name tells them apart;
     * none can be null once an instance exists.
     */
    @NonNull
    public final LinearLayout aboutUsView;

    @NonNull
    public final LinearLayout goToTalreviaView;

    @NonNull
    public final LinearLayout newsView;

    @NonNull
    public final LinearLayout officesView;

    @NonNull
    public final LinearLayout settingsView;

    @NonNull
    public final LinearLayout vacationsView;

    /**
     * Arguments are positional and all LinearLayout. A reordered call still compiles but would
     * bind one row's field to another row's view.
     */
    private ViewMoreEshopMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboutUsView, @NonNull LinearLayout goToTalreviaView,
            @NonNull LinearLayout newsView, @NonNull LinearLayout officesView,
            @NonNull LinearLayout settingsView, @NonNull LinearLayout vacationsView) {
        this.rootView = rootView;
        this.aboutUsView = aboutUsView;
        this.goToTalreviaView = goToTalreviaView;
        this.newsView = newsView;
        this.officesView = officesView;
        this.settingsView = settingsView;
        this.vacationsView = vacationsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMoreEshopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes from the XML are not applied until
        // the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMoreEshopMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.view_more_eshop_menu, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMoreEshopMenuBinding bind(@NonNull View rootView) {
        // After a break, id holds the first row found missing. Rows are checked in the order
        // aboutUs, goToTalrevia, news, offices, settings, vacations.
        int id;
        // A break jumps past the return to the exception code, so the code after the block runs
        // only on failure.
        missingId: {
            id = R.id.aboutUsView;
            LinearLayout aboutUsView = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsView == null) {
                break missingId;
            }

            id = R.id.goToTalreviaView;
            LinearLayout goToTalreviaView = ViewBindings.findChildViewById(rootView, id);
            if (goToTalreviaView == null) {
                break missingId;
            }

            // Worked case: if aboutUs and goToTalrevia are found and this lookup returns null, id
            // stays R.id.newsView and offices, settings and vacations are never searched.
            id = R.id.newsView;
            LinearLayout newsView = ViewBindings.findChildViewById(rootView, id);
            if (newsView == null) {
                break missingId;
            }

            id = R.id.officesView;
            LinearLayout officesView = ViewBindings.findChildViewById(rootView, id);
            if (officesView == null) {
                break missingId;
            }

            id = R.id.settingsView;
            LinearLayout settingsView = ViewBindings.findChildViewById(rootView, id);
            if (settingsView == null) {
                break missingId;
            }

            id = R.id.vacationsView;
            LinearLayout vacationsView = ViewBindings.findChildViewById(rootView, id);
            if (vacationsView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new ViewMoreEshopMenuBinding((LinearLayout) rootView, aboutUsView, goToTalreviaView,
                    newsView, officesView, settingsView, vacationsView);
        }
        // getResourceName yields the package:type/entry form, so the newsView case produces a
        // message ending in id/newsView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
