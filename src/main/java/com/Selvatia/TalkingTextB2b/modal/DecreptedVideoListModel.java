/*
 * Describes one video file by its path, file name, URL and an encryption status kept as free text;
 * nothing here checks or changes the file.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class DecreptedVideoListModel {

    /**
     * All four fields share one declaration and stay null until set.
     */
    String path, fileName, encryptionStatus, videoUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public void setEncryptionStatus(String encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
