// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException.
package remoteconfig;

/**
 * A Remote Config failure (fetch or real-time update).
 */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
