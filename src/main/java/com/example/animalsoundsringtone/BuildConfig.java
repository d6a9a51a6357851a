package com.example.animalsoundsringtone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.sst.animal.sound.ringtone.sounds.ringtones.animalrintone";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final int VERSION_CODE = 21;
  // Field from default config.
  public static final String VERSION_NAME = "2.1";
}
