package kz.zalvafen.gamification.asyq.api;

public final class R {
    private R() {}
}
