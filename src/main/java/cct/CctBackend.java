/*
 * send repeats the request at each redirect that the response names, keeping the same body and api
 * key, up to MAX_REDIRECTS times. encoder writes a body as JSON text to a Writer.
 */
package cct;

import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import app.callbacks2.SwitchingCallback;
import encoders.EncodingException;

/** Uploads a JSON body to the collector; the request itself is made by SwitchingCallback 7. */
public final class CctBackend {
    static final int MAX_REDIRECTS = 5;

    public final int readTimeout;
    public final Encoder encoder = (body, writer) -> {
        Object json = JSONObject.wrap(body);
        // JSONObject.wrap returns null when it cannot map the value to JSON, and the exception
        // then names the value's class.
        if (json == null) {
            throw new EncodingException("Cannot encode " + body.getClass().getName());
        }
        writer.write(json.toString());
        // Flushes so that the text reaches the underlying stream before the caller goes on.
        writer.flush();
    };

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public Response send(Request request) throws IOException {
        for (int redirects = 0; ; redirects++) {
            Response response = (Response) new SwitchingCallback(this, 7).apply(request);
            // This allows the first attempt plus up to five redirects, so six requests at most;
            // the sixth response is returned even if it still names a redirect.
            if (response.redirect == null || redirects == MAX_REDIRECTS) {
                return response;
            }
            request = new Request(response.redirect, request.body, request.apiKey);
        }
    }

    public interface Encoder {
        void write(Object body, Writer writer) throws EncodingException, IOException;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        /**
         * Null when the response names no redirect; send stops following redirects on null.
         */
        public final URL redirect;
        public final long nextRequestMillis;

        public Response(int code, URL redirect, long nextRequestMillis) {
            this.code = code;
            this.redirect = redirect;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
