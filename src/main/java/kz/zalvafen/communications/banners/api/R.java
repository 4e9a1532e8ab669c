package kz.zalvafen.communications.banners.api;

public final class R {
  private R() {
  }
}
