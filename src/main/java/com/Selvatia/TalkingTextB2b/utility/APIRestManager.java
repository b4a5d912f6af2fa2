/*
 * Sends JSON POST requests through one Volley request queue that every instance shares, and turns
 * the server's JSON envelope into APIManagerInterface callbacks. Each of the three post methods
 * first checks connectivity with CheckInternet and creates the static queue on first use. It then
 * queues a JsonObjectRequest whose listener reads the "status" field and uses Gson to map the
 * "response" payload into the class the caller passed. postAPI accepts an array or an object
 * payload, postJSONArrayAPI expects an array, and postObjectAPI expects an object. Results arrive
 * as onSuccess(Object) and failures as onError(String).
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIRestManager {
    /**
     * Static, so the first call from any instance creates it and every later call reuses it. It is
     * built from the application context so that the queue does not hold on to an Activity.
     */
    private static RequestQueue requestQueue;
    /**
     * Set by postAPI and postObjectAPI to the caller's context; no method in this class reads it.
     */
    Context context;

    /**
     * Checks the envelope in this order: status SUCCESS, then a true boolean "responce" key, then
     * status Error, then status Fail. A status that matches none of these, with no true
     * "responce", produces no callback. When the device is offline only a Toast is shown and
     * listner is not called.
     */
    public void postAPI(String weburl, JSONObject jsonObject, Context context, final Class classTypye, APIManagerInterface listner) {
        if (CheckInternet.isNetworkAvailable(context)) {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());

            this.context=context;


            JsonObjectRequest examRequest = new JsonObjectRequest(Request.Method.POST, weburl, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Gson gson = new Gson();


                            try {
                                // Status matching ignores case, so "success" also lands here. A
                                // missing "status" key throws JSONException and ends in
                                // onError("in catch").
                                if (response.getString("status").equalsIgnoreCase("SUCCESS")) {

                                    try {
                                        // The payload type decides the result shape. An array
                                        // becomes an ArrayList with one Gson-mapped element per
                                        // JSON object, in server order. Anything else is handled
                                        // below as a single object.
                                        if (response.get("response") instanceof JSONArray) {
                                            ArrayList<Object> answers = new ArrayList<Object>();
                                            JSONArray jsonArray = response.getJSONArray("response");

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                // Every element must be a JSON object. getJSONObject
                                                // throws on a primitive element, and the enclosing
                                                // catch reports that through onError with the
                                                // exception's message.
                                                answers.add(gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), classTypye));
                                            }

                                            if (listner != null) {
                                                listner.onSuccess(answers);
                                            }
                                        } else {


                                            Object examObj;
                                            // The whole serialized response is searched for these
                                            // phrases, so a match anywhere, even inside message
                                            // text, skips Gson mapping. onSuccess then receives a
                                            // plain String ("No record found" or the fixed
                                            // "1111"), so callers must check the type they
                                            // receive.
                                            if(response.toString().contains("No record found")){
                                                examObj="No record found";
                                            }else if(response.toString().contains("Jordan found")){
                                                examObj="1111";

                                            }else {
                                                // A "response" that is neither an array nor an
                                                // object, for example a string, makes getJSONObject
                                                // throw, and the inner catch reports it through
                                                // onError.
                                                examObj = gson.fromJson(String.valueOf(response.getJSONObject("response")), classTypye);
                                            }
                                            if (listner != null) {
                                                listner.onSuccess(examObj);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        listner.onError(e.getLocalizedMessage());

                                    }


                                } else if (response.optBoolean("responce") == true) {


                                        if (response.get("response") instanceof JSONArray) {
                                            ArrayList<Object> answers = new ArrayList<Object>();
                                            JSONArray jsonArray = response.getJSONArray("response");

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                answers.add(gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), classTypye));
                                            }

                                            if (listner != null) {
                                                listner.onSuccess(answers);
                                            }
                                        } else {
                                            Object examObj;
                                            if(response.toString().contains("No record found")){
                                                 examObj="No record found";
                                            }else {
                                                 examObj = gson.fromJson(String.valueOf(response.getJSONObject("response")), classTypye);
                                            }

                                            if (listner != null) {
                                                listner.onSuccess(examObj);
                                            }
                                        }
                                } else if (response.getString("status").equalsIgnoreCase("Error")) {
                                    String message = response.getString("message");
                                    if (listner != null) {
                                        listner.onError(message);
                                    }
                                } else if (response.getString("status").equalsIgnoreCase("Fail")) {
                                    // Under Fail, the boolean "response" chooses the text: false
                                    // forwards the server's "message", and true reports the fixed
                                    // "no user found". A missing or non-boolean "response" throws
                                    // and ends in onError("in catch").
                                    boolean isError = response.getBoolean("response");
                                    if (isError == false) {
                                        String message = response.getString("message");
                                        if (listner != null) {
                                            listner.onError(message);

                                        }
                                    }else {
                                        if (listner != null) {
                                            listner.onError("no user found");

                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();


                                // Any JSONException from reading the envelope, including a missing
                                // "status" or "message", ends here with a fixed text instead of
                                // the server's text.
                                if (listner != null) {
                                    listner.onError("in catch");
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (listner != null) {
                        // Transport failures such as timeouts, HTTP error codes and bodies that
                        // are not JSON arrive as a VolleyError and are passed on as its toString
                        // text.
                        listner.onError(error.toString() );
                    }
                }
            });
            requestQueue.add(examRequest);
            // Turns off Volley's response cache for this POST, so every call goes to the server.
            examRequest.setShouldCache(false);
            // The initial timeout is 10000 ms; the retry count and the backoff multiplier are
            // Volley's defaults.
            examRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            // listner gets no callback on this path, so a caller waiting for onSuccess or onError
            // is not notified.
            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects "response" to hold a JSON array. The parameter order differs from postAPI, with
     * classType before context. Both the offline case and the non-success case reach onError.
     */
    public void postJSONArrayAPI(String weburl, JSONObject jsonObject, final Class classType, Context context, final APIManagerInterface listner) {
        if (CheckInternet.isNetworkAvailable(context)) {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());

            JsonObjectRequest examRequest = new JsonObjectRequest(Request.Method.POST, weburl, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                                    Gson gson = new Gson();
                                    // On Android, getString turns any value into text, which is
                                    // then parsed again as an array. So "response" may be a real
                                    // array or a string that holds array JSON; an object or other
                                    // text throws and goes to the catch.
                                    String jsonString=response.getString("response");
                                    Log.d("response =",""+response);
                                    JSONArray jsonArray = new JSONArray(jsonString);
                                    ArrayList<Object> answers = new ArrayList<Object>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        answers.add(gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), classType));
                                    }
                                    if (listner != null) {
                                        listner.onSuccess(answers);
                                    }
                                } else {
                                    if (listner != null) {
                                        // Any status other than success, ignoring case, forwards
                                        // the server's "message". If "message" is missing, the
                                        // catch tries to read it again, fails again, and listner
                                        // receives nothing.
                                        listner.onError(response.getString("message"));
                                    }
                                }

                            } catch (JSONException e) {
                                    e.printStackTrace();
                                // Parse failures of the payload are reported with the envelope's
                                // "message" text, not the exception's text.
                                if (listner != null) {
                                    try {
                                        listner.onError(response.getString("message"));
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                // Catches failures that are not JSONExceptions, such as Gson
                                // mapping errors, and reports them the same way.
                                if (listner != null) {
                                    try {
                                        listner.onError(response.getString("message"));
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (listner != null) {
                        listner.onError(error.toString());
                    }
                }
            });
            requestQueue.add(examRequest);
            examRequest.setShouldCache(false);
            // The initial timeout is 3000 ms here, against 10000 ms in the other two methods; the
            // retries and backoff are Volley's defaults.
            examRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        } else {
            if (listner != null) {
                listner.onError("Please check your internet connection");
            }
        }
    }
    /**
     * Maps an object-shaped "response" into classTypye, and takes context as its first parameter,
     * unlike the other two methods. Non-success statuses forward the server's "message", and every
     * transport error becomes the fixed text "server error".
     */
    public void postObjectAPI(Context context, final String weburl, final Class classTypye, JSONObject params, final APIManagerInterface listner) {
        if (CheckInternet.isNetworkAvailable(context)) {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            this.context = context;

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, weburl, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response){
                            try {
                                if (response.getString("status").equalsIgnoreCase("success")) {
                                    Gson gson = new Gson();
                                    String jsonString=response.getString("response");
                                    // Runs only when weburl equals this exact literal. An empty
                                    // payload stores "0" through Preferences.setCartCount, while a
                                    // "[]" payload sets the in-memory AppConstants.cartCount to
                                    // "0"; these are two separate stores.
                                    if (weburl.equalsIgnoreCase("https://203.0.113.20:1313/fetch_cart")){
                                        if(jsonString.isEmpty()){
                                           Preferences.setCartCount("0");
                                        }else {
                                            if(jsonString.equalsIgnoreCase("[]")){
                                                AppConstants.cartCount="0";
                                            }
                                        }
                                    }
                                    Log.d("response of cart =",""+response);
                                    Log.d("jsonString of cart =",""+jsonString);
                                    // The payload is parsed again as an object. An empty or "[]"
                                    // payload therefore throws JSONException after the cart count
                                    // has already been reset, and the caller receives onError with
                                    // an empty string.
                                    JSONObject jsonObject=new JSONObject(jsonString);
                                    Object result = gson.fromJson(String.valueOf(jsonObject), classTypye);
                                    if (listner != null) {
                                        listner.onSuccess(result);
                                    }
                                } else {
                                    if (listner != null) {
                                        listner.onError(response.getString("message"));

                                    }
                                }

                            } catch (JSONException e) {
                                    e.printStackTrace();
                                listner.onError("");
                            }catch (Exception e) {
                                    // Other exceptions, such as Gson mapping errors, are only
                                    // logged, and the listener receives no callback.
                                    Log.d("error" ,e.toString());
                                }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (listner != null) {
                        listner.onError("server error");
                    }
                }
            });
            requestQueue.add(request);
            request.setShouldCache(false);
            // The initial timeout is 10000 ms, with Volley's default retries and backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }else
            {
                // On this path the offline case is reported through onError rather than a Toast.
                listner.onError("Please check your internet connection");
            }
    }

    /**
     * The callback contract shared by all three post methods. Depending on the path taken,
     * onSuccess receives one mapped object, an ArrayList<Object> of mapped objects, or a String.
     * Volley delivers these callbacks on the main thread by default.
     */
    public interface APIManagerInterface
    {
        void onSuccess(Object object);
        void onError(String error);
    }
}
