// Stand-in for the android-upload-service library (net.gotev.uploadservice).
package net.gotev.uploadservice;

public class ServerResponse {
    private final int httpCode;
    private final String body;

    /**
     * Unlike the library's, keeps no headers or raw bytes.
     */
    public ServerResponse(int httpCode, String body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBodyAsString() {
        return body;
    }
}
