package kz.zalvafen.mfs.promobanner.impl;

public final class R {
  private R() {}
}
