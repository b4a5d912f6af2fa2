/*
 * Lets the user edit profile fields prefilled from a BillingDetailsModel passed as JSON in the
 * "profile_edit" extra, choose a new picture from the gallery, and send the changes to a remote
 * edit-profile endpoint. Tapping the photo area checks permissions and opens an image picker with
 * request code 1. onActivityResult turns the picked Uri into a file path stored in filePath and
 * shows the image. Tapping submit opens a confirm dialog: when filePath is set, the fields and
 * file go as one multipart upload, otherwise the fields go as a JSON post through APIRestManager.
 * A completed upload finishes the activity; a JSON reply finishes it for states 001, 002 or 003.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Address;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.BillingDetailsModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.RegistrationModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEdit extends CustomToolbar {
    private Uri file;
    Context context;
    @BindView(R.id.edt_full_name)
    TextInputEditText txtInputFullName;
    @BindView(R.id.edt_mobile_number)
    TextInputEditText txtInputMobileNumber;
    @BindView(R.id.edt_address)
    TextInputEditText txtEdtAddress;
    @BindView(R.id.edt_email)
    TextInputEditText txtInputEmail;
    @BindView(R.id.edt_school_collage)
    TextInputEditText txtInputCollage;
    @BindView(R.id.btn_create_account)
    TextView btnSubmit;
    @BindView(R.id.img_student_profile)
    CircleImageView imgPicPhoto;
    @BindView(R.id.linr_photo)
    LinearLayout linearLayPhoto;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar;
    public static final int GET_FROM_GALLERY = 3;
    /**
     * Set by getOutputMediaFile: firstImgName is the user id plus a time stamp and .jpg,
     * filePathName is its full path, and imgFileName is the name saveImage writes to.
     */
    String firstImgName = "";
    public String filePathName = "";
    String imgFileName = "";
    String imagePath;
    /**
     * Path of the picked image from getPath; whether it is null decides in alartDialog between the
     * multipart upload and the JSON post.
     */
    String filePath;
    int columnIndex;
    /**
     * Set when the photo area is tapped and reset by the upload delegate callbacks; on a completed
     * upload it also makes the form clear.
     */
    boolean upload_presc;
    LocationManager locationManager;
    List<Address> addresses;
    RegistrationModel registrationModel;
    GenralModel genralModel;
    String strRegisteruser, prescreptionUrl;
    BillingDetailsModel billingDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        setUpToolBar("Profile Edit");
        init();
    }

    void init() {
        context = ProfileEdit.this;
        billingDetails = new BillingDetailsModel();
        if (getIntent().getStringExtra("profile_edit") != null) {
            // Gson leaves fields absent from the JSON as null, and setProfileData skips null
            // values, so a partial model only fills what it has.
            billingDetails = new Gson().fromJson(getIntent().getStringExtra("profile_edit"), BillingDetailsModel.class);
            if (billingDetails != null) {
                setProfileData(billingDetails);
            }
        }
        clickListeners();
    }

    void clickListeners() {
        linearLayPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload_presc = true;
                requestPermissions();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alartDialog();
            }
        });
    }

    void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The picker opens at once only if all five permissions are already granted; below
            // Lollipop no check is made.
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                // The request uses code 0, and takePicture is called in this branch as well, so
                // the picker opens whether or not the permissions end up granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                takePicture();
            }
        } else {
            takePicture();
        }


    }

    public void takePicture() {
        try {
            Intent intent;
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // Failure to start the picker, for instance when no app handles the intent, is shown
            // as a toast.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a path under the public Pictures directory in a fixed subfolder, creating the folder
     * on first use and a .nomedia file in it on later calls so media scanners skip its images. It
     * returns null when the folder can't be created.
     */
    private File getOutputMediaFile() {
        File mediaFile = new File("");
        try {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HiRankers");
            System.out.println("mediaStorageDir in getOutputMediaFile() " + mediaStorageDir);
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("CameraDemo", "Failed to create directory");
                    return null;
                }
            } else {
                File noFile = new File(mediaStorageDir.getPath() + File.separator + ".nomedia");
                System.out.println("path getOutputMediaFile()=" + noFile);
                try {
                    if (noFile.exists()) {
                        Log.d("Trp Camera File", "File Already Exists");
                    } else {
                        noFile.createNewFile();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // The name becomes the user id, an underscore, a 14-digit yyyyMMddHHmmss stamp and
            // .jpg; user 42 gives 42_ followed by that stamp.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            this.firstImgName = Preferences.getUserId() + "_" + timeStamp + ".jpg";
            this.filePathName = mediaStorageDir.getPath() + File.separator + this.firstImgName;
            System.out.println("filePathName in getOutputMedia() file" + this.filePathName);
            this.imgFileName = this.firstImgName;
            return new File(this.filePathName);
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return mediaFile;
    }

    /**
     * Scales so the longer side equals bitmapWidth and the aspect ratio is kept.
     */
    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth) {
        int orgWidth = 0;
        int width = 0;
        int bitmapHeight = 0;
        try {
            width = image.getWidth();
            bitmapHeight = image.getHeight();
            float ratio = ((float) width) / ((float) bitmapHeight);
            // Landscape 4000x3000 with bitmapWidth 800 gives ratio 1.333, width 800 and height
            // 600; portrait 3000x4000 gives ratio 0.75, height 800 and width 600; a square takes
            // the else branch and becomes 800x800.
            if (ratio > 1.0f) {
                bitmapHeight = (int) (((float) bitmapWidth) / ratio);
                orgWidth = bitmapWidth;
            } else {
                bitmapHeight = bitmapWidth;
                orgWidth = (int) (((float) bitmapWidth) * ratio);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            orgWidth = width;
        }
        return Bitmap.createScaledBitmap(image, orgWidth, bitmapHeight, true);
    }

    /**
     * Writes the bitmap as JPEG into a fixed folder under the external storage root, named by
     * imgFileName, creating the folder when absent.
     */
    private void saveImage(Bitmap finalBitmap) {
        try {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/HiRankers");
            File folder;
            if (!myDir.exists()) {
                myDir.mkdirs();
                folder = new File(root + "/HiRankers");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } else {
                folder = new File(root + "/HiRankers");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
            File file = new File(folder.getPath() + File.separator + this.imgFileName);
            System.out.println("File before save=" + file);
            // An existing file of the same name is deleted first, so the write replaces it.
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                System.out.println("File out save=" + fileOutputStream);
                // Quality 70 of 100 trades some detail for a smaller file.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception exc) {
                // A write failure is only printed; the outer catch toasts errors from building the
                // paths.
                exc.printStackTrace();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String fileExtension;
        // Only the picker's request code 1 with RESULT_OK is handled; a cancelled pick leaves
        // filePath and the shown picture unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String path = getPath(uri);
            // An image with no file path can't be uploaded, so it is not taken.
            if (path == null) return;
            filePath = path;

            // The extension is read but the picked image is shown whatever its type
            fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);
            Bitmap bitmap = null;
            try {
                // The bitmap is decoded from the Uri itself; a decode failure is only printed,
                // after filePath has already been set to the new path.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                imgPicPhoto.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the DATA column for the Uri through managedQuery, which ties the cursor to the
     * activity's lifecycle; the value is also kept in imagePath.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        // Null when the provider gives no file path: no cursor, no row, or no such column.
        if (cursor == null || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0 || !cursor.moveToFirst()) return null;
        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        imagePath = cursor.getString(columnIndex);
        return cursor.getString(columnIndex);
    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering; for 90 degrees the width and
     * height swap, so 800x600 becomes 600x800.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Sends the profile fields and the picked file as one multipart request identified by a random
     * UUID; each text field is added only when the view's text is non-null.
     */
    void submitQrCodeImgage(String pathToUpload) {
        try {
            String uuid = UUID.randomUUID().toString();
            File media = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HiRankers");
            File finalImage = new File(Environment.getExternalStorageDirectory(), "HiRankers");
            List<String[]> listOfFilesToUpload = new ArrayList<>();
            listOfFilesToUpload.add(new String[]{pathToUpload});
            if (listOfFilesToUpload.get(0).length > 0) {
                try {
                    MultipartUploadRequest request = new MultipartUploadRequest(context, uuid, "https://203.0.113.10:6161/edit_profile");
                    if (Preferences.getUserId() != null) {
                        request.addParameter("student_id", Preferences.getUserId());
                    }
                    if (txtInputFullName.getText() != null) {
                        request.addParameter("full_name", txtInputFullName.getText().toString());
                    }
                    if (txtEdtAddress.getText() != null) {
                        request.addParameter("address", txtEdtAddress.getText().toString());
                    }
                    if (txtInputEmail.getText() != null) {
                        request.addParameter("email", txtInputEmail.getText().toString());
                    }
                    if (txtInputMobileNumber.getText() != null) {
                        request.addParameter("mobile", txtInputMobileNumber.getText().toString());
                    }
                    if (txtInputCollage.getText() != null) {
                        request.addParameter("registration_no", txtInputCollage.getText().toString());
                    }
                    System.out.println("media.getPath() + File.separator + firstImgName" + finalImage.getPath() + File.separator + this.firstImgName);
                    System.out.println("hi u r uploading file1");
                    if (filePath != null) {
                        File file = new File(filePath);
                        Log.d("EDIT USER PROFILE", "UPLOAD: file length = " + file.length());
                        Log.d("EDIT USER PROFILE", "UPLOAD: file exist = " + file.exists());
                        // The file is sent under the part name profile_pic, the field the server
                        // reads for the picture.
                        request.addFileToUpload(filePath, "profile_pic");
                        // The progress bar is hidden as soon as the file is queued, before the
                        // upload itself runs.
                        progressBar.setVisibility(View.GONE);
                    }
                    request.setDelegate(new UploadStatusDelegate() {
                        public void onProgress(UploadInfo uploadInfo) {
                        }

                        // On failure the flag is reset and the bar hidden, and only a generic
                        // toast is shown.
                        public void onError(UploadInfo uploadInfo, Exception exception) {
                            if (upload_presc) {
                                upload_presc = false;
                            }
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(ProfileEdit.this, "Error Occur", Toast.LENGTH_SHORT).show();

                        }

                        // Completion finishes the activity whatever the server response says; the
                        // form is cleared first only when the flag was set by a photo tap.
                        public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
                            if (upload_presc) {
                                upload_presc = false;
                                clearDate();
                            }
                            finish();
                        }

                        // Cancellation only resets the flag; the activity stays open.
                        public void onCancelled(UploadInfo uploadInfo) {
                            System.out.print("on cancelled" + uploadInfo);
                            if (upload_presc) {
                                upload_presc = false;

                            }
                        }
                    });
                    // A failed upload is retried at most twice before onError is called.
                    request.setMaxRetries(2);
                    request.startUpload();
                } catch (Exception ex) {
                    // Errors while building the request are only printed, so the user sees no
                    // message.
                    System.out.println("ex.getMessage()" + ex.getMessage());
                }
            }
        } catch (Exception exc) {
            System.out.println("exc.getMessage()" + exc.getMessage());
        }
    }

    /**
     * Empties the five text fields and the generated image names; filePath is left as it was.
     */
    void clearDate() {
        txtInputCollage.setText("");
        txtInputMobileNumber.setText("");
        txtInputEmail.setText("");
        txtEdtAddress.setText("");
        txtInputFullName.setText("");
        firstImgName = "";
        filePathName = "";
    }

    /**
     * Asks for confirmation before sending; "yes" shows the progress bar and picks the route by
     * filePath, "No" finishes the activity without saving.
     */
    void alartDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure, You wanted to Upload Profile");
        alertDialogBuilder.setPositiveButton("yes", (arg0, arg1) -> {

            progressBar.setVisibility(View.VISIBLE);
            if (filePath != null) {
                submitQrCodeImgage(filePath);
            } else {
                uploadProfileEditedData();
            }
        });
        alertDialogBuilder.setNegativeButton("No", (arg0, arg1) -> {
            finish();
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Posts the same keys as the multipart upload, as JSON and without a picture.
     */
    void uploadProfileEditedData() {
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("full_name", txtInputFullName.getText().toString());
            jsonObject.put("address", txtEdtAddress.getText().toString());
            jsonObject.put("email", txtInputEmail.getText().toString());
            jsonObject.put("mobile", txtInputMobileNumber.getText().toString());
            jsonObject.put("registration_no", txtInputCollage.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(this, "https://203.0.113.10:6161/edit_profile", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object dataModel) {
                genralModel = (GenralModel) dataModel;
                // State 002 also stores the new name in Preferences and, after finishing, opens
                // DrawerActivity; 001 and 003 only finish; any other state keeps the screen open
                // with the progress bar still shown.
                if (genralModel.getState().equalsIgnoreCase("002")) {
                    if (txtInputFullName.getText() != null) {
                        Preferences.setUsername(txtInputFullName.getText().toString());
                    }
                    finish();
                    startActivity(new Intent(context, DrawerActivity.class));
                }
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    finish();
                }
                if (genralModel.getState().equalsIgnoreCase("003")) {
                    finish();
                }

            }

            @Override
            public void onError(String error) {
                // On a request error the bar is hidden and the message shown, leaving the form as
                // entered so it can be resubmitted.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies only non-null values into the form, so missing fields keep their layout defaults; the
     * school field is not filled from the model.
     */
    void setProfileData(BillingDetailsModel billingdetail) {
        if (billingdetail.getUser_name() != null) {
            txtInputFullName.setText(billingdetail.getUser_name());
        }
        if (billingdetail.getMobile_number() != null) {
            txtInputMobileNumber.setText(billingdetail.getMobile_number());
        }
        if (billingdetail.getAddress() != null) {
            txtEdtAddress.setText(billingdetail.getAddress());
        }
        if (billingdetail.getEmail() != null) {
            txtInputEmail.setText(billingdetail.getEmail());
        }
        // A picture URL is loaded with Picasso; without one the default profile drawable is shown.
        if(billingdetail.getPic_ur()!=null)
        {
            Picasso.with(context).load(billingdetail.getPic_ur()).into(imgPicPhoto);
        }else{
            imgPicPhoto.setImageResource(R.drawable.ic_profile_parent);
        }
    }
}
