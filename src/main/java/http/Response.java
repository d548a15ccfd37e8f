/*
 * Pairs a status code with its body. isSuccessful is true for 200 through 299, so 204 passes and
 * 304 does not.
 */
package http;

public final class Response {
    public final int code;
    public final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
