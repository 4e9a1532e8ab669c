package kz.zalvafen.nbm.sticky.banner.impl;

public final class R {
    private R() {
    }
}
