package kz.zalvafen.mobile.number.api;

import androidx.annotation.IdRes;
import androidx.annotation.NavigationRes;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    @IdRes
    public static final int mobile_number_verification_nav_graph = 0x7f0a0373;
  }

  public static final class navigation {
    private navigation() {}

    @NavigationRes
    public static final int mobile_number_verification_nav_graph = 0x7f110068;
  }
}
