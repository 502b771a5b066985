// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// the data one sync hands over.
package com.talnobex;

public class SyncData {
}
