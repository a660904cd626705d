package app.base;

/**
 * A server response: its status code and message.
 */
public class Response {
    public final int statusCode;
    public final String message;

    public Response(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
