// Stand-in for Firebase Remote Config's ConfigUpdate (what a real-time update tells its listeners).
package remoteconfig;

import java.util.Set;

/**
 * The keys a real-time update changed.
 */
public final class ConfigUpdate {
    private final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }

    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
