/*
 * Supplies request headers. EMPTY returns an immutable empty map, while DEFAULT is built once,
 * when the interface initializes, from a LazyHeaderMap builder with copyOnModify set.
 */
package com.talnobex;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
  
  Map<String, String> getHeaders();
 
 @Deprecated
  HeaderProvider EMPTY = new HeaderProvider() {
    @Override
    public Map<String, String> getHeaders() {
      return Collections.emptyMap();
    }
  };
 
 HeaderProvider DEFAULT = createDefault();

  
  static HeaderProvider createDefault() {
    LazyHeaderMap.Builder builder = new LazyHeaderMap.Builder();
    builder.copyOnModify = true;
    return new LazyHeaderMap(builder.headers);
  }
}
