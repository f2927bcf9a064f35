package com.Zensavel.ClientMapManager;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
