package com.valvotor.translator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
