/*
 * Offers one static factory that returns argument-free directions for the action
 * R.id.toTrustGigabytesNavGraph; the private constructor prevents instances.
 */
package kz.zalvafen.trustgigabytes.impl;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Graph-wide action into the trust gigabytes graph.
 */
public class MfsTrustGigabytesNavGraphDirections {
  private MfsTrustGigabytesNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toTrustGigabytesNavGraph() {
    return new ActionOnlyNavDirections(R.id.toTrustGigabytesNavGraph);
  }
}
