/*
 * Immutable holder of an encoding's name.
 */
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
