/*
 * Stream helpers. readAllBytes copies an input stream into memory in 4 KB chunks and rethrows any
 * failure as unchecked, so callers need no throws clause. closeQuietly closes a resource and
 * ignores null and any error.
 */
package com.evvonex.printer.ui.model;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {

    private static long copyStream(InputStream from, OutputStream to) {
        try {
            byte[] buf = new byte[0x1000]; // 4K
            long total = 0;
            while (true) {
                int r = from.read(buf);
                if (r == -1) {
                    break;
                }
                to.write(buf, 0, r);
                // total is the returned byte count, e.g. a 10,000-byte stream is read as 4096,
                // 4096 and 1808 bytes.
                total += r;
            }
            return total;
        } catch (Throwable t) {
            // The outer throw is never reached; it only lets the compiler see that the method
            // cannot fall through.
            throw IoUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    public static void closeQuietly( Closeable closeable )
    {
        if( closeable != null )
        {
            try
            {
                closeable.close();
            }
            catch( Throwable ignored ) {  }
        }
    }

    public static byte[] readAllBytes( InputStream inputStream )
    {
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        // The input stream is left open, so the caller must close it, e.g. with closeQuietly.
        copyStream( inputStream, outBytes );
        return outBytes.toByteArray();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it cannot fail, and the original throwable,
        // checked or not, propagates as is.
        throw (T) thrown;
    }
}
