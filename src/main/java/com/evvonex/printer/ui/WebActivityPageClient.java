/*
 * Updates the web screen once a page finishes loading: the middle of the title bar shows the
 * page's title, and the progress bar and loading text are hidden.
 */
package com.evvonex.printer.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evvonex.printer.R;

class WebActivityPageClient extends WebViewClient {
    final WebActivity activity;

    WebActivityPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        TextView tv = (TextView)activity.findViewById(R.id.title_mid_layout);
        tv.setText(view.getTitle());

        activity.progressBar.setVisibility(View.GONE);
        activity.loadingText.setVisibility(View.GONE);
    }
}
