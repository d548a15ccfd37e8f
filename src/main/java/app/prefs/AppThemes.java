/*
 * Names the app's default theme, the light one.
 */
package app.prefs;

import ui.AppTheme;

public final class AppThemes {
    public static final AppTheme DEFAULT = AppTheme.LIGHT;
}
