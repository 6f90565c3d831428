package ua.obbevik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ua.obbevik";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.64";
  public static final int VERSION_CODE = 1264;
  // Fields from build type: release
  public static final String BASE_URL = "https://backend.example/";
}
