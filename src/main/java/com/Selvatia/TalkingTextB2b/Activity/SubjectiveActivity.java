/*
 * Shows one subjective test question and its solution, and sends the student's answer images to
 * the server. onCreate binds the views, then init reads the test_id extra and calls
 * getSubjectiveQuestion, whose success callback replaces the question and solution models that the
 * view listeners read. The view listeners act only once a model has a non-null type. Picked images
 * come back through onActivityResult, which collects their file paths into imagesEncodedList and
 * then shows a confirm dialog. Yes passes that list to submitQrCodeImgage for a multipart upload;
 * No closes the screen.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.SubjectiveQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.SubjectiveQuestionTypeModel;
import com.Selvatia.TalkingTextB2b.modal.SubjectiveSolutionTypeModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectiveActivity extends AppCompatActivity
{
    @BindView(R.id.txt_view_ques)
    TextView txtViewQues;
    @BindView(R.id.txt_upload_sol)
    TextView txtUploadSol;
    @BindView(R.id.txt_view_sol)
    TextView txtViewSoltn;
    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_upload_ques)
    ImageView imgUploadQues;
    /**
     * Test id from the launching intent. It stays null when there is no test_id extra; then no
     * question is fetched and the upload leaves out the test_id parameter.
     */
    String strTestId;
    /**
     * Holds the question id used by the gallery launch and the upload. It is replaced by the
     * object the fetch returns.
     */
    SubjectiveQuestionModel subjectiveQuestionModel;
    SubjectiveQuestionTypeModel subjectiveQuestionTypeModel;
    SubjectiveSolutionTypeModel subjectiveSolutionTypeModel;
    ArrayList<String> uploadedImgPathArrayList;
    /**
     * Request code for the image chooser; onActivityResult only collects paths when the result
     * carries this code.
     */
    int PICK_IMAGE_MULTIPLE = 1;
    String imageEncoded;
    /**
     * File paths of the picked images. It is null until the first gallery result and is rebuilt on
     * each result, so earlier picks are dropped.
     */
    List<String> imagesEncodedList;
    ArrayList<String> filePathList;
    Context context;
    String filePath;
    String imagePath;
    int column_index;
    /**
     * Set true when the gallery screen is opened; each upload outcome callback clears it.
     */
    boolean upload_presc;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the first layout pass already uses
        // the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subjective);
        // Binding must come before init, because clickListener sets listeners on the bound views;
        // an unbound field would be null there.
        ButterKnife.bind(this);
        init();
        // Runs after init because the permission check reads context, which init assigns.
        requestPermissions();
    }

    void init()
    {
        context=this;
        uploadedImgPathArrayList=new ArrayList<>();
        filePathList=new ArrayList<>();
        subjectiveQuestionModel=new SubjectiveQuestionModel();
        subjectiveQuestionTypeModel=new SubjectiveQuestionTypeModel();
        subjectiveSolutionTypeModel=new SubjectiveSolutionTypeModel();
        // The question is fetched only when the caller supplied a test id; otherwise both type
        // models keep their defaults.
        if(getIntent().getStringExtra("test_id") != null)
        {
            strTestId=getIntent().getStringExtra("test_id");
            getSubjectiveQuestion(strTestId);
        }
        clickListener();
    }

    void clickListener()
    {
        txtViewSoltn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Before the fetch succeeds, or if the response had no solution, the type can be
                // null and the tap does nothing.
                if(subjectiveSolutionTypeModel.getType() != null)
                {
                    if(subjectiveSolutionTypeModel.getType().equalsIgnoreCase("pdf"))
                    {
                        Intent viewPdf=new Intent(context,ShowPdf.class);
                        // The solution path is sent under the same extra key as the question path,
                        // so ShowPdf reads either one the same way.
                        viewPdf.putExtra("question_pdf",subjectiveSolutionTypeModel.getFilepath());
                        startActivity(viewPdf);
                    }
                    // Word and text formats have no viewer
                    else if(subjectiveSolutionTypeModel.getType().equalsIgnoreCase("doc") ||
                            subjectiveSolutionTypeModel.getType().equalsIgnoreCase("dot") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("wbk") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docx") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docm") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotx") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotm") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docb"));
                    else if(subjectiveQuestionTypeModel.getType().equalsIgnoreCase("txt"));
                }
            }
        });

        imgBackArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        txtViewQues.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(subjectiveQuestionTypeModel.getType() != null)
                {
                    // Only a "pdf" type, compared case-insensitively, opens a viewer; every other
                    // type falls through without action.
                    if(subjectiveQuestionTypeModel.getType().equalsIgnoreCase("pdf"))
                    {
                        Intent viewPdf=new Intent(context,ShowPdf.class);
                        viewPdf.putExtra("question_pdf",subjectiveQuestionTypeModel.getFilepath());
                        startActivity(viewPdf);
                    }
                    // Word and text formats have no viewer
                    if(subjectiveQuestionTypeModel.getType().equalsIgnoreCase("doc") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dot") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("wbk") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docx") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docm") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotx") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotm") ||
                            subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docb"));
                    else if(subjectiveQuestionTypeModel.getType().equalsIgnoreCase("txt"));
                }
            }
        });

        txtUploadSol.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                uploadCustomGallaryImages();
                // The flag is set after the gallery activity is started; it is then cleared in the
                // upload callbacks.
                upload_presc = true;
            }
        });
    }

    void uploadCustomGallaryImages()
    {
        // The gallery is started with startActivity rather than startActivityForResult, so its
        // outcome never reaches onActivityResult here. It receives the test id, the question id
        // and a "Subjective" marker instead.
        Intent intent=new Intent(context,CustomGallaryActivity.class);
        intent.putExtra("test_id",strTestId);
        intent.putExtra("activity_name","Subjective");
        intent.putExtra("question_id",subjectiveQuestionModel.getQuestion_id());
        startActivity(intent);

    }

    public void takePicture()
    {
        try
        {
            Intent intent = new Intent();
            intent.setType("image/*");
            // Asks for multiple selection. Only results that carry ClipData have their paths
            // collected in onActivityResult.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
        }
        catch (Exception e)
        {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            System.out.println("image picked from gallery" + requestCode);
            // Paths are gathered only for this request code with RESULT_OK and non-null data; any
            // other result shows the "haven't picked" toast.
            if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK && null != data)
            {
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                imagesEncodedList = new ArrayList<String>();
                // Paths are read only from ClipData items, one per picked image. A result that has
                // no ClipData leaves the list empty, so Yes in the dialog uploads nothing.
                if (data.getClipData() != null)
                {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                    for (int i = 0; i < mClipData.getItemCount(); i++)
                    {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                        // Resolves each content Uri to a file path through the MediaStore DATA
                        // column. A null cursor throws and is caught below as "Something went
                        // wrong". For example, picking three images runs three queries and logs
                        // "Selected Images3".
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imageEncoded = cursor.getString(columnIndex);
                        imagesEncodedList.add(imageEncoded);
                        cursor.close();

                    }
                    Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
                }
            }
            else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }
        // The confirm dialog opens after every result, including cancels and errors, since this
        // call sits outside the try.
        alartDialog();
        super.onActivityResult(requestCode, resultCode, data);

    }



    /**
     * Resolves a content Uri to its file path through the DATA column. The result is also stored
     * in imagePath and the index in column_index. getColumnIndexOrThrow throws when the provider
     * has no such column.
     */
    public String getPath(Uri uri)
    {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);

        column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        imagePath=cursor.getString(column_index);
        return cursor.getString(column_index);
    }


    void alartDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Are you sure, You wanted to Upload Solution");

        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which)
            {
                System.out.println("Image path In Alert Dialog"+filePath);
                // Yes uploads only when at least one path was collected. With an empty or null
                // list, the dialog closes and the screen stays open.
                if (imagesEncodedList != null && imagesEncodedList.size() > 0)
                {
                    // The files sent come from imagesEncodedList, not from this argument.
                    submitQrCodeImgage("hi");
                }

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the whole screen, not just the dialog.
                finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    void requestPermissions() {
        // Checks the camera and both storage permissions on API 21 and above. If any one is
        // missing, all three are requested together with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    void submitQrCodeImgage(String path)
    {
        try {
            // A random id names this upload for the upload service.
            String uploadId = UUID.randomUUID().toString();
            File folder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "HiRankers");
            File myFile = new File(Environment.getExternalStorageDirectory(), "HiRankers");


            ArrayList<String[]> files = new ArrayList<String[]>();
            files.add(new String[]{path});

            try
            {
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(context, uploadId, "https://203.0.113.10:6161/uploadAnaswes");
                // Each parameter is added only when it is non-null, so the request can go out
                // without a test, question or student id.
                if (strTestId != null)
                    multipartUploadRequest.addParameter("test_id", strTestId);
                if (subjectiveQuestionModel.getQuestion_id() != null)
                    multipartUploadRequest.addParameter("questionId", subjectiveQuestionModel.getQuestion_id());
                if (Preferences.getUserId() != null)
                    multipartUploadRequest.addParameter("student_id", Preferences.getUserId());


                System.out.println("hi u r uploading file1");
                // Every collected path becomes a part under the same "attempted_answer" field.
                // This loop needs imagesEncodedList to be non-null, which the dialog's check
                // ensures.
                for (int i=0;i<imagesEncodedList.size();i++)
                {
                    multipartUploadRequest.addFileToUpload(imagesEncodedList.get(i), "attempted_answer");
                }
                multipartUploadRequest.setDelegate(new UploadStatusDelegate() {
                    @Override
                    public void onProgress(UploadInfo uploadInfo) {
                    }

                    @Override
                    public void onError(UploadInfo uploadInfo, Exception e)
                    {

                        // On a failed upload the screen stays open, so the student can pick images
                        // again.
                        Toast.makeText(context, "Server Error while uploading", Toast.LENGTH_SHORT).show();
                        if (upload_presc) {
                            upload_presc = false;
                        }
                    }

                    @Override
                    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse)
                    {
                        Toast.makeText(context, getString(R.string.upload_complete_successfully), Toast.LENGTH_SHORT).show();
                        if (upload_presc)
                        {
                            upload_presc = false;
                        }
                        // Only a completed upload closes the screen.
                        finish();

                    }

                    @Override
                    public void onCancelled(UploadInfo uploadInfo)
                    {
                        System.out.print("on cancelled"+uploadInfo);
                        Toast.makeText(context, getString(R.string.upload_cancel_by_user), Toast.LENGTH_SHORT).show();
                        if (upload_presc) {
                            upload_presc = false;
                        }
                    }
                });


                // The upload is retried at most twice after a failure, and then onError runs.
                multipartUploadRequest.setMaxRetries(2);
                multipartUploadRequest.startUpload();
            } catch (Exception ex)
            {
                System.out.println("ex.getMessage()"+ex.getMessage());
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exc)
        {
            System.out.println("exc.getMessage()"+exc.getMessage());
            Toast.makeText(context, exc.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    void uploadSolutions()
    {
        // Opens the same multi-select chooser as takePicture without its try/catch, so a launch
        // failure is not caught here.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
    }

    void getSubjectiveQuestion(String strTestId)
    {
        JSONObject jsonObject=new JSONObject();
        try
        {
            // The request body carries the stored user id and the test id. A JSONException here
            // only prints the stack trace, and the request is sent anyway.
            jsonObject.put("student_id",Preferences.getUserId());
            jsonObject.put("test_id",strTestId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        APIRestManager apiRestManager=new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/subjective_question_fetch", SubjectiveQuestionModel.class,
                jsonObject, new APIRestManager.APIManagerInterface()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        // The response replaces the model that was built in init. The type models
                        // change only when the response has a question or a solution, so a partial
                        // response keeps the old defaults for the missing part.
                        subjectiveQuestionModel = (SubjectiveQuestionModel) response;
                        if(subjectiveQuestionModel!= null)
                        {
                            if(subjectiveQuestionModel.getQuestion() != null)
                                subjectiveQuestionTypeModel = subjectiveQuestionModel.getQuestion();
                            if(subjectiveQuestionModel.getSolution() != null)
                                subjectiveSolutionTypeModel = subjectiveQuestionModel.getSolution();
                    }
                }

                @Override
                    public void onError(String response)
                    {

                    }
                });

    }
}
