package com.jalletix.brainygames;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
