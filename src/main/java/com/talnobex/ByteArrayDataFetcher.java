/*
 * Serves a fixed in-memory byte array as a stream, along with a MIME type given by the caller. It
 * holds no resources, so cleanup and cancel have nothing to do.
 */
package com.talnobex;

import com.talnobex.insightvision.openadsdk.image.glide.Priority;

import java.io.ByteArrayInputStream;

public final class ByteArrayDataFetcher implements ResourceFetcher {

  public final byte[] data;
  public final String mimeType;

  public ByteArrayDataFetcher(byte[] data,String mimeType) {
      this.data = data;
      this.mimeType = mimeType;
  }


  @Override
  public void cleanup() {
      // nothing
  }

  @Override
  public void cancel() {
      // nothing
  }


  @Override
  public Object loadData(Priority priority) {
      // Each call builds a new stream over the same array, so every load reads from offset zero.
      return new ByteArrayInputStream(data);
  }

  @Override
  public String getMimeType() {
      return mimeType;
  }
}
