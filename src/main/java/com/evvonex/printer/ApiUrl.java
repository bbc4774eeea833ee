/*
 * Builds the full address of every server endpoint from one host name, as static strings that the
 * rest of the app reads. Some entries are format templates with %s slots for a token, box id or
 * file path. PRINTER_URL and MACHINE_TYPE_URL are other names for PRINTER_TYPE_URL and
 * PRINTER_SETTING_URL, not separate endpoints.
 */
package com.evvonex.printer;

public class ApiUrl {
    public final static String HOST = defaultHost();
    /**版本升级相关接口*/
    public final static String VERSION_URL = "http://" + HOST + "/api/cloud/phone-version?type=android";


    /**
     * The %s slots are filled in order by String.format, so BOX_LIST_URL needs only a token, while
     * BOX_INFO_URL needs the box id first and then the token.
     */
    public final static String BOX_LIST_URL = "https://"+ HOST +"/api/box/boxlist?token=%s";
    public final static String BOX_INFO_URL = "https://"+ HOST +"/api/box/boxinfo?boxid=%s&token=%s";
    public final static String OPERATE_URL = "http://"+ HOST +"/api/box/operate";
    public final static String RTPIC_URL = "http://"+ HOST +"/api/box/rtpic";
    public final static String TEST_URL = "http://"+ HOST +"/api/box/test";
    public final static String ADD_MODEL_URL = "http://"+ HOST +"/api/cloud/add-model";

    /**扫描绑定*/
    public final static String SCAN_BIND_URL = "http://"+ HOST +"/api/auth/scan-bind";

    /**扫描解绑*/
    public final static String SCAN_UNBIND_URL = "http://"+ HOST +"/api/auth/scan-unbind";
    public final static String PRINTER_SETTING_URL = "http://"+ HOST +"/api/box/printer-setting";
    public final static String VENDOR_INFO_URL = "http://"+ HOST +"/api/box/vendor-info";
    /**连接打印机--选择型号*/
    public final static String PRINTER_TYPE_URL = "http://"+ HOST +"/api/box/printer-type";
    /**Printer vendor, type and name of a box: GET reads them, POST saves them*/
    public final static String PRINTER_URL = PRINTER_TYPE_URL;
    /**Machine settings of a printer type: GET reads them, POST saves them*/
    public final static String MACHINE_TYPE_URL = PRINTER_SETTING_URL;
    /**添加型号*/
    public final static String ADD_PRINTER_TYPE_URL = "http://"+ HOST +"/api/box/add-printer-type";
    public final static String PROFILE_SETTING_URL = "http://"+ HOST +"/api/box/profile-setting";
    public final static String INIT_SETTING_URL = "http://"+ HOST +"/api/box/init-setting";
    public final static String MODELS_URL = "http://"+ HOST +"/api/cloud/models?token=%s";
    public final static String FILE_URL = "http://"+ HOST +"/api/cloud/file?path=%s";
    /**
     * Takes four format arguments in this order: token, box id, file name, type. Nothing here
     * URL-encodes them.
     */
    public final static String DOWNLOAD_STL_URL = "http://"+ HOST +"/api/box/downstlfile?token=%s&boxid=%s&filename=%s&type=%s";

    private static String defaultHost()  {
        return  "cloud.printer.example";
    }

}
