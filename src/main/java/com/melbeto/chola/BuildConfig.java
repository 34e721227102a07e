package com.melbeto.chola;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
