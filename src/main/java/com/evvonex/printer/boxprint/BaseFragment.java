/*
 * Base fragment with shared helpers for starting activities, showing a progress dialog and queuing
 * Volley requests through RequestHelper. hostActivity is captured in onCreate, so launchActivity
 * and showLoadingText work only after onCreate has run.
 */
package com.evvonex.printer.boxprint;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.evvonex.printer.R;
import com.evvonex.printer.util.RequestHelper;

public class BaseFragment extends Fragment {

    private Activity hostActivity;

    private ProgressDialog progressDialog;


    /**
     * Any failure from startActivity is printed and swallowed. The intent is returned whether or
     * not the start succeeded.
     */
    protected Intent launchActivity(Class<?> clazz) {
        Intent intent = new Intent(hostActivity, clazz);
        try {
            hostActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }


    public void showLoading() {
        showLoadingById(R.string.loading);
    }

    public void showLoadingById(int msgResId) {
        showLoadingText(getString(msgResId));
    }


    protected void addRequest(Request<?> request) {
        // Passes this fragment to RequestHelper along with the request.
        RequestHelper.addRequest(request, this);
    }



    public void showLoadingText(String msgString) {
        progressDialog = ProgressDialog.show(hostActivity, null, msgString);
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Reset to null so that a repeated hideLoading does nothing.
        progressDialog = null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
    }
}
