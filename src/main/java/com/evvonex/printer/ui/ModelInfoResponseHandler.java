/*
 * Loads the model details for the detail screen. The reply body is parsed into a fresh ModelInfo
 * stored on the activity, the author name and creation time are copied to the model, and the
 * screen is bound; on a failed request or a failed parse a prompt is shown instead.
 */
package com.evvonex.printer.ui;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evvonex.printer.data.ModelInfo;
import com.evvonex.printer.util.ModelParser;

import org.apache.http.Header;

class ModelInfoResponseHandler extends AsyncHttpResponseHandler {
    final DetailActivity activity;

    ModelInfoResponseHandler(DetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The progress closes before the prompt is shown.
        this.activity.dismissProgress();
        // Prompt 0 means the request failed. Prompt 1 means the body did not parse.
        this.activity.showPrompt(0);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        this.activity.dismissProgress();
        // modelInfo is replaced before parsing, so it is not null after any successful reply, even
        // one that fails to parse.
        this.activity.modelInfo = new ModelInfo();
        if (ModelParser.parseModelInfo(new String(responseBody), this.activity.modelInfo)) {
            // A missing author leaves the model's author as it was.
            if (this.activity.modelInfo.getAuthor() != null) {
                this.activity.model.setAuthor(this.activity.modelInfo.getAuthor().realName);
            }

            this.activity.model.setCreateTime(this.activity.modelInfo.getCreateTime());
            this.activity.bindModel();
            return;
        }

        this.activity.showPrompt(1);
    }
}
