// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// writes a resource to a stream for its disk cache.
package com.talnobex;

import java.io.OutputStream;

public interface DataEncoder<T> {
    String getId();

    boolean encode(T data, OutputStream outputStream);
}
