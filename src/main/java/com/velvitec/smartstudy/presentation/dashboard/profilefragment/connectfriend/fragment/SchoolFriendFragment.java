/*
 * Shows a school-friend panel, an invite row and a list of fixed sample entries, and sends the
 * user either to a text share or to the city search screen. onCreateView inflates
 * fragment_school_friend, and initilized binds the views, attaches the adapter and registers the
 * fragment as click listener. Then the SplashActivity controller is created if absent, and
 * insertDataActivity is called. Two views sit in static fields that are assigned on every view
 * creation; onDestroyView clears each one only if it still points at this fragment's view, so the
 * views of a newer instance are kept.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.ChooseSearchByCityActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.FacbookAndSchoolFriendAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import java.util.ArrayList;

public class SchoolFriendFragment extends Fragment implements View.OnClickListener {

    private Button btn_connect_school_friend;
    public ArrayList<SchoolFacbookFriend> schoolFacbookFriends;
    /**
     * Static, so the view can be reached from other classes. It is cleared when this fragment's
     * view is destroyed.
     */
    public static RecyclerView recycleView_school;
    private RelativeLayout rr_connect_school_friend;
    /**
     * Static, like recycleView_school, so it stays bound to the last created view until that view
     * is destroyed.
     */
    public static RelativeLayout rr_connectSchoolFrdInvite;
    private Button btn_connectSchoolFrdInvite;

    /**
     * Sends a plain-text ACTION_SEND wrapped in createChooser, so the system app picker is shown
     * each time rather than a saved default.
     */
    private void ShareBy() {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
        startActivity(Intent.createChooser(intent, "share text"));
    }

    /**
     * Assigning the static fields here replaces whatever another instance stored; these lookups
     * must come before setDataOnList and setOnCLickListner, which use these views.
     */
    private void initilized(View view) {
        rr_connectSchoolFrdInvite=view.findViewById(R.id.rr_connectSchoolFrdInvite);
        btn_connectSchoolFrdInvite=view.findViewById(R.id.btn_connectSchoolFrdInvite);
        btn_connect_school_friend = view.findViewById(R.id.btn_connect_school_friend);
        rr_connect_school_friend = view.findViewById(R.id.rr_connect_school_friend);
        recycleView_school = view.findViewById(R.id.recycleView_school);
        recycleView_school.setLayoutManager(new LinearLayoutManager(getActivity()));
        setDataOnList();
        setOnCLickListner();
    }

    /**
     * Builds ten rows from four objects, several of them added more than once, and hands the list
     * to the shared adapter class.
     */
    private void setDataOnList() {
        schoolFacbookFriends = new ArrayList<>();
        SchoolFacbookFriend schoolFacbookFriend1 = new SchoolFacbookFriend("", "Aarav Mehta", "345 Friends");
        SchoolFacbookFriend schoolFacbookFriend2 = new SchoolFacbookFriend("", "Neel Verma", "45 Friends");
        SchoolFacbookFriend schoolFacbookFriend3 = new SchoolFacbookFriend("", "Vikram Joshi", "145 Friends");
        SchoolFacbookFriend schoolFacbookFriend4 = new SchoolFacbookFriend("", "John Smith", "145 Friends");
        schoolFacbookFriends.add(schoolFacbookFriend1);
        schoolFacbookFriends.add(schoolFacbookFriend2);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend4);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend2);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend4);
        FacbookAndSchoolFriendAdapter adapter = new FacbookAndSchoolFriendAdapter(getActivity(), schoolFacbookFriends);
        recycleView_school.setAdapter(adapter);
    }

    private void setOnCLickListner() {
        btn_connect_school_friend.setOnClickListener(SchoolFriendFragment.this);
        rr_connectSchoolFrdInvite.setOnClickListener(SchoolFriendFragment.this);
        btn_connectSchoolFrdInvite.setOnClickListener(SchoolFriendFragment.this);
    }

    @Override
    public void onClick(View v) {
        // Two ids are handled: the invite button opens the share chooser, and the connect button
        // hides the panel, list and invite row and starts the city search.
        switch (v.getId()) {
            case R.id.btn_connectSchoolFrdInvite:
                ShareBy();
                break;
            case R.id.btn_connect_school_friend:
                rr_connect_school_friend.setVisibility(View.GONE);
                recycleView_school.setVisibility(View.GONE);
                // startActivity returns without waiting for the new screen, so the invite row
                // below is still hidden during this same click.
                startActivity(new Intent(getActivity(), ChooseSearchByCityActivity.class));
                rr_connectSchoolFrdInvite.setVisibility(View.GONE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_friend, container, false);
        initilized(view);
        // Same lazy setup as in the Facebook fragment: the static controller is only created while
        // it is still null.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // getView still returns the view at this point; the identity check leaves the static field
        // alone if a later instance has already replaced it with its own RecyclerView.
        if (view != null && recycleView_school == view.findViewById(R.id.recycleView_school)) {
            recycleView_school = null;
        }
        if (view != null && rr_connectSchoolFrdInvite == view.findViewById(R.id.rr_connectSchoolFrdInvite)) {
            rr_connectSchoolFrdInvite = null;
        }
        super.onDestroyView();
    }
}
