// Stand-in for the android-upload-service library (net.gotev.uploadservice).
package net.gotev.uploadservice;

public interface UploadStatusDelegate {
    /**
     * The stub request never calls this.
     */
    void onProgress(UploadInfo uploadInfo);

    void onError(UploadInfo uploadInfo, Exception exception);

    void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(UploadInfo uploadInfo);
}
