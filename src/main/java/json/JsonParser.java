/*
 * Reads the whole reader into a string, parses it as a JSON object and keeps
 * nextRequestWaitMillis, so {"nextRequestWaitMillis":500} gives 500 and {} gives 0. Bad JSON
 * becomes an IOException, and the reader is left open.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;

/** Reads the server's answer: how long to wait before the next request. */
public final class JsonParser {
    public final long value;

    private JsonParser(long value) {
        this.value = value;
    }

    public static JsonParser parse(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = reader.read()) != -1; ) {
            sb.append((char) c);
        }
        try {
            return new JsonParser(new JSONObject(sb.toString()).optLong("nextRequestWaitMillis", 0));
        } catch (JSONException e) {
            throw new IOException("Bad response body", e);
        }
    }
}
