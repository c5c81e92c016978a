package app.model;

/**
 * Model predictions of DispatchRunnable's default kind (library code). No model ships with the
 * app, so there is no prediction.
 */
public final class ModelRunner {
    private ModelRunner() {
    }

    public static String[] predict(ModelTask task, float[][] denseFeatures, String[] textFeatures) {
        return null;
    }
}
