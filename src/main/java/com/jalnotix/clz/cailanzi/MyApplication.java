/*
 * Sets up crash reporting, leak detection and the Baidu map SDK for each process the app starts.
 * Crash uploads are on only in the process whose name equals the package name, or when the name
 * cannot be read. The LeakCanary analyzer process returns before LeakCanary install and map setup.
 * getProcessName reads the name from /proc/<pid>/cmdline.
 */
package com.jalnotix.clz.cailanzi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Context context = getApplicationContext();
		// 获取当前包名
		String packageName = context.getPackageName();
		// 获取当前进程名
		String processName = getProcessName(android.os.Process.myPid());
		// 设置是否为上报进程
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// Example: a secondary process named like "<package>:remote" does not match the package
		// name, so it does not upload.
		strategy.setUploadProcess(processName == null || processName.equals(packageName));
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
		// Crash reporting is already set up at this point, so it also runs in the analyzer
		// process.
		if (LeakCanary.isInAnalyzerProcess(this)) {
			// This process is dedicated to LeakCanary for heap analysis.
			// You should not init your app in this process.
			return;
		}
		LeakCanary.install(this);
		// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(this);
	}

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // The cmdline file ends with NUL characters and readLine keeps them, and trim
                // removes them as chars at or below a space so the name can match the package
                // name.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
               exception.printStackTrace();
            }
        }
        // Any failure gives null, which onCreate treats as a reason to keep uploads on.
        return null;
    }
}
