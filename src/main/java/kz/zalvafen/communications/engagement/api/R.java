package kz.zalvafen.communications.engagement.api;

public final class R {
  private R() {
  }
}
