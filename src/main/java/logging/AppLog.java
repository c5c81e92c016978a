package logging;

/** The ad library's name for {@link Logger}. */
public final class AppLog extends Logger {
    private AppLog() {
    }
}
