/*
 * Exposes the navigation actions reachable from the payment step list screen as static factories.
 * Each method passes its launcher directly to the matching factory on
 * MfsMultistepPaymentNavGraphDirections and returns that result unchanged, so this class adds no
 * logic of its own. The private constructor means it is used only through these static methods.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.impl.MfsMultistepPaymentNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;

public class PaymentStepListFragmentDirections {
  private PaymentStepListFragmentDirections() {
  }

  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToPaymentStepListFragment toPaymentStepListFragment(
      @NonNull PaymentStepLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toPaymentStepListFragment(launcher);
  }

  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToFuelAmountFragment toFuelAmountFragment(@NonNull PaymentStepLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toFuelAmountFragment(launcher);
  }

  /**
   * Unlike the other two actions, this one takes a PaymentDetailsLauncher rather than a
   * PaymentStepLauncher.
   */
  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToPaymentDetailsFragment toPaymentDetailsFragment(
      @NonNull PaymentDetailsLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toPaymentDetailsFragment(launcher);
  }
}
