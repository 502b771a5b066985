/*
 * A no-op encoder shared as one instance for every type. It writes nothing, returns false and has
 * an empty id.
 */
package com.talnobex;

import java.io.OutputStream;

public final class EmptyEncoder<T> implements DataEncoder<T> {
  
  public static final EmptyEncoder<?> INSTANCE = new EmptyEncoder<>();

  public static <T> DataEncoder<T> get() {
    return (DataEncoder<T>) INSTANCE;
  }

  @Override
  public String getId() {
    return "";
  }

  @Override
  public boolean encode(T data, OutputStream outputStream) {
    return false;
  }
}
