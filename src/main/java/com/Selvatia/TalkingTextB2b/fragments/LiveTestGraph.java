/*
 * Draws a three-bar chart comparing the student's score in one live test with the topper's and the
 * average. The test id travels in the fragment arguments. onCreateView reads it, and init resets
 * the models and calls getGraphAnalysis. That method posts the test and student ids and, on a
 * non-null response, hands the result list and the average to setBarChart. The chart field is
 * bound by ButterKnife on first inflation and must be bound before setBarChart runs.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.LiveTestGraphAnalysisModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestGraphResult;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestGraph extends Fragment
{
    @BindView(R.id.chart)
    BarChart chart;
    LiveTestGraphAnalysisModel liveTestGraphResult;
    LiveTestGraphAnalysisModel liveTestGraphAnalysisModel;
    ArrayList<LiveTestGraphResult> liveTestGraphResultArrayList;
    Context context;
    String strTestId;
    private View optionView;


    public LiveTestGraph() {}

    /**
     * Keeps the test id in the arguments bundle under "test_id" so onCreateView can read it back.
     */
    public LiveTestGraph(String strTestId)
    {
        setArguments(new Bundle());
        getArguments().putString("test_id",strTestId);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        strTestId=getArguments().getString("test_id");
        // Inflation and binding happen once; later calls reuse the view whose chart is already
        // bound, while init and the request run again.
        if (optionView == null)
        {
            optionView = layoutInflater.inflate(R.layout.fragment_live_test_graph, viewGroup, false);
            ButterKnife.bind(this, optionView);
        }
        init(optionView);
        return optionView;
    }

    void init(View view)
    {
        liveTestGraphResult=new LiveTestGraphAnalysisModel();
        liveTestGraphResultArrayList=new ArrayList<>();
        liveTestGraphAnalysisModel=new LiveTestGraphAnalysisModel();
        context=getContext();
        getGraphAnalysis();
    }

    void getGraphAnalysis()
    {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("test_id", strTestId);
            jsonObject.put("student_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/liveTestAnalysisGraph",
                LiveTestGraphAnalysisModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object) {
                        // The response is cast to the model; a null result skips drawing and
                        // leaves the chart as it was.
                        liveTestGraphResult = (LiveTestGraphAnalysisModel) object;
                        if(liveTestGraphResult!=null)
                        {
                            setBarChart(liveTestGraphResult.getGraph_data_analysis(),liveTestGraphResult.getAverage());
                        }
                    }

                    // Errors are ignored and nothing is shown to the user.
                    @Override
                    public void onError(String errorMessage) {

                    }
                });

    }


    /**
     * Each result holds its bar height in first_value, parsed as a float, and its slot in
     * second_value, parsed as an integer x index into the labels You, Topper and Average. For
     * example, results ("72","0") and ("95","1") with average ("60","2") give bars of 72, 95 and
     * 60 in that order.
     */
    void  setBarChart(ArrayList<LiveTestGraphResult> list,LiveTestGraphResult averageVal)
    {
        ArrayList<BarEntry> entries = new ArrayList<>();

        System.out.println("size of bar chart"+""+list.size());
        if(!list.isEmpty())
        {
            System.out.println("graph getFirst_value()"+""+list.get(0).getFirst_value());
            // A second_value that is not an integer throws NumberFormatException here, before any
            // bar is built.
            System.out.println("graph getSecond_value()"+""+Integer.parseInt(list.get(0).getSecond_value()));
        }
        if(list.size()==2)
        {
            entries.add(new BarEntry(Float.parseFloat(list.get(0).getFirst_value()), Integer.parseInt(list.get(0).getSecond_value())));
            entries.add(new BarEntry(Float.parseFloat(list.get(1).getFirst_value()), Integer.parseInt(list.get(1).getSecond_value())));
            entries.add(new BarEntry(Float.parseFloat(averageVal.getFirst_value()), Integer.parseInt(averageVal.getSecond_value())));
        }
       else if(list.size()==1)
        {
            // With a single result, its value is repeated at x index 1, so the Topper bar shows
            // the student's own score.
            entries.add(new BarEntry(Float.parseFloat(list.get(0).getFirst_value()), Integer.parseInt(list.get(0).getSecond_value())));
            entries.add(new BarEntry(Float.parseFloat(list.get(0).getFirst_value()), 1));
            entries.add(new BarEntry(Float.parseFloat(averageVal.getFirst_value()), Integer.parseInt(averageVal.getSecond_value())));
        }
       else
        {

            // Any other count, including zero, only shows a toast; the empty data set is still
            // applied below, so the chart is redrawn with no bars.
            Toast.makeText(getContext(),"No Graph Data To Show",Toast.LENGTH_SHORT).show();
        }


        BarDataSet barDataSet = new BarDataSet(entries, "Graph analysis");
        ArrayList<String> xVal=new ArrayList<>();
        xVal.add("You");
        xVal.add("Topper");
        xVal.add("Average");
        // Labels are matched by x index, so the order You, Topper, Average must agree with the
        // indexes sent in second_value.
        BarData data = new BarData(xVal,barDataSet);
        // Seventy percent of each slot is left as space, which makes the bars narrow.
        barDataSet.setBarSpacePercent(70f);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        // Both y axes are hidden, leaving only bar heights and x labels.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.setData(data);
        chart.setDescription("Toppers Graph");
        // Bars animate over two seconds on each axis; invalidate forces the redraw with the new
        // data.
        chart.animateXY(2000, 2000);
        chart.invalidate();
    }
}
