package kz.zalvafen.page.impl;

public final class R {
    private R() { }
}
