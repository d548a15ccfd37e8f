/*
 * Holds the nested Option type, which carries no data of its own.
 */
package loading;

public final class Loader {
    /** Which part of a source a load was for. */
    public static final class Option {
    }
}
