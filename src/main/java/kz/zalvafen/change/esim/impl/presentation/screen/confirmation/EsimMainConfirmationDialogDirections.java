/*
 * Routes from the confirmation dialog to the balance screen by handing the launcher to the
 * graph-level directions, giving callers the same action type that
 * EsimMainFragmentDirections.toMfsBalance returns.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation;

import androidx.annotation.NonNull;

import kz.zalvafen.change.esim.impl.EshopEsimNavGraphDirections;
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;

public class EsimMainConfirmationDialogDirections {
    private EsimMainConfirmationDialogDirections() {
    }

    @NonNull
    public static EshopEsimNavGraphDirections.ToMfsBalance toMfsBalance(@NonNull BalanceLauncher launcher) {
        return EshopEsimNavGraphDirections.toMfsBalance(launcher);
    }
}
