package jp.co.garnobex.android.pguimage.sample;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.garnobex.android.pguimage.sample";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Vivo";
  public static final int VERSION_CODE = 332;
  public static final String VERSION_NAME = "3.5";
}
