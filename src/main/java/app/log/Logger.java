package app.log;

/** The rating dialogs' name for {@link logging.Logger}. */
public final class Logger extends logging.Logger {
    private Logger() {
    }
}
