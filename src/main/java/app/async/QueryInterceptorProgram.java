/*
 * Declares the QueryInterceptorProgram type, which has no members.
 */
package app.async;

public class QueryInterceptorProgram {
}
