/*
 * Static helpers for strings and files: trimming text to a UTF-8 byte budget, MD5 hex digests,
 * reading a whole stream into a string or byte array, writing bytes or text to a file, and closing
 * streams while ignoring errors. The two stream readers loop over a 1024-element buffer until read
 * returns -1 and never close the stream, so the caller keeps ownership of it. writeString encodes
 * and then hands off to writeBytes, and readFileToString releases its stream through closeQuietly.
 * The class holds no mutable state.
 */
package com.a.b.f.io;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final public class FileUtils {
    /**
     * Read once, when the class loads, from the system property.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    /** 截取字符串，使其 UTF-8 编码长度不超过 @byteCount 字节 **/
    public static String substringByBytes(String sourceText,int byteCount) {
        String result = "";
        try{
            if ( !TextUtils.isEmpty(sourceText ) ) {
                // Starts from at most byteCount chars, then drops one char per pass until the
                // encoding fits. Example: "héllo" with 3 gives "hél" (4 bytes), then "hé" (3
                // bytes), and the loop stops.
                result = sourceText.substring(0, sourceText.length() < byteCount ? sourceText.length() : byteCount);
                int i = byteCount;
                // Terminates at the latest when the substring is empty, which encodes to 0 bytes.
                while (result.getBytes("UTF-8").length > byteCount ) {
                    result = sourceText.substring(0, --i > sourceText.length() ? sourceText.length() : i);
                }
            }
        }catch (Exception e){
            // A negative byteCount makes substring throw here, so the method returns "".
            LogUtil.logException(e);
        }
        return result;
    }

    public static String md5Hex(String source) {
        if (null == source) return null;
        String result = "";
        try {
            // Uses the platform default charset, so the digest of non-ASCII text depends on that
            // charset.
            byte[] bytes = source.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] resultByteArray = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < resultByteArray.length; i++) {
                // %02X renders each byte as two upper-case digits, giving 32 chars; getMd5 gives
                // lower case instead.
                stringBuffer.append(String.format("%02X", resultByteArray[i]));
            }
            result = stringBuffer.toString();
        } catch (Exception e) {
            // If hashing fails, a filtered copy of the source is returned instead of a digest.
            result = source.replaceAll("[^[a-z][A-Z][0-9][.][_]]", "");
        }
        return result;
    }



    public static String getMd5( String content ){
        String mds = "";
        try {
            //Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(content.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Zero-padded: a byte 0x0A appends "0a", so the output is always 32 lower-case
                // hex chars.
                String hex = String.format("%02x", 0xFF & messageDigest[i]);
                hexString.append(hex);
            }
            mds = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // The method then returns "".
            LogUtil.e("helper", "getMD5 error", e);
        }
        return mds;
    }




    public static String readString( InputStream inputStream ) throws IOException {

        // Decodes with the platform default charset.
        InputStreamReader reader = new InputStreamReader(inputStream);

        char[] readBuffer = new char[1024];

        StringWriter writer = new StringWriter();

        while (true) {
            int readLength = reader.read(readBuffer);

            if (-1 == readLength) {
                break;
            }

            writer.write(readBuffer, 0, readLength);
        }

        return writer.toString();
    }

    public static byte[] readBytes( InputStream inputStream ) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] readBuffer = new byte[1024];

        while (true) {
            int readLength = inputStream.read(readBuffer);

            if (-1 == readLength) {
                break;
            }

            baos.write(readBuffer, 0, readLength);
        }

        return baos.toByteArray();
    }

    public static void writeBytes( File file, byte[] data )
            throws IOException {
        // Creates the file, or truncates an existing one, before writing.
        FileOutputStream stream = new FileOutputStream(file);

        try {
            stream.write(data);
            stream.flush();
        } finally {
            // A failure to close is swallowed so it cannot replace an exception thrown by write.
            try {
                stream.close();
            } catch (Exception ignore) {
                // NOP
            }
        }
    }

    public static void writeString( File file, String data )
            throws IOException {
        writeBytes(file, data.getBytes());
    }






    public static String readFileToString(File file) {
        InputStream is = null;
        try {
            // A missing file returns null without opening anything.
            if (file.exists()) {
                is = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read call.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                return new String(buffer);
            }
        } catch (Throwable e) {
            // any failure yields null
        } finally {
            closeQuietly(is);
        }

        return null;
    }

    public static void closeQuietly(InputStream in) {
        // The null check lets the finally block in readFileToString run when opening failed.
        if (in != null) {
            try {
                in.close();
            } catch (final Exception ignore) {
            }
        }
    }

    public static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (final Exception ignore) {
        }
    }






}
