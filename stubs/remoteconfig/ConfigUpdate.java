// Stand-in for Firebase Remote Config's ConfigUpdate (what a real-time update tells its listeners).
package remoteconfig;

/**
 * A real-time update. The app does not ask which keys changed, so the stand-in does not carry them.
 */
public final class ConfigUpdate {
}
