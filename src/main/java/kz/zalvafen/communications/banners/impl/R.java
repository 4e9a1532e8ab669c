package kz.zalvafen.communications.banners.impl;

public final class R {
  private R() {
  }
}
