/*
 * Exposes the currently shown tab position, which is read on each back press.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

public interface TabsView {
    int getCurrentTabPosition();
}
