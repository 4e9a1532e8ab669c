/*
 * Gives the payment details screen its navigation actions to the parking screen and back to
 * payment details, each built from a launcher. Both methods forward to
 * MfsParkingNavGraphDirections and return its action objects unchanged.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details;

import androidx.annotation.NonNull;

import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.impl.MfsParkingNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.MfsParkingNavGraphDirections.ToParkingFragment;
import kz.zalvafen.mfs.finance.impl.MfsParkingNavGraphDirections.ToPaymentDetailsFragment;

public class PaymentDetailsFragmentDirections {
  private PaymentDetailsFragmentDirections() {
  }

  @NonNull
  public static ToParkingFragment toParkingFragment(@NonNull ParkingLauncher launcher) {
    // Delegates to the graph-level action, so this screen and the graph share one action
    // definition.
    return MfsParkingNavGraphDirections.toParkingFragment(launcher);
  }

  @NonNull
  public static ToPaymentDetailsFragment toPaymentDetailsFragment(
      @NonNull PaymentDetailsLauncher launcher) {
    // Same graph-level action the graph uses, letting this screen open payment details again with
    // a new launcher.
    return MfsParkingNavGraphDirections.toPaymentDetailsFragment(launcher);
  }
}
