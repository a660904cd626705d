/*
 * Stand-in for the Sesame bridge library (ninja.sesame.lib.bridge.v1), which no registry serves.
 */
package ninja.sesame.lib.bridge.v1;

/**
 * Told when the link to Sesame comes up or goes down.
 */
public interface SesameInitOnComplete {
    void onConnect();

    void onDisconnect();
}
