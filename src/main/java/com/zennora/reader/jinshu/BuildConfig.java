package com.zennora.reader.jinshu;

public final class BuildConfig {
  public static final String applicationId = "com.zennora.reader.jinshu";
  
  public static final String buildType = "release";
  
  public static final boolean debug = false;
  
  public static final String flavor = "js";
  
  public static final String versionName = "3.2.9";
  
  public static final int versionCode = 260427;
}
