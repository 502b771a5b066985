/*
 * Key-value storage contract in the shape of SharedPreferences: typed reads, a full snapshot and
 * an edit method. Editor put and remove calls return the Editor for chaining, and commit returns a
 * boolean.
 */
package com.talnobex;

import java.util.Map;

public interface Preferences {
  long getLong(String key);
  String getString(String key, String defaultValue);
  boolean isEmpty();
  Map<String, ?> getAll();
  Editor edit();
  interface Editor {
     Editor clear();
     Editor remove(String key);
     Editor putString(String key, String value);
     boolean commit();
     Editor putFloat(String key, float value);
     Editor putInt(String key, int value);
     Editor putLong(String key, long value);
     Editor putBoolean(String key, boolean value);
  }
}
