package com.evlevia.mixjjgj.BD;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
