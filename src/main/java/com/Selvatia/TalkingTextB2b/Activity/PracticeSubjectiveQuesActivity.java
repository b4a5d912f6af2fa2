/*
 * Screen for one subjective practice question. init copies the question PDF, solution PDF and pdf
 * id extras into fields, then clickListener wires the views. The two "view" texts open ShowPdf
 * with either the question or the solution PDF. The back arrow finishes the screen, and the upload
 * text opens CustomGallaryActivity for picking answer images, tagged with the pdf id.
 * ButterKnife.bind must run before init, because clickListener sets listeners on the bound views.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;

import java.util.ArrayList;
import java.util.List;

public class PracticeSubjectiveQuesActivity extends AppCompatActivity {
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
    ArrayList<String> uploadedImgPathArrayList;

    int PICK_IMAGE_MULTIPLE = 1;
    Context context;
    String strQuesPdf, strSoltnPdf, strPdfId, strTestId, imageEncoded, imagePath,filePath;
    List<String> imagesEncodedList;
    int column_index;
    boolean upload_presc;
    ArrayList<String> filePathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_practice_subjective_ques);
        ButterKnife.bind(PracticeSubjectiveQuesActivity.this);
        init();
    }

    void init() {
        context = this;
        uploadedImgPathArrayList = new ArrayList<>();
        filePathList = new ArrayList<>();

        // Missing extras leave their fields null, and those nulls are passed on unchanged in the
        // intents built below.
        if (getIntent().getStringExtra("ques_pdf") != null) {
            strQuesPdf = getIntent().getStringExtra("ques_pdf");
        }
        if (getIntent().getStringExtra("sol_pdf") != null) {
            strSoltnPdf = getIntent().getStringExtra("sol_pdf");
        }
        if (getIntent().getStringExtra("pdf_id") != null) {
            strPdfId = getIntent().getStringExtra("pdf_id");
        }
        clickListener();
    }

    void clickListener() {
        txtViewSoltn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowPdf.class);
                // The solution PDF is sent under the same "question_pdf" key as the question, so
                // ShowPdf gets one URL and cannot tell which kind it received.
                intent.putExtra("question_pdf", strSoltnPdf);
                startActivity(intent);
            }
        });
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtViewQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowPdf.class);
                intent.putExtra("question_pdf", strQuesPdf);
                startActivity(intent);
            }
        });
        txtUploadSol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery intent carries "practiceTest" as the activity name and the pdf id as
                // question_id. upload_presc is set only after that start call.
                uploadCustomGallaryImages();
                upload_presc = true;
            }
        });

    }

    void uploadCustomGallaryImages() {
        Intent intent = new Intent(context, CustomGallaryActivity.class);
        intent.putExtra("activity_name", "practiceTest");
        intent.putExtra("question_id", strPdfId);
        startActivity(intent);

    }
}
