package app.base;

import java.net.URL;

/**
 * The request and response of an upload call.
 */
public final class HttpTransport {
    public static class Request {
        public final URL url;
        public final String apiKey;
        public final String payload;

        public Request(URL url, String apiKey, String payload) {
            this.url = url;
            this.apiKey = apiKey;
            this.payload = payload;
        }
    }

    public static class Response {
        // Null when the server did not redirect.
        public final URL redirectUrl;

        public Response(URL redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
