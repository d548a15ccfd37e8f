/*
 * An immutable value holding the URL of one request, set once in the constructor.
 */
package loading;

public final class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
