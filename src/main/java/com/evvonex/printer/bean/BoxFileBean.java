/*
 * Describes a file stored on the box and the list reply that carries those files. parseJson turns
 * a JSON string into a BoxFileListClass with Gson. replace moves a newer reply into an existing
 * holder. getSelectedFromList returns the first entry whose UI flag bSelect is set.
 */
package com.evvonex.printer.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class BoxFileBean implements Serializable {

    private static final long serialVersionUID = 5324954099311708291L;
    public String filename;
    public String newfilename;
    public long size;
    public String url;
    public int hasctm;
    public boolean bSelect;

    public static class BoxFileListClass {
        public int code;
        public String msg;
        /**
         * Gson uses the implicit no-arg constructor here, so a reply without a data key keeps this
         * empty list instead of null.
         */
        public ArrayList<BoxFileBean> data = new ArrayList<BoxFileBean>();

        /**
         * Refills the same list object, so anything holding a reference to data sees the new
         * entries. The element objects are shared with from, not cloned. A null from leaves
         * everything unchanged.
         */
        public void replace(BoxFileListClass from) {
            if (from != null) {
                msg = from.msg;
                code = from.code;

                data.clear();
                data.addAll(from.data);
            }
        }
    }

    /**
     * Returns the first selected file, or null when none is selected or the list is empty.
     */
    public static BoxFileBean getSelectedFromList(ArrayList<BoxFileBean> fileList) {
        BoxFileBean result = null;
        for (BoxFileBean boxfile : fileList) {
            if (boxfile.bSelect) {
                result = boxfile;
                break;
            }
        }
        return result;
    }

    /**
     * Gson returns null for a null string and throws on malformed JSON.
     */
    public static BoxFileListClass parseJson(String jsonStr) {
        Gson gson = new Gson();
        BoxFileListClass result = gson.fromJson(jsonStr, BoxFileListClass.class);
        return result;
    }
}
