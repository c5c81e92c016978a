package app.suggest;

import java.util.HashSet;
import java.util.Set;

/** The click listener DispatchRunnable's default kind (library code) predicts events for. */
public class ClickPredictor {
    public static final Set<String> processedViews = new HashSet<>();

    public String screenName;
}
