/*
 * Declares the InterceptingDatabase type, which has no members.
 */
package app.async;

public class InterceptingDatabase {
}
