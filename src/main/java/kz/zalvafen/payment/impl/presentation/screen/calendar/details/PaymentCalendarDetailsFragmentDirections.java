/*
 * Lets the calendar details screen reach the balance screen by passing the launcher to
 * PaymentCalendarNavGraphDirections.toMfsBalance and returning its action unchanged.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.details;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;
import kz.zalvafen.payment.impl.PaymentCalendarNavGraphDirections;

public class PaymentCalendarDetailsFragmentDirections {
  private PaymentCalendarDetailsFragmentDirections() {
  }

  @NonNull
  public static PaymentCalendarNavGraphDirections.ToMfsBalance toMfsBalance(
      @NonNull BalanceLauncher launcher) {
    return PaymentCalendarNavGraphDirections.toMfsBalance(launcher);
  }
}
