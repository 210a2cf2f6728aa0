/*
 * Stores and reads simple values in one private SharedPreferences file named by FILE_NAME, fetched
 * from the JApplication instance on every call. Writes pick a typed putter from the value's
 * runtime class and are saved through SharedPreferencesCompat, which prefers the asynchronous
 * apply and falls back to commit. Reads pick a typed getter from the default value's class, so how
 * a key is read must match how it was written.
 */
package cn.zalrolix.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.log.JLogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class JSharedPreferenceUtil
{
    /**
     * Public and not final, so reassigning it points every later call at a different preferences
     * file, while data already written stays in the old one.
     */
    public static String FILE_NAME = "share_data";

    public static void put(String key, Object value)
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Any type outside the five handled ones is saved as its toString text; for example, a
        // Double 2.5 is stored as the string "2.5". A null value matches no branch and throws
        // NullPointerException at toString.
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        }
        else if (value instanceof Integer)
        {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Float)
        {
            editor.putFloat(key, (Float) value);
        }
        else if (value instanceof Long)
        {
            editor.putLong(key, (Long) value);
        }
        else
        {
            editor.putString(key, value.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取值
     * @param key  对应存储的键
     * @param defaultObj  默认值
     * @return
     */
    public static Object get(String key, Object defaultObj)
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // The default's class chooses the getter. After put("k", 2.5), the stored value is a
        // string, so get("k", 2.5f) makes SharedPreferences throw ClassCastException. A null
        // default, or one of an unhandled type such as Double, returns null without reading.
        if (defaultObj instanceof String)
        {
            return sp.getString(key, (String) defaultObj);
        }
        else if (defaultObj instanceof Integer)
        {
            return sp.getInt(key, (Integer) defaultObj);
        }
        else if (defaultObj instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultObj);
        }
        else if (defaultObj instanceof Float)
        {
            return sp.getFloat(key, (Float) defaultObj);
        }
        else if (defaultObj instanceof Long)
        {
            return sp.getLong(key, (Long) defaultObj);
        }
        else
        {
            return null;
        }

    }

    public static void remove(String key)
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear()
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(String key)
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Logs to the console whether the key is present, then returns the plain contains result.
        boolean is = sp.contains(key);
        if (is)
        {
            JLogUtil.writeLogEForConsole(key + "的值已经存在");
        }
        else
        {
            JLogUtil.writeLogEForConsole(key + "的值不存在");
        }
        return is;
    }

    public static Map<String, ?> getAll()
    {
        SharedPreferences sp = JApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Under the SharedPreferences contract, callers must not modify the returned map.
        return sp.getAll();
    }

    /**
     *
     * 利用反射实现SharedPreferencesCompat,
     * 能找到SharedPreferences.Editor的apply方法时使用apply,
     * 否则使用commit方法
     *
     */
    private static class SharedPreferencesCompat
    {
        /**
         * Looked up once, when the nested class is first used; it stays null if Editor has no
         * apply method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /***
         * 反射查找apply的方法
         * @return
         */
        private static Method findApplyMethod()
        {
            try
            {
                Class cls = SharedPreferences.Editor.class;
                // apply is public on Editor, so getMethod can find it; NoSuchMethodException
                // leaves the result null.
                return cls.getMethod("apply");
            }
            catch (NoSuchMethodException e)
            {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                // Invoking apply queues the write asynchronously and returns. A reflection
                // failure, or an exception thrown inside apply, falls through to commit, which
                // writes synchronously.
                if (sApplyMethod != null)
                {
                    sApplyMethod.invoke(editor);
                    return;
                }
            }
            catch (IllegalArgumentException e)
            {
            }
            catch (IllegalAccessException e)
            {
            }
            catch (InvocationTargetException e)
            {
            }
            editor.commit();
        }
    }

}
