// Stand-in for LRecyclerView's Closeable: a row whose swipe menu can be closed.
package com.github.jdsjlzx.interfaces;

public interface Closeable {
    void smoothCloseMenu();
}
