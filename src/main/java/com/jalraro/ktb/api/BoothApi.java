/*
 * Downloads the published booths and the booth sub-menu, stores them in the local database and
 * reports the rows it reads back. Each public call builds its filter URL, cancels any earlier task
 * of the same kind and starts a new one, passing the URL as the task argument. A task calls
 * onApiPreCall on the UI thread first, then onApiResultOk or onApiResultError. cancel stops both
 * kinds of task.
 */
package com.jalraro.ktb.api;

import android.content.Context;
import android.os.AsyncTask;

import com.jalraro.ktb.dao.Booth;
import com.jalraro.ktb.dao.SubMenu;
import com.jalraro.ktb.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class BoothApi extends BaseApi {
	private ApiResultListener resultListener;
	private TheAsyncTask theAsyncTask;
	private SubMenuAsyncTask subMenuAsyncTask;
	/**
	 * Both calls share this field, but each task gets the string as its execute argument, so a
	 * later call cannot change the URL a running task uses.
	 */
	private String URL;
	
	public BoothApi(Context ctx, ApiResultListener resListener) {
		super(ctx);
		this.resultListener = resListener;
	}
	public void callApi(){
		//Encode URL
		try {
			// Only the filter expression is encoded and then wrapped in parentheses; if encoding
			// threw, URL would keep its previous value.
			URL = "https://service.example/tables/ourbooth?$filter=(" + 
					URLEncoder.encode("publish eq 'true'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A cancelled AsyncTask skips onPostExecute, so a superseded fetch never reaches the
		// listener.
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		theAsyncTask = new TheAsyncTask();
		theAsyncTask.execute(URL);
	}
	public void callApiSubMenu(){
		//Encode URL
		try {
			URL = "https://service.example/tables/menu_sub?$filter=(" + 
					URLEncoder.encode("publish eq 'true' and menu_type eq 'OurBooth'", "UTF-8")+")";
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(subMenuAsyncTask!=null){
			subMenuAsyncTask.cancel(true);
		}
		subMenuAsyncTask = new SubMenuAsyncTask();
		subMenuAsyncTask.execute(URL);
	}
	public void cancel(){
		if(theAsyncTask!=null){
			theAsyncTask.cancel(true);
		}
		if(subMenuAsyncTask!=null){
			subMenuAsyncTask.cancel(true);
		}
	}
	/**
	 * Replaces the whole booth table with the published list, then hands back rows read from the
	 * database. Each task fetches the URL it is executed with and keeps its own error.
	 */
	private class TheAsyncTask extends AsyncTask<String, Void, List<Booth>>{
		/**
		 * Each task has its own field, hiding the one in BaseApi, so the two tasks cannot
		 * overwrite each other's error.
		 */
		private String errorMessage;

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
			
		}
		@Override
		protected List<Booth> doInBackground(String... params) {
			String jsonResult = "";
			List<Booth> list = null;
			try {
				jsonResult = Utils.getJsonResult(params[0],context);
				Type listType = new TypeToken<List<Booth>>(){}.getType();
				List<Booth> booths = gson.fromJson(jsonResult.toString(), listType);
				
				// Rows are cleared before the inserts; if an insert throws, the table keeps only
				// the booths written before it.
				getDaoSession().getBoothDao().deleteAll();
				
				for(Booth booth:booths){
					getDaoSession().getBoothDao().insertOrReplace(booth);
				}
				
			} catch (Exception e) {
				errorMessage = e.getMessage();
				return list;
			}
			errorMessage = null;
			list = getDaoSession().getBoothDao().queryBuilder().list();
			
			return list;
		}

		@Override
		protected void onPostExecute(List<Booth> result) {
			if(errorMessage == null){
				
				// An empty result calls neither callback.
				if(result.size() > 0){
					resultListener.onApiResultOk(result);
				}
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	private class SubMenuAsyncTask extends AsyncTask<String, Void, SubMenu>{
		private String errorMessage;

		@Override
		protected void onPreExecute() {
			resultListener.onApiPreCall();
			
		}
		@Override
		protected SubMenu doInBackground(String... params) {
			String jsonResult = "";
			SubMenu subMenu = null;
			try {
				jsonResult = Utils.getJsonResult(params[0],context);
				Type listType = new TypeToken<List<SubMenu>>(){}.getType();
				List<SubMenu> subMenus = gson.fromJson(jsonResult.toString(), listType);
				
				getDaoSession().getSubMenuDao().deleteAll();
				// Only the first parsed sub-menu is stored; an empty array throws here and is
				// reported as an error.
				getDaoSession().getSubMenuDao().insert(subMenus.get(0));
			} catch (Exception e) {
				errorMessage = e.getMessage();
				return subMenu;
			}
			errorMessage = null;
			subMenu = getDaoSession().getSubMenuDao().queryBuilder().unique();
			
			return subMenu;
		}

		@Override
		protected void onPostExecute(SubMenu result) {
			// A null row with no error still goes to onApiResultError, with a null message.
			if(result != null && errorMessage == null){
				
				resultListener.onApiResultOk(result);
			}else{
				resultListener.onApiResultError(errorMessage);
			}
		}
		
	}
	
	/**
	 * The two onApiResultOk overloads are told apart by argument type.
	 */
	public interface ApiResultListener  extends BaseApiResultListener {
		public void onApiResultOk(List<Booth> result);
		public void onApiResultOk(SubMenu subMenu);
	}
}
