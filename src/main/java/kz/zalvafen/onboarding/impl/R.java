package kz.zalvafen.onboarding.impl;

public final class R {
    private R() {
    }
}
