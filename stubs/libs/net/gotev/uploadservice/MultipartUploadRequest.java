// Stand-in for the android-upload-service library (net.gotev.uploadservice).
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploadRequest {
    private final String uploadId;
    private final String serverUrl;
    private final List<String[]> parameters = new ArrayList<>();
    private final List<String[]> files = new ArrayList<>();
    private int maxRetries;
    private UploadStatusDelegate delegate;

    /**
     * The context is ignored; the library uses it to start its background upload service.
     */
    public MultipartUploadRequest(Context context, String uploadId, String serverUrl) {
        this.uploadId = uploadId;
        this.serverUrl = serverUrl;
    }

    public void addParameter(String paramName, String paramValue) {
        parameters.add(new String[]{paramName, paramValue});
    }

    public void addFileToUpload(String path, String parameterName) {
        files.add(new String[]{path, parameterName});
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Runs the upload on a bare thread and posts callbacks to the main looper. It never calls
     * onProgress or onCancelled, while the library's service reports progress.
     */
    public String startUpload() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final UploadInfo uploadInfo = new UploadInfo(uploadId);
        new Thread() {
            @Override
            public void run() {
                IOException error = null;
                // Makes maxRetries + 1 attempts back to back, so 2 gives three attempts, with no
                // wait between them, unlike the library's growing retry delay.
                for (int attempt = 0; attempt <= maxRetries; attempt++) {
                    try {
                        final ServerResponse response = post();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.onCompleted(uploadInfo, response);
                            }
                        });
                        return;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                final IOException exception = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        delegate.onError(uploadInfo, exception);
                    }
                });
            }
        }.start();
        return uploadId;
    }

    private ServerResponse post() throws IOException {
        String boundary = "-------UploadBoundary" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = connection.getOutputStream();
        for (String[] parameter : parameters) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + parameter[0] + "\"\r\n\r\n"
                    + parameter[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (String[] file : files) {
            File upload = new File(file[0]);
            String contentType = URLConnection.guessContentTypeFromName(upload.getName());
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file[1] + "\"; filename=\""
                    + upload.getName() + "\"\r\nContent-Type: "
                    + (contentType != null ? contentType : "application/octet-stream") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            InputStream in = new FileInputStream(upload);
            copy(in, out);
            in.close();
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.close();
        int httpCode = connection.getResponseCode();
        if (httpCode >= 400) {
            connection.disconnect();
            throw new IOException("Server responded with HTTP " + httpCode);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = connection.getInputStream();
        copy(in, body);
        in.close();
        return new ServerResponse(httpCode, new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
