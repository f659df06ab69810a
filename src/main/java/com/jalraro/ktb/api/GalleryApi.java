/*
 * Downloads the published gallery entries, replaces the local gallery table with them and reports
 * the stored rows to the listener. Calling callApi again cancels the running task before starting
 * another.
 */
package com.jalraro.ktb.api;

import android.content.Context;
import android.os.AsyncTask;

import com.jalraro.ktb.dao.Gallery;
import com.jalraro.ktb.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class GalleryApi extends BaseApi {
	private ApiResultListener resultListener;
	private TheAsyncTask theAsyncTask;
	/**
	 * The task reads this field directly, because it is executed with no arguments.
	 */
	private String URL;
	
	public GalleryApi(Context ctx, ApiResultListener resListener) {
		super(ctx);
		this.resultListener = resListener;
	}
	public void callApi(){
		//Encode URL
		try {
			URL = "https://service.example/tables/gallery?$filter=(" + 
					URLEncoder.encode("publish eq 'true'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		theAsyncTask = new TheAsyncTask();
		theAsyncTask.execute();
	}
	public void cancel(){
		// Requires callApi to have run first; before that theAsyncTask is null.
		theAsyncTask.cancel(true);
	}
	private class TheAsyncTask extends AsyncTask<String, Void, List<Gallery>>{

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
			
		}
		@Override
		protected List<Gallery> doInBackground(String... params) {
			String jsonResult = "";
			List<Gallery> list = null;
			try {
				// Gson returns null for an empty body, so the loop below then throws and the
				// failure is reported as an error.
				jsonResult = Utils.getJsonResult(URL,context);
				Type listType = new TypeToken<List<Gallery>>(){}.getType();
				List<Gallery> galleries = gson.fromJson(jsonResult.toString(), listType);
				
				getDaoSession().getGalleryDao().deleteAll();
				
				for(Gallery gallery:galleries){
					getDaoSession().getGalleryDao().insertOrReplace(gallery);
				}
				
			} catch (Exception e) {
				// This writes the errorMessage field inherited from BaseApi, which onPostExecute
				// then checks.
				errorMessage = e.getMessage();
				return list;
			}
			errorMessage = null;
			list = getDaoSession().getGalleryDao().queryBuilder().list();
			
			return list;
		}

		@Override
		protected void onPostExecute(List<Gallery> result) {
			if(errorMessage == null){
				
				// An empty table calls neither callback.
				if(result.size() > 0){
					resultListener.onApiResultOk(result);
				}
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	
	public interface ApiResultListener  extends BaseApiResultListener  {
		public void onApiResultOk(List<Gallery> list);
	}
}
