/*
 * Streams an HTTP GET response into a temporary file beside its final name, posting a percent
 * message to the downloader's handler after each chunk. The file is renamed once the count reaches
 * 100. A non-200 status, unknown or zero length, or any exception ends with a 257 failure message
 * and a null return.
 */
package com.evvonex.printer.ui.dialog;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.evvonex.printer.ui.model.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class FileDownloader {

    final ModelDownloader downloader;

    FileDownloader(ModelDownloader downloader){
        this.downloader = downloader;
    }

    public File downloadFile(String address, String fileName, Handler handler)
    {
        File file = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try
        {
            //下载到临时文件中
            URL url = new URL(address);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Two-second connect timeout.
            conn.setConnectTimeout(2000);
            conn.setRequestMethod("GET");
            int contentLength = 0;
            if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                contentLength = conn.getContentLength();
                // A length of zero, or -1 when the server reports none, falls through to the
                // failure message below.
                if(contentLength>0)
                {
                    is = conn.getInputStream();
                    String finalname = Environment.getExternalStorageDirectory() + "/mohou/model/.tmp/"+fileName;
                    // The .download suffix keeps a partial file from matching the name
                    // ModelDownloader checks, so an interrupted download is not later taken as
                    // complete.
                    String tmpname = finalname + ".download";
                    file = new File(tmpname);
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    int readLength = 0;
                    while( (len=is.read(buffer)) != -1 )
                    {
                        fos.write(buffer,0,len);
                        readLength = readLength + len;

                        Message m = downloader.handler.obtainMessage();
                        m.what = 256;
                        // The percent is truncated: 512 of 1,024 bytes gives 50, and 100 appears
                        // only when every byte has arrived.
                        m.arg1 = (int)(readLength*100.0/contentLength);
                        // once complete, give the temporary file its final name
                        if(m.arg1==100){
                            File finalfile = new File(finalname);
                            // Renamed before the message is sent, so the handler's success
                            // callback sees the final name; if renaming fails, the temporary file
                            // is returned.
                            if (file.renameTo(finalfile)) {
                                file = finalfile;
                            }
                        }
                        downloader.handler.sendMessage(m);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    return file;
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(is);
        }

        downloader.handler.sendEmptyMessage(257);
        return null;
    }
}
