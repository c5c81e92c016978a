// Stand-in for FirebaseApp's component lookup (FirebaseApp.getInstance().get(Class)) for Remote Config.
package services;

import config.ConfigComponent;

/**
 * The default app's components; Remote Config's is the only one.
 */
public final class ServiceRegistry {
    private static ServiceRegistry instance;

    private final ConfigComponent configComponent = new ConfigComponent();

    private ServiceRegistry() {
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public Object getComponent(Class<?> type) {
        if (type == ConfigComponent.class) {
            return configComponent;
        }
        throw new IllegalArgumentException("No component " + type.getName());
    }
}
