package io.syrorel.commonlibrary;

public final class BuildConfig {
}
