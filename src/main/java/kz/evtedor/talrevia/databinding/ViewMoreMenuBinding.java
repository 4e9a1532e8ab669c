/*
 * Binds the view_more_menu layout: a LinearLayout root with eight LinearLayout rows that are found
 * by id and held in public final fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the rows in a fixed order inside a labeled block. The first row not
 * found ends the block, and an exception is thrown with that row's resource name. The layout's ids
 * are snake_case, while the fields use the matching camelCase names.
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

public final class ViewMoreMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every row field is a LinearLayout and is non-null in any instance, because only bind
     * constructs one and does so after all eight lookups succeed.
     */
    @NonNull
    public final LinearLayout llMoreMenuAboutCompany;

    @NonNull
    public final LinearLayout llMoreMenuChangeSim;

    @NonNull
    public final LinearLayout llMoreMenuGoToTalrevia;

    @NonNull
    public final LinearLayout llMoreMenuNews;

    @NonNull
    public final LinearLayout llMoreMenuOffices;

    @NonNull
    public final LinearLayout llMoreMenuPaymentMethods;

    @NonNull
    public final LinearLayout llMoreMenuSettings;

    @NonNull
    public final LinearLayout llMoreMenuVocations;

    /**
     * Eight same-typed positional arguments: swapping any two compiles but attaches a caller's
     * handler to the wrong row.
     */
    private ViewMoreMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMoreMenuAboutCompany,
            @NonNull LinearLayout llMoreMenuChangeSim,
            @NonNull LinearLayout llMoreMenuGoToTalrevia, @NonNull LinearLayout llMoreMenuNews,
            @NonNull LinearLayout llMoreMenuOffices,
            @NonNull LinearLayout llMoreMenuPaymentMethods,
            @NonNull LinearLayout llMoreMenuSettings, @NonNull LinearLayout llMoreMenuVocations) {
        this.rootView = rootView;
        this.llMoreMenuAboutCompany = llMoreMenuAboutCompany;
        this.llMoreMenuChangeSim = llMoreMenuChangeSim;
        this.llMoreMenuGoToTalrevia = llMoreMenuGoToTalrevia;
        this.llMoreMenuNews = llMoreMenuNews;
        this.llMoreMenuOffices = llMoreMenuOffices;
        this.llMoreMenuPaymentMethods = llMoreMenuPaymentMethods;
        this.llMoreMenuSettings = llMoreMenuSettings;
        this.llMoreMenuVocations = llMoreMenuVocations;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the call returns the inflated root, which is what bind expects
        // to receive.
        View root = inflater.inflate(R.layout.view_more_menu, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMoreMenuBinding bind(@NonNull View rootView) {
        // Kept outside the block so it still holds the failing row's id after a break.
        int id;
        missingId: {
            // The resource id keeps the XML's snake_case name, ll_more_menu_about_company, while
            // the field is llMoreMenuAboutCompany. Renaming either side must keep this lookup in
            // step.
            id = R.id.ll_more_menu_about_company;
            LinearLayout llMoreMenuAboutCompany = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuAboutCompany == null) {
                break missingId;
            }

            id = R.id.ll_more_menu_change_sim;
            LinearLayout llMoreMenuChangeSim = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuChangeSim == null) {
                break missingId;
            }

            id = R.id.ll_more_menu_go_to_talrevia;
            LinearLayout llMoreMenuGoToTalrevia = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuGoToTalrevia == null) {
                break missingId;
            }

            id = R.id.ll_more_menu_news;
            LinearLayout llMoreMenuNews = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuNews == null) {
                break missingId;
            }

            id = R.id.ll_more_menu_offices;
            LinearLayout llMoreMenuOffices = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuOffices == null) {
                break missingId;
            }

            // Worked case: with the first five rows found and this one missing, id is
            // R.id.ll_more_menu_payment_methods, and settings and vocations are never looked up.
            id = R.id.ll_more_menu_payment_methods;
            LinearLayout llMoreMenuPaymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuPaymentMethods == null) {
                break missingId;
            }

            id = R.id.ll_more_menu_settings;
            LinearLayout llMoreMenuSettings = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuSettings == null) {
                break missingId;
            }

            // Reached only after the seven lookups before it have all returned non-null.
            id = R.id.ll_more_menu_vocations;
            LinearLayout llMoreMenuVocations = ViewBindings.findChildViewById(rootView, id);
            if (llMoreMenuVocations == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout. Arguments must follow the constructor's
            // parameter order exactly.
            return new ViewMoreMenuBinding((LinearLayout) rootView, llMoreMenuAboutCompany,
                    llMoreMenuChangeSim, llMoreMenuGoToTalrevia, llMoreMenuNews, llMoreMenuOffices,
                    llMoreMenuPaymentMethods, llMoreMenuSettings, llMoreMenuVocations);
        }
        // The message uses the XML name, not the field name. For the payment case it ends in
        // id/ll_more_menu_payment_methods, not llMoreMenuPaymentMethods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
