/*
 * Holds one average result plus a list of graph results, both typed LiveTestGraphResult. The
 * average is a separate object and is not derived from the list here.
 */
package com.Selvatia.TalkingTextB2b.modal;

import java.util.ArrayList;

public class LiveTestGraphAnalysisModel {

    LiveTestGraphResult average;
    ArrayList<LiveTestGraphResult> graph_data_analysis;

    public LiveTestGraphResult getAverage() {
        return average;
    }

    public void setAverage(LiveTestGraphResult average) {
        this.average = average;
    }

    public ArrayList<LiveTestGraphResult> getGraph_data_analysis() {
        return graph_data_analysis;
    }

    public void setGraph_data_analysis(ArrayList<LiveTestGraphResult> graph_data_analysis) {
        this.graph_data_analysis = graph_data_analysis;
    }
}
