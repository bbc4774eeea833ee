/*
 * Tracks when each box, keyed by loc_ip, was last heard from.
 */
package com.evvonex.printer.bean;

import java.util.List;

public class BoxReceive {

    public String loc_ip;
    public long timestamp;
    public long upinfo_timestamp;

    /**
     * Linear search for the first entry with an equal loc_ip. Returns null if none matches;
     * entries scanned must have a non-null loc_ip.
     */
    public static BoxReceive contains(List<BoxReceive> list, String ip) {
        BoxReceive boxReceive = null;
        for(BoxReceive item: list) {
            if (item.loc_ip.equals(ip)) {
                boxReceive = item;
                break;
            }
        }
        return boxReceive;
    }
}
