package kz.zalvafen.mfs.finance.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kz.zalvafen.mfs.finance.impl.R;

/**
 * The global actions of mfs_qr_payment_nav_graph: each opens its destination, with the launcher as the argument
 * "launcher" where it takes one.
 */
public class MfsQrPaymentNavGraphDirections {
  private MfsQrPaymentNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toMfsHistory() {
    return new ActionOnlyNavDirections(R.id.toMfsHistory);
  }

  @NonNull
  public static NavDirections toScanQrFragment() {
    return new ActionOnlyNavDirections(R.id.toScanQrFragment);
  }

}
