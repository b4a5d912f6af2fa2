/*
 * Shows a document in a full-screen WebView by passing the URL from the "question_pdf" intent
 * extra to an online viewer page. JavaScript is turned on before the page loads.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;

public class ShowPdf extends AppCompatActivity {

    String strUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_pdf);
        init();

    }


    void init() {
        // Without the extra, strUrl stays null, and string concatenation then appends the text
        // "null" to the viewer address.
        if (getIntent().getStringExtra("question_pdf") != null)
            strUrl = getIntent().getStringExtra("question_pdf");
        System.out.println("url of pdf" + strUrl);

        WebView web = findViewById(R.id.webView);
        // The document URL is appended as-is, with no URL encoding, after the viewer's url
        // parameter.
        web.getSettings().setJavaScriptEnabled(true);
        // the PDF is rendered through Google's embedded document viewer
        web.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + strUrl);
        System.out.println("system urlhttps://drive.google.com/viewerng/viewer?embedded=true&url=" + strUrl);

    }


}
