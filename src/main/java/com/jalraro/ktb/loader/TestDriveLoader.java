/*
 * Both spinner lists go through loadNames, which calls the listener passed in once per request,
 * either with the parsed names or with an empty list. testDrive copies a TestDrive into a
 * JSONObject, posts it, and reports the outcome through onCompleted, the hook a subclass
 * overrides. The calls share no state beyond mContext, so list requests and a post may overlap.
 */
package com.jalraro.ktb.loader;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.jalraro.ktb.http.KTBClient;
import com.jalraro.ktb.model.TestDrive;
import com.jalraro.ktb.util.Logger;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * The test-drive form's server side: the two spinner lists (names from the car_producer and
 * car_model tables) and the request itself, posted as one JSON row to the testdrive table.
 */
public class TestDriveLoader extends BaseLoader<String>{

    public interface TestDriveListener {
        void loadComplete(ArrayList<String> data);
    }

    public TestDriveLoader(Activity c) {
        super(c);
    }

    public void loadCarProducer(TestDriveListener listener){
        loadNames("https://service.example/tables/car_producer", listener);
    }

    /**
     * Same handler as loadCarProducer; only the table differs.
     */
    public void loadMitsubishiModel(TestDriveListener listener){
        loadNames("https://service.example/tables/car_model", listener);
    }

    /**
     * Hands the listener the "name" of each row of the table, in the server's order; an empty
     * list when the request fails.
     */
    private void loadNames(String url, final TestDriveListener listener){
        KTBClient.get(mContext, url, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Created before parsing, so a malformed body still reaches the listener with only
                // the names read before the error, e.g. none when the body is not a JSON array.
                ArrayList<String> names = new ArrayList<String>();
                try {
                    JSONArray json = new JSONArray(content);
                    for(int i = 0; i < json.length(); i++){
                        names.add(json.getJSONObject(i).getString("name"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                listener.loadComplete(names);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                Logger.log(Log.ERROR, "List failed : " + content);
                // A new empty list on each failure, so the listener can keep or change it freely.
                listener.loadComplete(new ArrayList<String>());
            }
        });
    }

    /**
     * Posts the request; onCompleted follows with the outcome once the server has answered.
     */
    public void testDrive(TestDrive t){
        // One pattern serves the birthday and every preferred date; with no locale or zone given
        // it uses the device defaults, so each Date is written as that zone's calendar day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        StringEntity entity;
        try {
            JSONObject j = new JSONObject();
            // The unchecked puts need no null test: org.json drops a key whose value is null, so
            // an unset name or email is simply left out.
            j.put("name", t.getName());
            j.put("gender", t.getGender());
            if(t.getBirthday() != null) j.put("birthday", sdf.format(t.getBirthday()));
            j.put("address", t.getAddress());
            j.put("city", t.getCity());
            j.put("handphone", t.getHandphone());
            j.put("phone", t.getPhone());
            j.put("email", t.getEmail());
            // Sent as TestDrive's int, 0 when never set.
            j.put("has_maker_car", t.getHasMitsubishi());
            j.put("maker_car_model", t.getMitsubishiModel());
            j.put("car_producer", t.getCarProducer());
            j.put("car_model", t.getCarModel());
            // The chosen types become one comma-joined string, e.g. a list of "A" and "B" gives
            // "A,B".
            if(t.getCarType() != null) j.put("car_type", TextUtils.join(",", t.getCarType()));
            if(t.getDealer() != null){
                // Only the dealer's id and name go out, not the whole object.
                j.put("dealer_id", t.getDealer().getId());
                j.put("dealer_name", t.getDealer().getName());
            }
            // Keys are numbered from 1 in the order dates were added: two dates give date1 and
            // date2, and with none no date key is written.
            for(int i = 0; i < t.getDates().size(); i++){
                j.put("date" + (i + 1), sdf.format(t.getDates().get(i)));
            }
            Logger.log(Log.INFO, "Test drive : " + j.toString());
            // Built inside the try because this constructor declares UnsupportedEncodingException,
            // as JSONObject.put declares JSONException.
            entity = new StringEntity(j.toString(), "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
            // Still after testDrive returns, as the caller expects.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    onCompleted(false);
                }
            });
            // Without an entity there is nothing to post, so this failure path ends here.
            return;
        }

        KTBClient.post(mContext, "https://service.example/tables/testdrive", entity, "application/json", new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Any success status counts as accepted; the response body is not read.
                onCompleted(true);
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                Logger.log(Log.ERROR, "Test drive failed : " + content);
                onCompleted(false);
            }
        });
    }

    /**
     * Called on the main thread with true when the server took the request, false otherwise.
     */
    protected void onCompleted(boolean data) {
    }
}
