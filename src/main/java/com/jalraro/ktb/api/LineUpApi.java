/*
 * Downloads the published line-up, overwrites the local line-up table and hands the stored rows to
 * the listener. Calling callApi again cancels any running task first.
 */
package com.jalraro.ktb.api;

import android.content.Context;
import android.os.AsyncTask;

import com.jalraro.ktb.dao.LineUp;
import com.jalraro.ktb.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class LineUpApi extends BaseApi {
	private ApiResultListener resultListener;
	private TheAsyncTask theAsyncTask;
	private String URL;
	/**
	 * Holds the same Context as the inherited context field; the task passes this one to the
	 * fetch.
	 */
	Context ctx;
	public LineUpApi(Context ctx, ApiResultListener resListener) {
		super(ctx);
		this.ctx = ctx;
		this.resultListener = resListener;
	}
	public void callApi(){
		//Encode URL
		try {
			URL = "https://service.example/tables/ourlineup?$filter=(" + 
					URLEncoder.encode("publish eq 'true'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		theAsyncTask = new TheAsyncTask();
		// No argument is passed; the task reads the URL field when it runs.
		theAsyncTask.execute();
	}
	public void cancel(){
		// Throws if callApi has never run, since theAsyncTask is still null.
		theAsyncTask.cancel(true);
	}
	private class TheAsyncTask extends AsyncTask<String, Void, List<LineUp>>{

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
			
		}
		@Override
		protected List<LineUp> doInBackground(String... params) {
			String jsonResult = "";
			List<LineUp> list = null;
			try {
				jsonResult = Utils.getJsonResult(URL,ctx);
				Type listType = new TypeToken<List<LineUp>>(){}.getType();
				List<LineUp> lineUps = gson.fromJson(jsonResult.toString(), listType);
				
				// Deleting before the inserts means a failed insert leaves only the line-up rows
				// written so far.
				getDaoSession().getLineUpDao().deleteAll();
				
				for(LineUp lineUp:lineUps){
					getDaoSession().getLineUpDao().insertOrReplace(lineUp);
				}
			} catch (Exception e) {
				errorMessage = e.getMessage();
				// Returns null; onPostExecute sees errorMessage set and does not touch the list.
				return list;
			}
			errorMessage = null;
			list = getDaoSession().getLineUpDao().queryBuilder().list();
			
			return list;
		}

		@Override
		protected void onPostExecute(List<LineUp> result) {
			if(errorMessage == null){
				
				// No callback fires when the table ends up empty.
				if(result.size() > 0){
					resultListener.onApiResultOk(result);
				}
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	
	public interface ApiResultListener  extends BaseApiResultListener  {
		public void onApiResultOk(List<LineUp> result);
	}
	
}
