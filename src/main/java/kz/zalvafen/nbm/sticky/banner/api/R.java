package kz.zalvafen.nbm.sticky.banner.api;

public final class R {
    private R() {
    }
}
