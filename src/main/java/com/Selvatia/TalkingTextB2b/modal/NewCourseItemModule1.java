/*
 * One topic within a chapter: name, id, video URL and an int progress value that starts at 0.
 */
package com.Selvatia.TalkingTextB2b.modal;

public class NewCourseItemModule1
{
    String topic_name;

    String topic_id;

    String video_topic_url;
    int progressVal;

    public String getTopic_name ()
    {
        return topic_name;
    }

    public void setTopic_name (String topic_name)
    {
        this.topic_name = topic_name;
    }

    public String getTopic_id ()
    {
        return topic_id;
    }

    public void setTopic_id (String topic_id)
    {
        this.topic_id = topic_id;
    }

    public String getVideo_topic_url ()
    {
        return video_topic_url;
    }

    public int getProgressVal() {
        return progressVal;
    }

    public void setProgressVal(int progressVal) {
        this.progressVal = progressVal;
    }

    public void setVideo_topic_url (String video_topic_url)
    {
        this.video_topic_url = video_topic_url;
    }

    /**
     * Two topics are equal when their video URLs match ignoring case, so "A.mp4" equals "a.mp4",
     * and list methods such as contains or indexOf use this rule. The other object's URL must be
     * non-null or the call throws NullPointerException, and an argument of any other type falls
     * back to identity.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof NewCourseItemModule1)
            return ((NewCourseItemModule1)obj).video_topic_url.equalsIgnoreCase(video_topic_url);
        else
            return super.equals(obj);
    }
}
