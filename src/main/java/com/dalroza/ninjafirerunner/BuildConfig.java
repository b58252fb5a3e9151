package com.dalroza.ninjafirerunner;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
