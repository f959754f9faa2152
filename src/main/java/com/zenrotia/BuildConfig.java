/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zenrotia;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zenrotia";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 470;
  public static final String VERSION_NAME = "4.7.0";
  // Field from default config.
  public static final String AUTHORIZATION_NETWORK_PORT = "443";
  // Field from default config.
  public static final String AUTHORIZATION_NETWORK_SCHEME = "https";
  // Field from default config.
  public static final String KOMORA_API_URL = "files.example";
  // Field from default config.
  public static final String cabinetUrl = "https://cabinet.example";
  // Field from default config.
  public static final String hostEbm = "https://stat.bazaar.example";
  // Field from default config.
  public static final String testsUrl = "https://trunk.tests.example";
  // Field from default config: the one setting (system property seller.server.url) that points every API,
  // chat and file host at another server, e.g. the stub server on 127.0.0.1 (README); unset, the hosts stay.
  public static final String SERVER_URL = System.getProperty("seller.server.url");
}
