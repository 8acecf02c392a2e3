/*
 * Shows the welcome layout full screen. On every onStart it starts two background threads: one
 * fetches a JSON switch from Url.server, and the other waits one second and then starts
 * WelcomeActivity. If the response has openFlag true and an http or https url, the activity opens
 * that link with ACTION_VIEW and ends the process with System.exit. The two threads do not wait on
 * each other, so WelcomeActivity may already be showing when the link opens.
 */
package com.mellavel.screencast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.mellavel.screencast.R;
import com.ahzy.common.net.Url;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class SActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        startNetworkRequest();
        // The one-second wait runs off the main thread. An interrupt only cuts the wait short, and
        // WelcomeActivity is still started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                startActivity(intent);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 在子线程中发起网络请求
    private void startNetworkRequest() {
        new Thread(){
            @Override
            public void run() {
                networkRequest();
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true on a first Back press swallows it. Repeats from a held key (repeat count
        // above zero) fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /** 网络判断方法 */
    public void networkRequest() {

        // Runs on a worker thread because connect and the reads block. Any failure, such as a
        // non-200 status, malformed JSON or a missing "openFlag" or "url" key, ends in the catch
        // below and only prints a stack trace. The delayed WelcomeActivity start is then the only
        // outcome.
        try {

            URL url = new URL(Url.server + "/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=小米");
            // 2 . 获得联接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 3. 设置联接属性
            conn.setConnectTimeout(3000); // 连接超时 单位毫秒
            conn.setReadTimeout(3000); // 读取超时 单位毫秒
            conn.setRequestMethod("GET"); // 设置请求方法
            conn.setDoInput(true);
            conn.setDoOutput(false);

            // 4. 连接
            conn.connect();// 此方法是一个耗时 的方法

            // 5. 返回响应的结果
            int code = conn.getResponseCode(); // 状态码

            // Only status 200 is read. For example, a 404 becomes an IOException with the message
            // "HTTP error code404".
            if (code == HttpURLConnection.HTTP_OK) {// 200
                // 获得网络的输入流（包含了服务器返回的结果）
                InputStream inputStream = conn.getInputStream();
                String content = getStringByStream(inputStream);
                conn.disconnect();
                if (content == null){
                    Log.d("Fail","失败了");
                }else {
                    Log.d("succuss","成功了 ");

                    System.out.println(content);

                    JSONObject jsonObject = new JSONObject(content);
                    // 是否打开返回的链接
                    boolean flag = jsonObject.getBoolean("openFlag");
                    // 要打开的链接
                    String urlStr = jsonObject.getString("url");
                    // Only a web link is opened; any other scheme could start another app's screen.
                    String scheme = Uri.parse(urlStr).getScheme();

                    // Both conditions must hold. openFlag false, or a url with no scheme or a
                    // non-web one, skips opening and leaves the app running normally.
                    if (flag && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                        startActivity(intent);
                        // Ends the process right after the view intent is sent, so this screen
                        // does not continue.
                        System.exit(0);
                        return;
                    }
                }
            } else {
                throw new IOException("HTTP error code" + code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /** 将输入流转成字符串 */
    private String getStringByStream(InputStream inputStream) {
        // Decodes the whole stream as UTF-8 in 512-char chunks. It returns null on an I/O error,
        // which networkRequest logs as a failure. An empty body returns "", which then fails in
        // JSONObject and lands in the catch.
        try {
            InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
            char[] rawBuffer = new char[512];
            StringBuffer buffer = new StringBuffer();
            int length;
            // read returns -1 at end of stream, and a chunk may be shorter than 512, so only the
            // first length chars are appended.
            while ((length = reader.read(rawBuffer)) != -1) {
                buffer.append(rawBuffer, 0, length);
            }
            reader.close();
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
