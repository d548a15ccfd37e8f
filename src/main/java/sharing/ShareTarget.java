/*
 * Share destinations in button order; packageName is set only for targets sent to one app.
 */
package sharing;

public enum ShareTarget {
    FACEBOOK("com.facebook.katana"), REPORT(null), COPY(null), MESSAGE(null), TELEGRAM("org.telegram.messenger");

    public final String packageName;

    ShareTarget(String packageName) {
        this.packageName = packageName;
    }
}
