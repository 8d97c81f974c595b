package com.alrevex.camerazonecloth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
