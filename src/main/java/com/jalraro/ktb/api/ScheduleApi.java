/*
 * Fetches the published schedule entries, replaces the local schedule table and reports the stored
 * rows sorted by start date. Calling callApi again cancels the running task before starting
 * another.
 */
package com.jalraro.ktb.api;

import android.content.Context;
import android.os.AsyncTask;

import com.jalraro.ktb.dao.Schedule;
import com.jalraro.ktb.dao.ScheduleDao;
import com.jalraro.ktb.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class ScheduleApi extends BaseApi {
	private ApiResultListener resultListener;
	private TheAsyncTask theAsyncTask;
	private String URL;
	
	public ScheduleApi(Context ctx, ApiResultListener resListener) {
		super(ctx);
		this.resultListener = resListener;
	}
	public void callApi(){
		//Encode URL
		try {
			URL = "https://service.example/tables/schedule?$filter=(" + 
					URLEncoder.encode("publish eq 'true'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		theAsyncTask = new TheAsyncTask();
		// Executed without arguments; doInBackground reads the URL field.
		theAsyncTask.execute();
	}
	public void cancel(){
		// Valid only after callApi; before it theAsyncTask is null.
		theAsyncTask.cancel(true);
	}
	private class TheAsyncTask extends AsyncTask<String, Void, List<Schedule>>{

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
		}
		@Override
		protected List<Schedule> doInBackground(String... params) {
			String jsonResult = "";
			List<Schedule> list = null;
			try {
				jsonResult = Utils.getJsonResult(URL,context);
				Type listType = new TypeToken<List<Schedule>>(){}.getType();
				// An empty body makes Gson return null, and the loop below then throws, which is
				// reported as an error.
				List<Schedule> schedules = gson.fromJson(jsonResult.toString(), listType);
				
				getDaoSession().getScheduleDao().deleteAll();
				
				for(Schedule schedule:schedules){
					getDaoSession().getScheduleDao().insertOrReplace(schedule);
				}
			} catch (Exception e) {
				// Sets the errorMessage field inherited from BaseApi, which onPostExecute checks.
				errorMessage = e.getMessage();
				return list;
			}
			errorMessage = null;
			// Rows come back ordered by Start_date ascending rather than in server or insertion
			// order.
			list = getDaoSession().getScheduleDao().queryBuilder().orderAsc(ScheduleDao.Properties.Start_date).list();
			
			return list;
		}

		@Override
		protected void onPostExecute(List<Schedule> result) {
			if(errorMessage == null){
				
				// When no schedule is stored, the listener gets no result callback at all.
				if(result.size() > 0){
					resultListener.onApiResultOk(result);
				}
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	
	public interface ApiResultListener  extends BaseApiResultListener {
		public void onApiResultOk(List<Schedule> list);
	}
}
