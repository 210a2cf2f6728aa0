/*
 * Static string helpers in several groups: null-tolerant normalising (getString and isNull treat
 * null, blanks and the word "null" as empty), rounding numbers to a fixed count of decimals,
 * splitting and joining on literal separators, Base64 conversion of files and bitmaps through
 * android.util.Base64, and reading whole input streams into text. The class holds no state. The
 * internal call chains are isNull and the two-argument getString going through getString(String),
 * the String overload of getLengthString checking isNumeric before formatting through the Double
 * overload, and getStringForInputStream closing its stream through closeStream.
 */
package cn.zalrolix.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.webkit.URLUtil;

import cn.zalrolix.lib.config.JCharsetEnum;
import cn.zalrolix.lib.log.JLogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JStringUtil {
    public static boolean isURL(String url){
        return URLUtil.isHttpUrl(url)||URLUtil.isHttpsUrl(url);
    }

    public static boolean isHaveHan(String message) {
        boolean flag = false;

        int i = 0;
        while(i < message.length()){
            String subStr = message.substring(i, i+1);
            String ma="[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(ma);
            Matcher m = p.matcher(subStr);
            if(m.matches()){
                flag = true;
                break;
            }
            i++;
        }

        return flag;
    }

    /**
     * Null becomes "", and so does any value that trims to "null" in any case; for example " NULL
     * " gives "" and " ab " gives "ab".
     */
    public static String getString(String str){
        String resultStr="";
        if(str==null){
            resultStr= "";
        }else{
            if(str.trim().toLowerCase().equals("null")){
                str = "";
            }
            resultStr= str.trim();
        }

        return resultStr;
    }

    /**
     * The trimmed form is used only to test for emptiness: a non-empty value is returned as passed
     * in, so " a " comes back as " a ", not "a".
     */
    public static String getString(String currentValue, String defaultValue){
        String resultStr;

        resultStr = getString(currentValue);

        if(resultStr.isEmpty()){
            resultStr = defaultValue;
        }else{
            resultStr = currentValue;
        }

        return resultStr;
    }


    /**
     * A String argument picks the String overload below, so this one is reached only for other
     * CharSequence types.
     */
    public static boolean isNull(CharSequence str){
        return str == null || getString(str.toString()).isEmpty();
    }

    public static boolean isNull(String str){
        return getString(str).isEmpty();
    }

    public static String getUUID(){
        return UUID.randomUUID().toString();
    }

    /**
     * A null argument is ignored, and a failed close is logged rather than thrown, so callers in a
     * finally block do not lose an earlier exception.
     */
    private static void closeStream (Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                JLogUtil.writeLogE("关闭输入流失败：" + e.getMessage());
            }
        }
    }

    /**
     * A value that isNumeric rejects is returned unchanged, for example "abc" or "1."; a null
     * value throws NullPointerException inside isNumeric.
     */
    public static String getLengthString(@NonNull String value, int  length){

        if(!isNumeric(value)){
           return value;
        }

        return getLengthString(Double.valueOf(value), length);
    }

    public static boolean isNumeric(String value) {
        // Matches an optional minus followed by digits, with an optional fraction that needs a
        // digit on both sides of the dot; "+1", ".5" and "1e3" do not match.
        String reg = "^-?\\d+$|^-?\\d+\\.\\d+$";

        if (Pattern.compile(reg).matcher(value).matches()) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Builds a DecimalFormat pattern of "0" plus a dot and length zeros, for example "0.00" for
     * length 2, so 3.14159 gives "3.14" and 1234.5 gives "1234.50" with no grouping.
     */
    public static String getLengthString(Double value, int  length){
        String defaultStr = "0";
        String temp = ".";

        for(int i=0; i<length; i++){
            temp += "0";
        }

        // With length 0 or negative, temp stays ".", so the pattern is plain "0" and the value is
        // rounded to a whole number; DecimalFormat rounds half-even by default, so 2.5 gives "2".
        if(temp.length()>1){
            defaultStr += temp;
        }

        // The pattern uses the default locale's symbols, so the decimal separator can be a comma.
        DecimalFormat format = new DecimalFormat(defaultStr);

        return format.format(value);
    }

    public static ArrayList<String> getListWithStrings(String str,String split) throws Exception{

        ArrayList<String> result = new ArrayList<String>();

        // Pattern.quote makes the separator literal, so "." or "|" split as typed; String.split
        // drops trailing empty strings, so "a,b,," gives [a, b], while "" gives a single empty
        // string.
        String[] strings = str.split(Pattern.quote(split));
        Collections.addAll(result, strings);

        return result;
    }

    public static String getStringsWithList(List<String> list, String split){
        if(list==null || list.size()<1){
            return "";
        }

        String result = "";

        for(String s:list){
            result += s + split;
        }

        // Every element was followed by the separator, so removing one separator length drops only
        // the last; for example [a, b] with "," builds "a,b," and returns "a,b".
        return result.substring(0,result.length()-split.length());
    }

    /**
     * An empty key throws StringIndexOutOfBoundsException at charAt(0); a first character with no
     * case, such as a digit, leaves the key unchanged.
     */
    public static String firstUpper(String key) {
        char first = key.charAt(0);
        if (Character.isUpperCase(first)) {
            return key;
        } else {
            return (new StringBuilder())
                    .append(Character.toUpperCase(first)).append(key.substring(1))
                    .toString();
        }
    }

    public static String firstLower(String key) {
        char first = key.charAt(0);
        if (Character.isLowerCase(first)) {
            return key;
        } else {
            return (new StringBuilder())
                    .append(Character.toLowerCase(first)).append(key.substring(1))
                    .toString();
        }
    }

    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from the file length cast to int; readFully fills it completely or
        // throws EOFException if the file ends early.
        byte[] buffer = new byte[(int) file.length()];
        new DataInputStream(inputFile).readFully(buffer);
        inputFile.close();
        // Base64.DEFAULT wraps its output with line breaks, and these are removed so the result is
        // one line.
        String str = Base64.encodeToString(buffer,Base64.DEFAULT).trim();
        str = str.replaceAll("\n","").replaceAll("%","").replaceAll(",","").replaceAll(" ", "+");
        return str;
    }

    /**
     * Returns null for a null bitmap or an IOException; the image is re-encoded as JPEG at quality
     * 100, so any alpha channel is lost, and the Base64 text keeps DEFAULT's line breaks, unlike
     * encodeBase64File.
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap != null) {
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close because closing a ByteArrayOutputStream has
                // no effect on its contents.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }

    /**
     * Decodes the whole string in memory and passes the bytes to JFileUtil.writeFile for the given
     * path.
     */
    public static void decoderBase64File(String base64Str, String path) throws Exception {
        byte[] buffer = Base64.decode(base64Str,Base64.DEFAULT);
        JFileUtil.writeFile(path,buffer);

    }

    public static boolean isHtmlTitle(String title){
        if(title.contains("www.") || title.contains(".com") || title.contains(".cn")){
            return false;
        }
        JLogUtil.writeLogEForConsole(title);
        return true;
    }

    /**
     * Returns "" for a null stream or on IOException, including an unsupported charset name. The
     * stream is not closed here, so the caller still owns it.
     */
    public static String getStringForInputStream2(InputStream inputStream, JCharsetEnum charset){
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        int i;
        String string="";
        if (null!=inputStream){
            try {
                while((i=inputStream.read(bytes))!=-1){

                    byteOutputStream.write(bytes,0,i);
                }
                // The bytes are decoded only once, after the whole stream is read, so a multibyte
                // character that crosses a 1024-byte read boundary is not split.
                string=new String(byteOutputStream.toByteArray(),charset.toString());
                System.out.println(string);
                return string;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return string;
    }

    /**
     * Unlike getStringForInputStream2, this closes the stream in every case, while read errors
     * still propagate to the caller.
     */
    public static String getStringForInputStream(InputStream is, JCharsetEnum charset) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, charset.toString()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips "\r\n", "\n" and "\r", so every line ends with "\n" in the
                // result, including a last line that had no terminator.
                sb.append(line + "\n");
            }
        } finally {
            closeStream(is);
        }
        return sb.toString();
    }

    public static String htmlToString(String HTMLString){
        // replaceAll takes a regex, but none of these entity strings contain regex metacharacters,
        // so each one is matched literally.
        HTMLString = HTMLString.replaceAll("&quot;", "\"");
        HTMLString = HTMLString.replaceAll("&lt;", "<");
        HTMLString = HTMLString.replaceAll("&gt;", ">");
        HTMLString = HTMLString.replaceAll("&nbsp;", " ");
        // Last, so an escaped "&amp;lt;" becomes "&lt;" and is not decoded a second time.
        HTMLString = HTMLString.replaceAll("&amp;", "&");
        return HTMLString;
    }
}
