package kz.zalvafen.onboarding.api;

public final class R {
    private R() {
    }
}
