/*
 * Lists the PDFs for one chapter. init wires an empty list into PdfAdapter and the RecyclerView,
 * copies the chapter, course type and subject ids from intent extras, then calls getPdfList.
 * getPdfList posts the chapter id, subject id and stored class id to the server. On success the
 * returned list goes to the adapter and the "coming soon" text is hidden; on error a toast shows
 * the message and that text is made visible.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.PdfAdapter;
import com.Selvatia.TalkingTextB2b.modal.PdfListModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfActivity extends CustomToolbar {
    @BindView(R.id.recycler_view_pdf_list)
    RecyclerView recyclerViewPdf;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.comingsoontxt)
    TextView comingsoontxt;
    Context context;
    ArrayList<PdfListModel> pdfListModelArrayList;
    PdfAdapter pdfAdapter;
    String strChapterId,strCourseType,strSubjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(PdfActivity.this);
        // init runs after ButterKnife.bind because it sets the layout manager and adapter on the
        // bound RecyclerView.
        init();
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    void init(){
        context=this;
        pdfListModelArrayList=new ArrayList<>();
        // The adapter is attached at once with an empty list, so the list renders empty until the
        // asynchronous response arrives.
        pdfAdapter=new PdfAdapter(context,pdfListModelArrayList);
        recyclerViewPdf.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPdf.setAdapter(pdfAdapter);

        // An absent extra leaves its field null.
        if (getIntent().getStringExtra("chapter_id")!=null){

            strChapterId=getIntent().getStringExtra("chapter_id");
        }
        if (getIntent().getStringExtra("course_type")!=null){

            strCourseType=getIntent().getStringExtra("course_type");
        }
        if (getIntent().getStringExtra("subject_id")!=null){

            strSubjectId=getIntent().getStringExtra("subject_id");
        }

        getPdfList();
    }
    void getPdfList(){
        JSONObject jsonObject=new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing chapter_id or
            // subject_id is left out of the request body rather than sent as null.
            jsonObject.put("chapter_id",strChapterId);
            jsonObject.put("subject_id",strSubjectId);
            jsonObject.put("class_id",Preferences.getClassId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/pdfuploade_api_mobile", jsonObject,PdfListModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                // The cast relies on the API manager building a list of PdfListModel from the
                // class passed above; the new list replaces the field and is handed to the
                // adapter.
                pdfListModelArrayList=(ArrayList<PdfListModel>)object;
                pdfAdapter.udateAdapter(context,pdfListModelArrayList);
                comingsoontxt.setVisibility(View.GONE);


            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Log.d("jhbjbkb",message);
                // The "coming soon" text only shows after a failed request; a successful but empty
                // list keeps it hidden.
                comingsoontxt.setVisibility(View.VISIBLE);

            }
        });


    }
}
