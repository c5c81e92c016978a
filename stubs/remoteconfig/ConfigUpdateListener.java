// Stand-in for Firebase Remote Config's ConfigUpdateListener (real-time update listener).
package remoteconfig;

/**
 * Told of each real-time update (values fetched, not yet activated) or of the stream's failure.
 */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(ConfigException error);
}
