package logging;

/** The ad library's name for {@link Logger}. */
public final class AdLog extends Logger {
    private AdLog() {
    }
}
