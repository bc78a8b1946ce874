/*
 * Plain holder of one server answer. getData, getBody and body are three names for the same field,
 * so all three return one object.
 */
package api;

/** The envelope of every answer of the app's server: a result code, a message and the data. */
public class ApiResponse {
    public String code;
    public String message;
    public Object data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public Object getBody() {
        return data;
    }

    public Object body() {
        return data;
    }
}
