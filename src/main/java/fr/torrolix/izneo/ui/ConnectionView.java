/*
 * Callbacks a screen implements to react when a connection is made or lost.
 */
package fr.torrolix.izneo.ui;

public interface ConnectionView {
    void onConnect();
    void onDisconnect();
}
