package kz.zalvafen.mfs.promobanner.api;

public final class R {
  private R() {}
}
