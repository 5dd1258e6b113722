/*
 * Appends timestamped text to a log file through a started service. createEntry wraps the text
 * between dashed separator lines carrying the current time to the second and sets a fixed file
 * name. sendLog parcels the entry into an Intent under "data" and starts the service. onStart
 * reads the entry back and appends its bytes to the file that FileCacheManager resolves for that
 * name.
 */
package cn.jaldenex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.manager.common.time.DateFormatter;

import app.message.FileCacheManager;

import java.io.FileOutputStream;

public class LogService extends Service {
    

    public static LogEntry createEntry(String data) {
        LogEntry entry = new LogEntry();
        entry.data = "---------------------------------" + DateFormatter.getInstance().formatDateTimeSeconds(System.currentTimeMillis())
             + "---------------------------------\n" + data + "\n";
        // Every entry built here goes to the same file name, so all calls share one growing log.
        entry.name = "net_log.txt";
        return entry;
    }

    public static void sendLog(Context context, LogEntry entry) {
        Intent intent = new Intent(context, LogService.class);
        // The key "data" must match the one onStart reads, or onStart gets null and the write
        // fails inside its catch.
        intent.putExtra("data", entry);
        context.startService(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is driven only by startService calls from sendLog.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try{
            LogEntry entry = intent.getParcelableExtra("data");
            // Append mode keeps earlier entries; a null intent, a missing extra or an I/O error
            // throws here and is only printed.
            FileOutputStream fos = new FileOutputStream(FileCacheManager.getInstance().getLogFile(entry.name), true);
            // getBytes uses the platform default charset.
            fos.write(entry.data.getBytes());
            fos.close();
        }catch(Exception e){
            e.printStackTrace();
        }
    }




    public static class LogEntry implements Parcelable{

        public String name;

        public String data;

        public LogEntry() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written name then data, the same order the Parcel constructor reads them
            // back.
            dest.writeString(name);
            dest.writeString(data);
        }

        public LogEntry(Parcel in){
            name = in.readString();
            data = in.readString();
        }

        public static final Creator<LogEntry> CREATOR = new Creator<LogEntry>() {
            @Override
            public LogEntry createFromParcel(Parcel in) {
                return new LogEntry(in);
            }

            @Override
            public LogEntry[] newArray(int size) {
                return new LogEntry[size];
            }
        };
    }
}
