/*
 * Fetches the published menu entries, replaces the local menu table and passes the rows read back
 * to the listener. Unlike the list APIs beside it, it passes empty results on and also guards the
 * read-back query.
 */
package com.jalraro.ktb.api;

import android.content.Context;
import android.os.AsyncTask;

import com.jalraro.ktb.dao.Menu;
import com.jalraro.ktb.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class MenuApi extends BaseApi {
	private ApiResultListener resultListener;
	private TheAsyncTask theAsyncTask;
	private String URL;
	/**
	 * Same Context as the inherited context field; this one is used for the fetch.
	 */
	Context ctx;
	
	public MenuApi(Context ctx, ApiResultListener resListener) {
		super(ctx);
		this.ctx = ctx;
		this.resultListener = resListener;
	}
	public void callApi(){
		//Encode URL
		try {
			URL = "https://service.example/tables/menu?$filter=(" + 
					URLEncoder.encode("publish eq 'true'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		theAsyncTask = new TheAsyncTask();
		// The task reads the URL field itself instead of taking an execute argument.
		theAsyncTask.execute();
	}
	public void cancel(){
		// Needs a prior callApi; otherwise theAsyncTask is null and this throws.
		theAsyncTask.cancel(true);
	}
	private class TheAsyncTask extends AsyncTask<String, Void, List<Menu>>{

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
			
		}
		@Override
		protected List<Menu> doInBackground(String... params) {
			String jsonResult = "";
			List<Menu> list = null;
			try {
				jsonResult = Utils.getJsonResult(URL,ctx);
				Type listType = new TypeToken<List<Menu>>(){}.getType();
				List<Menu> menus = gson.fromJson(jsonResult.toString(), listType);
				
				// Clearing first means the table holds only entries inserted before any failure.
				getDaoSession().getMenuDao().deleteAll();
				
				for(Menu menu : menus){
					getDaoSession().getMenuDao().insertOrReplace(menu);
				}
			} catch (Exception e) {
				errorMessage = e.getMessage();
				return list;
			}
			// Cleared before the read, so an error from an earlier run does not carry over into a
			// successful one.
			errorMessage = null;
			try {
				list = getDaoSession().getMenuDao().queryBuilder().list();
			} catch (Exception e) {
				// A failed read sets the error, so the null list is never handed to onApiResultOk.
				errorMessage = e.getMessage();
			}
			
			return list;
		}

		@Override
		protected void onPostExecute(List<Menu> result) {
			// Here an empty list is still passed on; when errorMessage is set the error callback
			// fires.
			if(errorMessage == null){
				resultListener.onApiResultOk(result);
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	
	public interface ApiResultListener extends BaseApiResultListener  {
		public void onApiResultOk(List<Menu> result);
	}
}
