package kz.zalvafen.mfs.balance.impl;

public final class R {
    private R() {
    }
}
