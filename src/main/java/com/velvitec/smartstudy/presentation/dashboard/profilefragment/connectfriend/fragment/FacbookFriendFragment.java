/*
 * Shows a connect panel and a friend list filled with fixed sample entries. onCreateView inflates
 * fragment_facbook_friend, and initilized looks up the views, gives the RecyclerView a vertical
 * LinearLayoutManager, builds the list and adapter, and registers the click listener. After that,
 * the shared controller kept in SplashActivity is created if absent, and insertDataActivity is
 * called on it. Tapping the connect button hides the panel and makes the list visible.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.FacbookAndSchoolFriendAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import java.util.ArrayList;

public class FacbookFriendFragment extends Fragment implements View.OnClickListener {
    private TextView btn_connect_facbook_friend;
    private RelativeLayout rr_connect_facebook_friend;
    private RecyclerView recycleView_facbbok;
    public ArrayList<SchoolFacbookFriend> schoolFacbookFriends;

    /**
     * Order matters: recycleView_facbbok must be found before setDataOnList attaches the adapter
     * to it, and the button must be found before its listener is set.
     */
    private void initilized(View view) {
        btn_connect_facbook_friend = view.findViewById(R.id.btn_connect_facbook_friend);
        rr_connect_facebook_friend = view.findViewById(R.id.rr_connect_facebook_friend);
        recycleView_facbbok = view.findViewById(R.id.recycleView_facbbok);
        recycleView_facbbok.setLayoutManager(new LinearLayoutManager(getActivity()));
        setDataOnList();
        setOnClickListner();
    }

    /**
     * Builds six rows from three objects, since the third is added four times; the list and
     * adapter are built anew on every view creation.
     */
    private void setDataOnList() {
        schoolFacbookFriends = new ArrayList<>();
        SchoolFacbookFriend schoolFacbookFriend1 = new SchoolFacbookFriend("", "Aarav Mehta", "345 Friends");
        SchoolFacbookFriend schoolFacbookFriend2 = new SchoolFacbookFriend("", "Neel Verma", "45 Friends");
        SchoolFacbookFriend schoolFacbookFriend3 = new SchoolFacbookFriend("", "Vikram Joshi", "145 Friends");
        schoolFacbookFriends.add(schoolFacbookFriend1);
        schoolFacbookFriends.add(schoolFacbookFriend2);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        schoolFacbookFriends.add(schoolFacbookFriend3);
        FacbookAndSchoolFriendAdapter adapter = new FacbookAndSchoolFriendAdapter(getActivity(), schoolFacbookFriends);
        recycleView_facbbok.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only btn_connect_facbook_friend is registered with this listener, so any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.btn_connect_facbook_friend:
                rr_connect_facebook_friend.setVisibility(View.GONE);
                recycleView_facbbok.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facbook_friend, container, false);
        initilized(view);
        // The controller lives in a static field on SplashActivity; it is created here only if no
        // earlier screen has set it, and otherwise the existing one is reused.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    private void setOnClickListner() {
        btn_connect_facbook_friend.setOnClickListener(FacbookFriendFragment.this);
    }
}
