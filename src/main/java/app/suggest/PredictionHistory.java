package app.suggest;

import java.util.HashMap;
import java.util.Map;

/** The predictions DispatchRunnable's default kind (library code) made, by view path. */
public final class PredictionHistory {
    private static final Map<String, String> predictions = new HashMap<>();

    private PredictionHistory() {
    }

    public static synchronized void record(String pathId, String prediction) {
        predictions.put(pathId, prediction);
    }
}
