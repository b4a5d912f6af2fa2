/*
 * Draws a two-bar chart comparing the student's result on one test with the topper's. It posts the
 * same analysis request as the result screen. When the response carries graph data, setBarChart
 * turns at most its first two entries into bars labelled "You" and "Topper". The test id travels
 * in the fragment arguments, and the chart view is bound once for the cached layout.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GraphModel;
import com.Selvatia.TalkingTextB2b.modal.MockResultAnalysisModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MockTestBarChartFragment extends Fragment {
    private View optionView;
    String strTestId;
    MockResultAnalysisModel mockResultAnalysisModel;
    ArrayList<GraphModel> graphModelArrayList;
    @BindView(R.id.chart)
    com.github.mikephil.charting.charts.BarChart chart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires a "test_id" argument. If the arguments Bundle is null, this line throws.
        strTestId = getArguments().getString("test_id");
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.fragment_mock_test_bar_chart, container, false);
            ButterKnife.bind(this, optionView);
        }
        init(optionView);
        return optionView;
    }

    public MockTestBarChartFragment() {}

    public MockTestBarChartFragment(String testID) {
        setArguments(new Bundle());
        getArguments().putString("test_id", testID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void init(View view) {
        getPreviousYearAndMockAnalysis();

    }

    /**
     * Each GraphModel gives one bar: first_value is parsed as the bar height and second_value as
     * its x index, which picks the label from xVals. For [("72","0"), ("95","1")] the chart shows
     * 72 over "You" and 95 over "Topper". Entries past the second are ignored, and an empty list
     * yields a data set with no bars.
     */
    void setBarChart(ArrayList<GraphModel> graphModelArrayList) {

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        System.out.println("size of bar chart" + graphModelArrayList.size());
        // These lines only print, but they parse the first second_value, so a non-integer value
        // throws NumberFormatException here before the entries are built.
        if (!graphModelArrayList.isEmpty()) {
            System.out.println("graph getFirst_value()" + graphModelArrayList.get(0).getFirst_value());
            System.out.println("graph getSecond_value()" + Integer.parseInt(graphModelArrayList.get(0).getSecond_value()));
        }
        // At most two entries are read, one for each of the two x labels.
        if (graphModelArrayList.size() > 1) {
            yVals1.add(new BarEntry(Float.parseFloat(graphModelArrayList.get(0).getFirst_value()), Integer.parseInt(graphModelArrayList.get(0).getSecond_value())));
            yVals1.add(new BarEntry(Float.parseFloat(graphModelArrayList.get(1).getFirst_value()), Integer.parseInt(graphModelArrayList.get(1).getSecond_value())));
        } else if (graphModelArrayList.size() == 1) {
            yVals1.add(new BarEntry(Float.parseFloat(graphModelArrayList.get(0).getFirst_value()), Integer.parseInt(graphModelArrayList.get(0).getSecond_value())));
        }


        BarDataSet set1 = new BarDataSet(yVals1, "Graph analysis");

        // The label order fixes the meaning of the x indexes: 0 is "You" and 1 is "Topper".
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("You");
        xVals.add("Topper");

        BarData data = new BarData(xVals, set1);
        // Spacing is set after BarData is built. BarData holds this same data set object, so the
        // change still applies when the chart draws.
        set1.setBarSpacePercent(70.0f);

        set1.setColors(ColorTemplate.COLORFUL_COLORS);

        // Both Y axes are hidden, so the bars appear without a value scale.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        chart.setData(data);
        chart.setDescription("Toppers Graph");
        // The bars animate on both axes over 2000 ms, and invalidate then redraws with the new
        // data.
        chart.animateXY(2000, 2000);
        chart.invalidate();
    }


    void getPreviousYearAndMockAnalysis() {
        JSONObject itemToPass = new JSONObject();
        try {
            itemToPass.put("student_id", Preferences.getUserId());
            itemToPass.put("test_id", strTestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/previous_year_and_mocktest_analysis", MockResultAnalysisModel.class, itemToPass, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object msg) {
                mockResultAnalysisModel = (MockResultAnalysisModel) msg;
                // The chart is drawn only when graph data is present. Otherwise it keeps its empty
                // state.
                if (mockResultAnalysisModel != null && mockResultAnalysisModel.getGraph_data() != null) {
                    setBarChart(mockResultAnalysisModel.getGraph_data());
                }

            }

            public void onError(String error) {
                // The error Toast is built from the cached view's context.
                Toast.makeText(optionView.getContext(),error,Toast.LENGTH_LONG).show();


            }
        });
    }
}
