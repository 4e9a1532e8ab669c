package kz.zalvafen.communications.engagement.impl;

public final class R {
  private R() {
  }
}
