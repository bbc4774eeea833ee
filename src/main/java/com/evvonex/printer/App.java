/*
 * Application object that tracks printer boxes found on the local network. onCreate runs
 * initState, which creates the shared localBoxes and receives lists, starts loading cloud boxes
 * for a logged-in user, starts a BoxAnnounceReceiver and schedules the first timeout check on
 * AppHandler. Each IP that is heard goes through onBoxHeard, which throttles it and posts a fetch
 * message. fetchBoxState then asks the box for its state, and BoxInfoListener adds or updates the
 * entry in localBoxes. checkReceiveTimeouts runs every 10 s, removes boxes that have gone silent
 * and broadcasts "box_list".
 */
package com.evvonex.printer;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.android.volley.Request;
import com.evvonex.printer.bean.BoxBean;
import com.evvonex.printer.bean.BoxReceive;
import com.evvonex.printer.bean.UserBean;
import com.evvonex.printer.data.manager.BoxManager;
import com.evvonex.printer.util.GsonRequest;
import com.evvonex.printer.util.RequestHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.Iterator;

public class App extends Application {
    public static boolean appReady = false;
    private static Context appContext = null;
    /**
     * Static so that BoxInfoListener and BoxEventReceiver can reach it. It stays null until
     * initState runs, so findLocalBox must not be called before onCreate.
     */
    static ArrayList<BoxBean> localBoxes;
    /**
     * One entry per IP heard on the LAN. Each entry holds the time the IP was last heard and the
     * time its state was last fetched.
     */
    private ArrayList<BoxReceive> receives;

    static final int MSG_FETCH_STATE = 1;
    static final int MSG_CHECK_RECEIVE = 2;

    @SuppressLint("HandlerLeak")
    private Handler heartbeatHandler = new AppHandler(this);

    public static Context getAppContext(){
        return appContext;
    }

    /**
     * Linear search on box id that returns the first match, or null. boxid must not be null,
     * because equals is called on it.
     */
    public static BoxBean findLocalBox(String boxid) {
        for (BoxBean item : localBoxes) {
            if (boxid.equals(item.boxid)) {
                return item;
            }
        }
        return null;
    }
    
    private void initImageLoader(Context context)
    {
        ImageLoaderConfiguration config = 
            new ImageLoaderConfiguration.Builder(
                context).
            threadPriority(3).
            denyCacheImageMultipleSizesInMemory().
            memoryCache(new LruMemoryCache(2 * 1024 * 1024)).
            diskCacheSize(10 * 1024 * 1024).
            diskCacheFileNameGenerator(new Md5FileNameGenerator()).
            tasksProcessingOrder(QueueProcessingType.LIFO).
            build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Returns as soon as remove has run, so the for-each loop never advances over the changed list
     * and never throws ConcurrentModificationException.
     */
    private BoxBean removeLocalBoxByIp(String ip) {
        for (BoxBean item : localBoxes) {
            if (item.loc_ip.equals(ip)) {
                localBoxes.remove(item);
                return item;
            }
        }
        return null;
    }

    private void initState() {
        localBoxes = new ArrayList<BoxBean>();
        receives = new ArrayList<BoxReceive>();

        if (UserBean.getInstance().bLogin) {
            BoxManager.getInstance().startGetCloudBox();
        }
        // The first timeout check runs 10 s after start-up, and AppHandler posts it again every 10
        // s after that.
        heartbeatHandler.sendEmptyMessageDelayed(MSG_CHECK_RECEIVE, 10000);
        new BoxAnnounceReceiver(this).start();
    }

    // A box heard on the LAN: a new one, or one whose state is older than 5 s, gets its state fetched.
    final void onBoxHeard(String ip) {
        long now = System.currentTimeMillis();
        BoxReceive item = BoxReceive.contains(receives, ip);
        if (item == null) {
            item = new BoxReceive();
            item.loc_ip = ip;
            receives.add(item);
        } else if (now - item.upinfo_timestamp < 5000) {
            item.timestamp = now;
            return;
        }
        item.timestamp = now;
        item.upinfo_timestamp = now;
        // The fetch goes through the handler with the IP as the message object, so the request is
        // started on the handler's thread.
        heartbeatHandler.obtainMessage(MSG_FETCH_STATE, ip).sendToTarget();
    }

    final void fetchBoxState(String ip) {
        // The box is polled directly at its LAN IP on port 5000, not through the cloud host.
        String boxUrl = String.format("http://%s:5000/getstate", ip);
        // The reply is parsed as a BoxBean. BoxInfoListener keeps the IP so it can stamp loc_ip on
        // the result, and errors are only printed.
        GsonRequest<BoxBean> gsonRequest = new GsonRequest<BoxBean>(Request.Method.GET, boxUrl, BoxBean.class, null, null, new BoxInfoListener(this, ip), new BoxErrorListener(this));
        RequestHelper.addRequest(gsonRequest, this);
    }

    // Drops local boxes that have not been heard from for more than 10 seconds.
    final void checkReceiveTimeouts() {
        // Uses an explicit iterator so it.remove can drop entries during the loop.
        Iterator<BoxReceive> it = receives.iterator();
        while (it.hasNext()) {
            BoxReceive item = it.next();
            long now = System.currentTimeMillis();
            // Example: last heard at 20000 and checked at 31000 gives 11000, which is over 10000,
            // so the box is dropped. Because checks run every 10 s, a box can remain listed for up
            // to about 20 s after it falls silent.
            if (now - item.timestamp > 10000) {
                System.out.println("receive disconnect");
                BoxBean box = removeLocalBoxByIp(item.loc_ip);
                // The broadcast is sent only if a fetched box had that IP. The receives entry is
                // removed either way.
                if (box != null) {
                    BoxManager.getInstance().removeLocalBox(box);

                    Intent intent = new Intent();
                    intent.setAction("box_list");
                    sendBroadcast(intent);
                }
                it.remove();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initState and initImageLoader, because the image loader is given this
        // context.
        this.appContext = getApplicationContext();

        initState();
        initImageLoader(appContext);
    }
}
