/*
 * Shows a list of schedule entries, first from the locally stored rows when any exist and then
 * from a ScheduleApi call whose listener replaces the list and hides the spinner. The activity and
 * MyAdapter share one list object. Rows update by changing that list in place and then calling
 * notifyDataSetChanged. Each row builds its time and date text from the entry's string fields.
 * onCreate binds the views and creates the adapter before calling callApi, because the listener
 * uses progressBar and adapter.
 */
package com.jalraro.ktb.page.event;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalraro.ktb.BaseAct;
import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.R;
import com.jalraro.ktb.api.ScheduleApi;
import com.jalraro.ktb.dao.Schedule;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseAct implements View.OnClickListener {

    KTBApp ktbApp;

    ProgressBar progressBar;
    ListView listView;
    RelativeLayout relHeader;
    /**
     * MyAdapter keeps this same instance, so this list is changed with clear and addAll and never
     * reassigned; a new list here would leave the adapter showing the old one.
     */
    List<Schedule> listsScheduleGiias = new ArrayList<Schedule>();
    MyAdapter adapter;
    ScheduleApi.ApiResultListener scheduleListener = new ScheduleApi.ApiResultListener() {
        @Override
        public void onApiResultError(String errStr) {
            // On error only the spinner is hidden, so rows already loaded from the local store
            // stay on screen.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(ScheduleActivity.this, "Couldn't load or refresh data", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onApiPreCall() {

        }

        @Override
        public void onApiResultOk(List<Schedule> response) {

            progressBar.setVisibility(View.GONE);

            // Clearing before adding makes the list match the response exactly; an empty response
            // empties the list, including rows that came from the local store.
            listsScheduleGiias.clear();
            listsScheduleGiias.addAll(response);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);


        //find view
        progressBar = (ProgressBar) findViewById(R.id.progress);
        listView = (ListView) findViewById(R.id.listSchedule);
        relHeader = (RelativeLayout) findViewById(R.id.lyBackground);
        // The application object supplies the DAO session used below to count and read the stored
        // schedule rows.
        ktbApp = (KTBApp) getApplication();

        //setlistener
        findViewById(R.id.btnBack).setOnClickListener(this);
        relHeader.setBackgroundColor(getResources().getColor(R.color.header_background));

        //init listadapter
        adapter = new MyAdapter(listsScheduleGiias);
        listView.setAdapter(adapter);

        //init api
        ScheduleApi scheduleApi = new ScheduleApi(this, scheduleListener);
        // If cached rows exist they are shown immediately, and the API call still runs to refresh
        // them. The spinner appears only when there is nothing to show yet.
        if (ktbApp.getDaoSession().getScheduleDao().queryBuilder().count() > 0) {
            listsScheduleGiias.addAll(ktbApp.getDaoSession().getScheduleDao().queryBuilder().list());
            adapter.notifyDataSetChanged();
            scheduleApi.callApi();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            scheduleApi.callApi();
        }
    }

    @Override
    public void onClick(View view) {
        // This activity is registered as the click listener only on btnBack here, so any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }

    }

    /**
     * Serves the list it is given, without copying it, so it reflects later changes to that list
     * once notifyDataSetChanged is called.
     */
    public class MyAdapter extends BaseAdapter {
        List<Schedule> listsSchedule = new ArrayList<Schedule>();

        public MyAdapter(List<Schedule> listsSchedule) {
            // Replaces the empty list built by the field initializer with the caller's list.
            this.listsSchedule = listsSchedule;
        }

        @Override
        public int getCount() {
            return listsSchedule.size();
        }

        @Override
        public Object getItem(int i) {
            return listsSchedule.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids do not stay with an entry when the list is
            // reloaded.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Row views are recycled, so one is inflated only when none is passed in, and every
            // text field is set again below so a reused row drops its old values.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.row_schedule, null);
            }
            TextView tvDate = (TextView) view.findViewById(R.id.tvDate);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);

            tvDescription.setText(listsSchedule.get(i).getDescription1());

            //settime
            if (listsSchedule.get(i).getStart_time().equals(listsSchedule.get(i).getEnd_time())) {
                tvTime.setText(listsSchedule.get(i).getStart_time() + " - " + listsSchedule.get(i).getDescription2());

            } else {
                tvTime.setText(listsSchedule.get(i).getStart_time() + " - " + listsSchedule.get(i).getEnd_time() + " - " + listsSchedule.get(i).getDescription2());
            }

            //setdate
            if (listsSchedule.get(i).getStart_date().equals(listsSchedule.get(i).getEnd_date())) {
                String[] arrayString = listsSchedule.get(i).getStart_date().split("-");
                String monthString = new DateFormatSymbols().getMonths()[Integer.parseInt(arrayString[1]) - 1];
                String dayString = arrayString[arrayString.length - 1].substring(0, 2);

                tvDate.setText(dayString + " " + monthString);
            } else {
                String[] arrayStart = listsSchedule.get(i).getStart_date().split("-");
                String[] arrayEnd = listsSchedule.get(i).getEnd_date().split("-");
                // For a range, only the end date's month is shown, giving "startDay - endDay
                // Month", so a range that crosses months is labelled with the end month.
                String monthString = new DateFormatSymbols().getMonths()[Integer.parseInt(arrayEnd[1]) - 1];
                String dayStartString = arrayStart[arrayStart.length - 1].substring(0, 2);
                String dayEndString = arrayEnd[arrayEnd.length - 1].substring(0, 2);

                tvDate.setText(dayStartString + " - " + dayEndString + " " + monthString);
            }

            return view;
        }
    }
}
