/*
 * Posts the start-print command as a URL-encoded form instead of JSON. Volley calls getBody when
 * it sends the request, and getBody reads getParams, so the file at the fragment's selectedIndex
 * and the current box are read at send time rather than when the request is built.
 */
package com.evvonex.printer.boxprint;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evvonex.printer.bean.BoxSummary;
import com.evvonex.printer.bean.CloudFileBean;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PrintStartRequest extends JsonObjectRequest {
    final CloudFileFragment fragment;

    PrintStartRequest(CloudFileFragment cloudFileFragment, int method, String url, JSONObject jsonRequest,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        fragment = cloudFileFragment;
    }

    /**
     * JsonRequest sends its JSON body (none here) and never reads getParams, so the form fields
     * are encoded here.
     */
    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public byte[] getBody() {
        // Pairs come out in HashMap order, each as encoded key, '=', encoded value and '&', so the
        // body ends with a trailing '&'.
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : getParams().entrySet()) {
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
        // After URL encoding the text is plain ASCII, so the default charset yields the same
        // bytes.
        return body.toString().getBytes();
    }

    @Override
    protected Map<String, String> getParams() {
        CloudFileBean item = fragment.fileList.get(fragment.selectedIndex);
        BoxSummary box = BoxManager.getInstance().getCurBox();
        Map<String, String> params = new HashMap<>();
        // The token is added only when box.bWifi is false.
        if (!box.bWifi) {
            params.put("token", UserBean.getInstance().token);
        }
        params.put("type", "start");
        System.out.println("type = start");
        // URLEncoder.encode throws on a null value, so boxid, res_id and name must all be set
        // before the body is built.
        params.put("boxid", box.boxid);
        System.out.println("boxid = " + box.boxid);
        params.put("res_id", item.res_id);
        params.put("filetype", "gcode");
        params.put("model_name", item.name);
        // The size is sent as decimal text, for example "2048".
        params.put("size", "" + item.size);
        System.out.println("size = " + item.size);
        return params;
    }
}
