/*
 * Lets the user pick images from the device's photo library and uploads the chosen ones as test
 * answers in one multipart request. onCreate asks for storage access, then init loads every image
 * path from the MediaStore into a list of GalleryImages that backs a two-column grid. When the
 * permission result arrives, the list is rebuilt and passed to the adapter again. The intent
 * extras read in init decide which endpoint and which form fields the upload uses. Pressing upload
 * shows a loader and sends each entry flagged isChecked; success, error, cancel and caught
 * exceptions each dismiss that loader, and success also closes the activity.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.GalaryRecyclerAdapter;
import com.Selvatia.TalkingTextB2b.utility.CustomLoader;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

public class CustomGallaryActivity extends AppCompatActivity {
    private static final String TAG = "CustomGallaryActivity";
    @BindView(R.id.recyclerview_gallary)
    RecyclerView recyclerViewGallary;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    /**
     * The same list is handed to the grid adapter and later scanned for isChecked entries by the
     * upload, so replacing it in onRequestPermissionsResult also changes what an upload sends.
     */
    private ArrayList<GalleryImages> images;
    Context context;
    GalaryRecyclerAdapter gallaryRecyClerAdapter;
    CustomLoader customLoader;
    /**
     * Filled from intent extras in init; strTestId is only read when the caller name is Subjective
     * or LiveTest, compared case-insensitively.
     */
    String strCallingActivityName, strTestId, strQuesId;
    /**
     * Set when an upload starts and cleared by whichever upload callback ends it.
     */
    boolean upload_presc;

    /**
     * Order matters here: context is assigned before requestPermissions, which passes it to the
     * permission checks, and views are bound before init uses recyclerViewGallary and btnUpload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_custom_gallary);
        ButterKnife.bind(this);
        context = this;
        requestPermissions();
        init();
    }

    /**
     * One selectable grid entry: imageUrl holds the file path from the MediaStore DATA column, and
     * isChecked starts false. Only entries whose isChecked is true are attached to the upload.
     */
    public class GalleryImages {
        public boolean isChecked;
        public String imageUrl;
    }

    void init() {
        customLoader = new CustomLoader(context);
        // Until read access is granted this returns an empty list, so the grid starts empty on
        // first launch and is filled from onRequestPermissionsResult.
        images = getAllShownImagesPath(context);
        gallaryRecyClerAdapter = new GalaryRecyclerAdapter(context, images);
        recyclerViewGallary.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerViewGallary.setAdapter(gallaryRecyClerAdapter);
        recyclerViewGallary.setHasFixedSize(true);
        if (getIntent().getStringExtra("activity_name") != null) {
            strCallingActivityName = getIntent().getStringExtra("activity_name");
        }
        // test_id is taken only for Subjective and LiveTest callers; for practiceTest it stays
        // null and no test_id field is sent.
        if (strCallingActivityName.equalsIgnoreCase("Subjective")) {
            if (getIntent().getStringExtra("test_id") != null) {
                strTestId = getIntent().getStringExtra("test_id");
            }
        }
        if (strCallingActivityName.equalsIgnoreCase("LiveTest")) {
            if (getIntent().getStringExtra("test_id") != null) {
                strTestId = getIntent().getStringExtra("test_id");
            }
        }
        // question_id is read whatever the caller, and is sent as questionId when present.
        if (getIntent().getStringExtra("question_id") != null) {
            strQuesId = getIntent().getStringExtra("question_id");
        }

        if (images != null && images.size() > 0) {
            gallaryRecyClerAdapter.upDateAdapter(context, images);
        }

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader shown here is dismissed by the upload's error, completion or cancel
                // callback, or by the exception handlers in submitQrCodeImgage.
                customLoader.showLoader();
                upload_presc = true;
                submitQrCodeImgage();
            }
        });
    }

    /**
     * On API 21 and above, requests read and write external storage together with request code 0
     * if either one is missing. When both are already granted, no dialog appears and
     * onRequestPermissionsResult is not called.
     */
    void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    /**
     * Reloads on any result without checking requestCode or grantResults. If read access was
     * refused, the reload yields an empty list again and the grid stays empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        images = getAllShownImagesPath(context);
        gallaryRecyClerAdapter.upDateAdapter(context, images);
    }

    // Fetching all images from external source

    private ArrayList<GalleryImages> getAllShownImagesPath(Context context) {
        String absolutePathOfImage = null;

        ArrayList<GalleryImages> listOfAllImages = new ArrayList<GalleryImages>();
        // Without the storage permission the query throws; the list is filled once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return listOfAllImages;
        }

        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // Rows come newest first by DATE_TAKEN, so the most recent photos appear at the top of the
        // grid; a null cursor leaves the list empty.
        Cursor cursor = this.context.getApplicationContext().getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");

        if (cursor != null) {
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            // Each row becomes one unchecked GalleryImages; for example, three photos yield three
            // unchecked entries in date order.
            while (cursor.moveToNext()) {
                absolutePathOfImage = cursor.getString(column_index_data);
                GalleryImages galImages = new GalleryImages();
                galImages.imageUrl = absolutePathOfImage;
                listOfAllImages.add(galImages);
            }
            cursor.close();
        }
        return listOfAllImages;
    }

    void submitQrCodeImgage() {
        try {
            // A new random id for each press identifies this request to the upload service.
            final String uploadId = UUID.randomUUID().toString();
            File storageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), "HiRankers"
            );

            File file12 = new File(
                    Environment.getExternalStorageDirectory(), "HiRankers");


            List<String[]> list = new ArrayList<String[]>();
            list.add(new String[1]);
            String upload_url = "";
            // The endpoint follows the caller name: Subjective and LiveTest share one, and
            // practiceTest uses another. Any other name leaves upload_url empty.
            if (strCallingActivityName.equalsIgnoreCase("Subjective") ||
                    strCallingActivityName.equalsIgnoreCase("LiveTest")) {
                upload_url = "https://203.0.113.10:6161/uploadAnaswes";
            } else if (strCallingActivityName.equalsIgnoreCase("practiceTest")) {
                upload_url = "https://203.0.113.10:6161/upload_answer_practise";
            }
            try {
                MultipartUploadRequest req = new MultipartUploadRequest(context, uploadId, upload_url);

                // test_id is sent only for Subjective and LiveTest callers, and only if the extra
                // was present. questionId and student_id are each added when non-null, whatever
                // the caller.
                if (strCallingActivityName.equalsIgnoreCase("Subjective")) {
                    if (strTestId != null)
                        req.addParameter("test_id", strTestId);
                } else if (strCallingActivityName.equalsIgnoreCase("LiveTest")) {
                    if (strTestId != null)
                        req.addParameter("test_id", strTestId);
                }

                if (strQuesId != null)
                    req.addParameter("questionId", strQuesId);

                if (Preferences.getUserId() != null)
                    req.addParameter("student_id", Preferences.getUserId());

                System.out.println("hi u r uploading file1");
                // Every checked image goes under the same form field, attempted_answer, so picking
                // two images sends two parts with that name. With none checked, the request
                // carries only the text fields.
                for (GalleryImages galImage : images) {
                    if (galImage.isChecked == true) {
                        req.addFileToUpload(galImage.imageUrl, "attempted_answer");
                    }
                }
                // Only onCompleted calls finish. After an error or a cancel, the user stays on the
                // grid with the same selections and can press upload again.
                req.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(UploadInfo uploadInfo) {
                    }

                    @Override
                    public void onError(UploadInfo uploadInfo, Exception exception) {

                        Toast.makeText(context, "Server Error while uploading", Toast.LENGTH_SHORT).show();
                        if (upload_presc) {
                            upload_presc = false;
                        }
                        customLoader.dismissLoader();

                    }

                    @Override
                    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
                        Toast.makeText(context, getString(R.string.upload_complete_successfully),
                                Toast.LENGTH_SHORT).show();
                        if (upload_presc) {
                            upload_presc = false;
                        }
                        customLoader.dismissLoader();
                        finish();
                    }

                    @Override
                    public void onCancelled(UploadInfo uploadInfo) {
                        System.out.print("on cancelled" + uploadInfo);
                        Toast.makeText(context,
                                getString(R.string.upload_cancel_by_user), Toast.LENGTH_SHORT).show();
                        if (upload_presc) {
                            upload_presc = false;
                        }
                        customLoader.dismissLoader();
                    }
                });
                // Lets the service retry a failed upload up to two times.
                req.setMaxRetries(2);
                req.startUpload();

            } catch (Exception e) {
                // An exception from building or starting the request ends the upload here. The
                // loader must be dismissed in this handler because no delegate callback will run
                // to close it.
                System.out.println("ex.getMessage()" + e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                customLoader.dismissLoader();
            }
        } catch (Exception exc) {
            // The outer handler does the same for anything thrown outside the inner try.
            System.out.println("exc.getMessage()" + exc.getMessage());
            Toast.makeText(context, exc.getMessage(), Toast.LENGTH_SHORT).show();
            customLoader.dismissLoader();
        }
    }
}
