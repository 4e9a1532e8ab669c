package kz.zalvafen.page.api;

public final class R {
    private R() { }
}
