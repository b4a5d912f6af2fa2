/*
 * Lists the subjects of the stored class in a RecyclerView. newInstance puts a "type" string into
 * the arguments. onCreateView binds the view, attaches an adapter over an empty list and calls
 * getSub. getSub posts the class id through the Retrofit client and, when the body reports
 * success, passes the syllabus overview list and the same type string to the adapter. A failed
 * call or a reply without success leaves the list empty.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.HomeSubjectAdapter;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.network.modal.DeviceDashboardResponse;
import com.Selvatia.TalkingTextB2b.network.modal.DiviceDashboardRequest;
import com.Selvatia.TalkingTextB2b.network.modal.SyllabusOverviewItem;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectFragment extends Fragment {

    @BindView(R.id.subject_recycler_view)
    RecyclerView homeSubjectRecyclerView;

    HomeSubjectAdapter homeSubjectAdapter;
    List<SyllabusOverviewItem>  syllabusOverViewModelArrayList;

    public SubjectFragment() {}

    /**
     * Use this to create the fragment, since onCreateView and the response callback both read the
     * type string from the arguments.
     */
    public static SubjectFragment newInstance(String type) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_subject, container, false);
        // Binding must happen before homeSubjectRecyclerView is used a few lines below.
        ButterKnife.bind(this, root);
        syllabusOverViewModelArrayList = new ArrayList<>();

        // The adapter starts with an empty list, and the raw cast fits the adapter's ArrayList
        // parameter.
        homeSubjectAdapter = new HomeSubjectAdapter((ArrayList) syllabusOverViewModelArrayList, getActivity());
        Log.d("typrrrrrr",""+getArguments().getString("type")+"    dsfs");
        homeSubjectRecyclerView.setAdapter(homeSubjectAdapter);
        getSub();
        return root;
    }

    private void getSub() {
        DiviceDashboardRequest request = new DiviceDashboardRequest();
        request.setClass_id(Preferences.getClassId());
        Log.d("talkingtext", Preferences.getClassId()+"   jhg");
        ApiClient.getApiClient().device_sub(request).enqueue(new Callback<DeviceDashboardResponse>() {
            @Override
            public void onResponse(Call<DeviceDashboardResponse> call, Response<DeviceDashboardResponse> response) {
                // A missing body and any status other than "success" are both ignored, so the
                // field is replaced and the adapter updated only in the success case.
                if (response.body() != null && response.body().getStatus().equals("success")){
                    Log.d("talkingtext","dfjjjh");
                    syllabusOverViewModelArrayList = response.body().getResponse().getSyllabusOverview();
                    homeSubjectAdapter.updateAdapter(syllabusOverViewModelArrayList,getContext(),getArguments().getString("type"));
                }
            }

            @Override
            public void onFailure(Call<DeviceDashboardResponse> call, Throwable t) {

            }
        });
    }

}
