/*
 * Lists a course's content as chapter headings and topic rows in one RecyclerView. The caller
 * supplies a mixed list in which a String is a chapter name and a NewCourseItemModule1 is a topic.
 * getItemViewType picks the row type from each element's class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Tapping a topic row opens VideoPlayActivity for
 * that topic. open asks for confirmation before passing a topic's URL and file name to the host
 * through MyInterface.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.VideoPlayActivity;
import com.Selvatia.TalkingTextB2b.modal.NewCourseItemModule1;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

public class NewCourseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int CHAPTERNAME = 0, DETAIL = 1;
    /**
     * Holds String and NewCourseItemModule1 elements in display order; the list given to the
     * constructor or to updateAdapter is held, not copied.
     */
    public ArrayList<Object> objectArrayList = new ArrayList<>();

    /**
     * Callback the host implements to receive a topic's video URL and a file name for it; the yes
     * button in open calls it.
     */
    public interface MyInterface
    {
        public void videourl(String URL, String Videoname);
    }
    public MyInterface myInterface;
    private static final String TAG = NewCourseItemAdapter.class.getSimpleName();
    private static final int PERMISSION_REQUEST_CODE = 1;
    public static final int progress_bar_type = 0;
    // Progress Dialog
    private ProgressDialog pDialog;
    public int selectedPosition = -1;
    public static int progressVal;

    public static String pathToEncrypt,dirPath;
    int downloadIdOne;
    String URL1;

    /**
     * Must be called before the user confirms the dialog in open, because the yes handler calls
     * myInterface without a null check.
     */
    public void setFramenInterface(MyInterface myInterface){
        this.myInterface=myInterface;
    }

    Context context;
    NewCourseItemModule1 newCourseItemModule1;
    String strComboId;
    String purchaseStatus;

    /**
     * Leaves context null and the list empty; a context is needed before a topic row is tapped or
     * open is called.
     */
    public NewCourseItemAdapter() {
    }

    public NewCourseItemAdapter(Context context, ArrayList<Object> objectArrayList, String purchaseStatus) {
        this.objectArrayList = objectArrayList;
        this.context = context;
        this.purchaseStatus = purchaseStatus;
    }

    /**
     * strComboId is set only here, so until this runs every video launch sends a null video_id.
     */
    public void updateAdapter(ArrayList<Object> objectArrayList, String strComboId, String purchaseStatus) {
        this.objectArrayList = objectArrayList;
        this.strComboId = strComboId;
        this.purchaseStatus = purchaseStatus;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case CHAPTERNAME:
                View v1 = inflater.inflate(R.layout.single_item_video_description_chapter_name, parent, false);
                viewHolder = new ChapterViewHolder(v1);
                break;
            case DETAIL:
                View v2 = inflater.inflate(R.layout.single_item_for_video_dawnlode, parent, false);
                viewHolder = new ChapterDetailHolder(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type instead of recomputing it from the list, so each holder is
        // cast to the class that matches the layout it was built with.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case CHAPTERNAME:
                configureChapterViewHolder((ChapterViewHolder) holder, position);
                break;
            case DETAIL:
                configureChapterDetailViewHolder((ChapterDetailHolder) holder, position);
                break;
            default:
                break;
        }
    }
    void configureChapterViewHolder(ChapterViewHolder chapterViewHolder, int position) {
        if (objectArrayList.get(position) != null) {
            // The chapter heading is the String element's own text.
            chapterViewHolder.txtChapterName.setText(objectArrayList.get(position).toString());
        }
    }

    void configureChapterDetailViewHolder(ChapterDetailHolder chapterDetailViewHolder, final int position) {
        // The click listener captures this topic object, so a tap opens the topic that was bound
        // to the row at bind time.
        final NewCourseItemModule1 newCourseItemModule1 = (NewCourseItemModule1) objectArrayList.get(position);
        // A null topic name sets no text, so a recycled row keeps its previous title.
        if (newCourseItemModule1.getTopic_name() != null) {
            chapterDetailViewHolder.txtChapterName.setText(newCourseItemModule1.getTopic_name());
        }
        Log.e(TAG, "progress " + newCourseItemModule1.getProgressVal());

        chapterDetailViewHolder.linarPurchasedVideoPerChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Topics without a URL ignore taps. The extras carry the URL, the course id from
                // updateAdapter, the topic name and the play mode normal_play.
                if (newCourseItemModule1.getVideo_topic_url() != null){
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("video_url", newCourseItemModule1.getVideo_topic_url());
                    intent.putExtra("video_id", strComboId);
                    intent.putExtra("videoname", newCourseItemModule1.getTopic_name());
                    intent.putExtra("activity", "normal_play");
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * view is not used. position must index a NewCourseItemModule1, because the yes handler casts
     * the element at that position.
     */
    public void open(View view, final int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure,You wanted to make decision");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                Toast.makeText(context,"Video is downloading",Toast.LENGTH_LONG).show();
                // Records Downloading in Preferences, then hands the URL and a file name to the
                // host. Example: a topic named Intro gives the file name Intro.mp4.
                Preferences.setVidoEncrStats("Downloading");
                myInterface.videourl(((NewCourseItemModule1) objectArrayList.get(position)).getVideo_topic_url(),((NewCourseItemModule1) objectArrayList.get(position)).getTopic_name().concat(".mp4"));
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything other than a String or a NewCourseItemModule1, including null, yields -1, and
        // onCreateViewHolder creates no holder for -1.
        if (objectArrayList.get(position) instanceof String) {
            return CHAPTERNAME;
        } else if (objectArrayList.get(position) instanceof NewCourseItemModule1) {
            return DETAIL;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return objectArrayList.size();
    }

    public class ChapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_chapter_name)
        TextView txtChapterName;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields by id through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ChapterDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_purchased_video_as_per_chapter)
        LinearLayout linarPurchasedVideoPerChapter;
        @BindView(R.id.txt_count)
        TextView txtCount;
        @BindView(R.id.txt_chapter_name)
        TextView txtChapterName;
        public ChapterDetailHolder(View itemView) {
            super(itemView);
            // Binding fills all three annotated fields, so the layout must contain every one of
            // these ids with the matching view type.
            ButterKnife.bind(this, itemView);
        }
    }

    public  interface DownloadUrlInterFace{
        void downloadUrl(NewCourseItemModule1 module1, int i);
    }

    DownloadUrlInterFace downloadUrlInterFace;
    public void setInterFace(DownloadUrlInterFace downloadUrlInterFace){
        this.downloadUrlInterFace=downloadUrlInterFace;
    }
}
