package app.model;

/** The model task DispatchRunnable's default kind (library code) asks for. */
public enum ModelTask {
    MTML_APP_EVENT_PREDICTION
}
