/*
 * Static text helpers: marker-based extract and replace on a source string, version bumping,
 * comma-list parsing into int, float and String arrays, asset name lookup and a SIM operator
 * classification. The marker methods share one walk: find target, then the first start after it,
 * then the first end after that, and splice or return the slice between. None of them checks for a
 * missing marker. A target absent from content gives index -1, and substring then throws
 * StringIndexOutOfBoundsException.
 */
package com.mimenix.yjtool.util.takeNum;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Vector;

public class StringUtil {
    // Maps the SIM's MCC+MNC code to an operator type (0, 1 or 2).
    public static int getOperatorType(Context activity) {
        int type = 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // getSubscriberId can throw SecurityException when the app lacks the phone-state
                // permission; the middle catch maps that to 0.
                String IMSI = telephonyManager.getSubscriberId();
                try {
                    // An IMSI shorter than five characters makes substring throw. That, and a
                    // non-numeric operator string, are caught just below, leaving type at 0.
                    String operator = TextUtils.isEmpty(IMSI) ? telephonyManager.getSimOperator() : IMSI.substring(0, 5);
                    if (TextUtils.isEmpty(operator)) {
                        type = 0;
                    } else if (Integer.parseInt(operator) == 46000) {
                        type = 0;
                    } else if (Integer.parseInt(operator) == 46002) {
                        type = 0;
                    } else if (Integer.parseInt(operator) == 46007) {
                        type = 0;
                    } else if (Integer.parseInt(operator) == 46001) {
                        type = 1;
                    } else if (Integer.parseInt(operator) == 46006) {
                        type = 1;
                    } else if (Integer.parseInt(operator) == 46009) {
                        type = 1;
                    } else if (Integer.parseInt(operator) == 46003) {
                        type = 2;
                    } else if (Integer.parseInt(operator) == 46005) {
                        type = 2;
                    } else if (Integer.parseInt(operator) == 46011) {
                        type = 2;
                    } else if (Integer.parseInt(operator) != 46020) {
                        type = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return type;
            } catch (Exception e) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Keeps everything through start and from end onward, swapping only the text between. Example:
     * content "a{x=1;}", target "x", start "=", end ";", result "9" give front "a{", front2 "x="
     * and back22 ";}", so the result is "a{x=9;}".
     */
    public static String replace(String content, String target, String start, String end, String result) {
        int index = content.indexOf(target);
        String front = content.substring(0, index);
        String back = content.substring(index, content.length());
        int index2 = back.indexOf(start);
        String front2 = back.substring(0, start.length() + index2);
        String back2 = back.substring(start.length() + index2, back.length());
        int index22 = back2.indexOf(end);
        String back22 = back2.substring(index22, back2.length());
        return front + front2 + result + back22;
    }

    /**
     * Returns the text between the first start after target and the next end. Example: "v = <12>"
     * with target "v", start "<", end ">" gives back2 "12>", with end at index 2, so the result is
     * "12".
     */
    public static String getStr(String content, String target, String start, String end) {
        int index = content.indexOf(target);
        String back = content.substring(index, content.length());
        int index2 = back.indexOf(start);
        String back2 = back.substring(start.length() + index2, back.length());
        int index22 = back2.indexOf(end);
        return back2.substring(0, index22);
    }

    /**
     * Same as the four-argument getStr with "{" and "}" as markers. For "mai[] = { 100,200, 300,
     * 150,};" and target "mai" it returns " 100,200, 300, 150," with the leading space kept.
     */
    public static String getStr(String content, String target) {
        int index = content.indexOf(target);
        String back = content.substring(index, content.length());
        int index2 = back.indexOf("{");
        String back2 = back.substring("{".length() + index2, back.length());
        int index22 = back2.indexOf("}");
        return back2.substring(0, index22);
    }

    /**
     * Keeps the text through the first start after target, appends result and drops the rest, and
     * also prints result to standard output. Example: "k: old tail" with target "k", start ":" and
     * result " new" gives "k: new".
     */
    public static String replace(String content, String target, String start, String result) {
        int index = content.indexOf(target);
        String front = content.substring(0, index);
        String back = content.substring(index, content.length());
        String front2 = back.substring(0, back.indexOf(start) + start.length());
        System.out.println(result);
        return front + front2 + result;
    }

    /**
     * Like the five-argument replace, but the slice between start and end is parsed as an int and
     * written back plus one. Example: "versionCode 7\n" with start " " and end "\n" becomes
     * "versionCode 8\n". A non-numeric slice throws NumberFormatException.
     */
    public static String upVersioncode(String content, String target, String start, String end) {
        int index = content.indexOf(target);
        String front = content.substring(0, index);
        String back = content.substring(index, content.length());
        int index2 = back.indexOf(start);
        String front2 = back.substring(0, start.length() + index2);
        String back2 = back.substring(start.length() + index2, back.length());
        int index22 = back2.indexOf(end);
        String version = back2.substring(0, index22);
        String versionm = String.valueOf(Integer.parseInt(version) + 1);
        return front + front2 + versionm + back2.substring(index22, back2.length());
    }

    /**
     * Only items followed by a comma are read: "1, 2,3" yields [1, 2] because "3" has no comma
     * after it, while a trailing comma, as in "1,2,", keeps the last item. replace(" ", "") also
     * removes inner spaces, so "1 0," gives 10, and an empty item throws NumberFormatException.
     */
    public static int[] getInt(String content) {
        Vector<Integer> list = new Vector<>();
        int index = content.indexOf(",");
        while (index != -1) {
            String test = content.substring(0, index);
            for (int i = 0; i < test.length(); i++) {
                if (test.substring(0, 1).equals(" ")) {
                    test = test.substring(1);
                }
            }
            list.add(Integer.valueOf(test.replace(" ", "")));
            content = content.substring(content.indexOf(",") + 1);
            index = content.indexOf(",");
        }
        int data[] = new int[list.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = list.get(i);
        }
        return data;
    }

    /**
     * Same walk as getInt, with Float.valueOf: "0.5, 1.25," gives [0.5, 1.25].
     */
    public static float[] getFloatArr(String content) {
        Vector<Float> list = new Vector<>();
        int index = content.indexOf(",");
        while (index != -1) {
            String test = content.substring(0, index);
            for (int i = 0; i < test.length(); i++) {
                if (test.substring(0, 1).equals(" ")) {
                    test = test.substring(1);
                }
            }
            list.add(Float.valueOf(test.replace(" ", "")));
            content = content.substring(content.indexOf(",") + 1);
            index = content.indexOf(",");
        }
        float data[] = new float[list.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = list.get(i);
        }
        return data;
    }

    /**
     * Same walk again, but items are stored as text with no replace(" ", ""), so inner and
     * trailing spaces stay in each item.
     */
    public static String[] getStr(String content) {
        Vector<String> list = new Vector<>();
        int index = content.indexOf(",");
        while (index != -1) {
            String test = content.substring(0, index);
            for (int i = 0; i < test.length(); i++) {
                if (test.substring(0, 1).equals(" ")) {
                    test = test.substring(1);
                }
            }
            list.add(test);
            content = content.substring(content.indexOf(",") + 1);
            index = content.indexOf(",");
        }
        String data[] = new String[list.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = list.get(i);
        }
        return data;
    }

    /**
     * Compares the trimmed pathName with the entry names AssetManager.list reports for folder str,
     * or for the assets root when str is null or empty. Only direct entries can match. An
     * IOException from list is reported as absent.
     */
    public static boolean isFileAssetsExists(Context context, String pathName, String str) {
        AssetManager assetManager = context.getAssets();
        try {
            if (str != null && !str.equals("")) {
                String[] fileNames = assetManager.list(str);
                for (int i = 0; i < fileNames.length; i++) {
                    if (fileNames[i].equals(pathName.trim())) {
                        System.out.println(pathName + "存在");
                        return true;
                    }
                }
                System.out.println(pathName + "不存在");
                return false;
            }
            String[] fileNames = assetManager.list("");
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].equals(pathName.trim())) {
                    System.out.println(pathName + "存在");
                    return true;
                }
            }
            System.out.println(pathName + "不存在");
            return false;
        } catch (IOException ie) {
            ie.printStackTrace();
            System.out.println(pathName + "不存在");
            return false;
        }
    }

    public static void main(String[] args) {
        // Feeds the brace content " 100,200, 300, 150," into getStr(String). The trailing comma
        // lets 150 be read, so it prints 100, 200, 300 and 150 on separate lines.
        for (String s : getStr(getStr("mai[] = { 100,200, 300, 150,};", "mai"))) {
            System.out.println(s);
        }
    }
}
