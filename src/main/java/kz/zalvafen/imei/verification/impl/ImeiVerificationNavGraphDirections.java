package kz.zalvafen.imei.verification.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the IMEI verification navigation graph, reachable from any of its screens.
 */
public class ImeiVerificationNavGraphDirections {
    private ImeiVerificationNavGraphDirections() {
    }

    @NonNull
    public static NavDirections toImeiVerificationInfo() {
        return new ActionOnlyNavDirections(R.id.toImeiVerificationInfo);
    }
}
