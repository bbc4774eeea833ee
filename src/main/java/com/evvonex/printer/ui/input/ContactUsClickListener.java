/*
 * Dispatches clicks from the contact screen by view id. The back item finishes the activity, the
 * phone item starts a call to the contact_tel string, and the chat item opens a URI built from the
 * contact_qq string.
 */
package com.evvonex.printer.ui.input;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvonex.printer.R;

class ContactUsClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ContactUsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                activity.finish();
                break;
            case R.id.tv_telphone:
                String tel = activity.getString(R.string.contact_tel);
                // ACTION_CALL places the call directly without showing the dialer, which Android
                // allows only when the call permission has been granted.
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tel));
                activity.startActivity(intent);
                break;
            case R.id.tv_qq:
                // Any exception from starting the chat URI is swallowed, such as
                // ActivityNotFoundException when no app handles it, so the tap then does nothing.
                try {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin="
                            + activity.getResources().getString(R.string.contact_qq);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignore) {
                }
                break;
        }
    }
}
