package logging;

/** The ad library's name for {@link Logger}. */
public final class AdLogger extends Logger {
    private AdLogger() {
    }
}
