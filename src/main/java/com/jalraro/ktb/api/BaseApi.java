/*
 * Gives the API subclasses a Gson parser, the context and the database session, which it reaches
 * through the activity's application.
 */
package com.jalraro.ktb.api;

import android.app.Activity;
import android.content.Context;

import com.jalraro.ktb.KTBApp;
import com.jalraro.ktb.dao.DaoSession;
import com.google.gson.Gson;

public class BaseApi {
	protected Context context;
	protected Gson gson;
	protected String errorMessage;
	Activity activity;
	
	public BaseApi(Context ctx){
		context = ctx;
		gson = new Gson();
		// The cast requires an Activity; any other Context fails here.
		activity = (Activity) context;
	}
	public DaoSession getDaoSession(){
		return ((KTBApp) activity.getApplication()).getDaoSession();
	}
}
