/*
 * Lists the moves out of the confirmation screen; its one route, back to the trust payment screen,
 * reuses the graph-level direction.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.mfs.trust.payment.impl.MfsTrustPaymentNavGraphDirections;

public class TrustPaymentConfirmationFragmentDirections
{
	private TrustPaymentConfirmationFragmentDirections()
	{

	}

	@NonNull
	public static MfsTrustPaymentNavGraphDirections.ToTrustPaymentFragment toTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher)
	{

		// Delegates, so the action id and launcher handling match
		// MfsTrustPaymentNavGraphDirections.
		return MfsTrustPaymentNavGraphDirections.toTrustPaymentFragment(launcher);
	}
}
