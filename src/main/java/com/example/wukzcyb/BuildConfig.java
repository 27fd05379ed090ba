package com.example.wukzcyb;

/** Автоматическая генерация класса. Не нужно редактировать. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ddqz.ddqz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  // Поля из списка свойств.
  public static final String channelId = "2";
  public static final int appId = 1157;
  public static final String app_name = "豆豆钱站";
}
