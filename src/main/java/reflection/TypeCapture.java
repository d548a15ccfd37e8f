/*
 * An empty abstract class with one type parameter T and no members.
 */
package reflection;

public abstract class TypeCapture<T> {
}
