package com.zennora.reader.jinshu.homepage;

public final class BuildConfig {
  public static final String applicationId = "com.zennora.reader.jinshu.homepage";
  
  public static final String buildType = "release";
  
  public static final boolean debug = false;
  
  public static final String flavor = "js";
}
