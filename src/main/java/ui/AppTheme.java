/*
 * Enum of the app's two themes; preferences default to LIGHT.
 */
package ui;

public enum AppTheme {
    LIGHT, DARK
}
