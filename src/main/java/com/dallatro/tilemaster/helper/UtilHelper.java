/*
 * Gives Unity a single helper for device and app actions: vibration, sharing text or files through
 * the system chooser, asking for storage permission, saving recent logcat output to a file, and
 * passing tracking events and user properties to ThinkingHelper and AppsFlyerHelper. Initialize
 * must run before any instance method, because those methods use m_activity, which the inherited
 * init receives. Most public methods return a fixed status number rather than a computed result.
 */
package com.dallatro.tilemaster.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class UtilHelper extends SDKHelper {
        /**
         * Created on the first getInstance call and reused afterwards.
         */
        public static UtilHelper m_instance;
        public static UtilHelper getInstance() {
            if (m_instance == null) {
                m_instance = new UtilHelper();
            }
            return m_instance;
        }
        public static void Initialize(Activity mainActivity, UnityPlayer unityPlayer) {
            UtilHelper.getInstance().init(mainActivity, unityPlayer);
        }

        @Override
        protected void init(Activity mainActivity, UnityPlayer unityPlayer) {
            super.init(mainActivity, unityPlayer);
        }

        // 提供给Unity产生震动的函数
        public int UnityCallShake(long milliseconds) {
            Vibrator vb = (Vibrator)m_activity.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for the given number of milliseconds; the method returns 1 whatever the
            // device does.
            vb.vibrate(milliseconds);
            return 1;
        }
        // 原生分享文字
        public int NativeShareText(String content) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
            // createChooser makes the system show an app picker titled with the given text on
            // every call, instead of opening a default app.
            m_activity.startActivity(Intent.createChooser(shareIntent, "share to："));
            return 1;
        }


        // 获取系统日志
        private int getSystemLog(int lineCount, String logPath) throws IOException
        {
            // The permission request is asynchronous, so the code below runs whether or not access
            // has been granted yet.
            verifyStoragePermissions(m_activity);
            StringBuilder sb = new StringBuilder();
            Process logcatProcess = null;
            File logFile = new File(logPath);
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {

                }
            }
            // A FileWriter opened without append empties the file, so each call replaces the
            // previous capture instead of growing it.
            FileWriter cleanLogger = new FileWriter(logFile);
            cleanLogger.write("");
            cleanLogger.flush();
            cleanLogger.close();
            Log.e("文件", "getSystemLog: " + logPath + logFile.exists());
            try {
                // "logcat -t N" prints the most recent N lines and exits, so the read loop ends at
                // end of stream; lineCount 500 yields at most 500 lines.
                logcatProcess = Runtime.getRuntime().exec(String.format("logcat -t %d", lineCount));
                BufferedReader br = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                }
                // Mode "rwd" writes content to the device synchronously; seeking to the file
                // length appends after the earlier truncation, which is position 0 here.
                try (RandomAccessFile raf = new RandomAccessFile(logFile, "rwd")) {
                    raf.seek(logFile.length());
                    raf.write(sb.toString().getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The caller learns that no log was saved, as it does when truncating fails.
                throw e;
            } finally {
                // Ends the logcat process whether reading succeeded or threw.
                if (logcatProcess != null) {
                    logcatProcess.destroy();
                }
            }
            return 0;
        }
        //系统分享功能，传入文件路径
        public int shareFile(String filePath) {
            Intent shareIntent = null;
            File mFile = new File(filePath);
            // When the file does not exist, nothing is shared, yet the method still returns 1.
            if (mFile.exists()) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(m_activity, "androidx.multidex.fileprovider", mFile));
                shareIntent.setType(getMimeType(mFile.getAbsolutePath()));
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                m_activity.startActivity(Intent.createChooser(shareIntent, "share to："));
            }
            return 1;
        }

        // 申请存储读写权限
        private static final int REQUEST_EXTERNAL_STORAGE = 1;
        private static String[] PERMISSION_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        public static void verifyStoragePermissions(Activity activity) {
            try {
                int permission = ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // Only write access is checked, but both read and write are requested; the answer
                // arrives at the activity's onRequestPermissionsResult with request code 1.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //获取文件对应的ContentType
        private static String getMimeType(String filepath) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            String mime = "*/*";
            if (filepath != null) {
                try {
                    mmr.setDataSource(filepath);
                    mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } catch (RuntimeException e) {

                }
            }
            try {
                mmr.release();
            } catch (IOException e) {

            }
            return mime;
        }

        //数据打点事件，
        // eventName为统一埋点的事件名，fieldNames为几个参数的字段名，格式为"a|b|c|d"
        // sources为要上报的平台列表，用逗号分隔
        public int KGTrack(String eventName, String fieldNames, String extra, String sources) {
            Log.e("UtilHelper", "KGTrack" );
            // For sources "TK,AF" and fieldNames "a|b", the event goes to both helpers with fields
            // ["a","b"]; the pipe is escaped because split takes a regex.
            String[] platforms = sources.split(",");
            String[] extraFieldNames = fieldNames.split("\\|");
            for (int i = 0; i< platforms.length; i++) {
                // "FACEBOOK" and "FIR" match but send nothing, other names are ignored, and a
                // repeated name sends the event again.
                switch(platforms[i]) {
                    case "TK":
                        ThinkingHelper.getInstance().TATrack(eventName, extraFieldNames, extra);
                        break;
                    case "AF":
                        AppsFlyerHelper.getInstance().AFTrack(eventName, extraFieldNames, extra);
                        break;
                    case "FACEBOOK":
                        break;
                    case "FIR":
                        break;
                }

            }
            return 0;
        }
        // 设置用户属性
        public int setUserProperty(String name, String value) {
            // User properties go only to ThinkingHelper, not to every platform that KGTrack
            // serves.
            ThinkingHelper.getInstance().setUserProperty(name, value);
            return 0;
        }

}
