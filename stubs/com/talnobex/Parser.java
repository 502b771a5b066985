// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// the JSON parser a decoder reads from.
package com.talnobex;

public interface Parser {
}
