/*
 * Marker options a caller can pass to a coordinator; refill balance is the only one defined here.
 */
package kz.talrevia.alga.navigation

public interface AlgaCoordinateOption {
  public object OpenRefillBalance : AlgaCoordinateOption
}
