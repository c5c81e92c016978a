package routes;

/**
 * Names an activity the way the app-open ad manager compares it: by its simple class name.
 */
public final class ActivityRoute {
    private final Class<?> activityClass;

    private ActivityRoute(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public static ActivityRoute forActivity(Class<?> activityClass) {
        return new ActivityRoute(activityClass);
    }

    public String build() {
        return activityClass.getSimpleName();
    }
}
