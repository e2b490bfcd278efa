/*
 * Measures wall-clock time of named steps and reports it. recordSplit stores the time since the
 * previous split, or since construction, under a name. dumpLog prints the splits and the total
 * through Log at the constructor's level. dumpToFile appends a Markdown report of properties,
 * splits and total to a file under the external cache directory. Entries and properties use
 * concurrent collections, but lastTime and totalTime are plain fields.
 */
package com.taobao.windmill.timing;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TimingLogger {

  private static final String logDirName = "wml.timing.logger";
  private static final String logFileName = "timing.log";

  private String tag;

  private int level;

  /**
   * Each pair holds a step name and its duration in ms; a repeated name is kept as a separate
   * entry, in call order.
   */
  private List<Pair<String, Long>> entries = new CopyOnWriteArrayList<>();

  private long lastTime;

  private long startTime = 0;

  private long totalTime = 0;

  private Map<String,String> properties = new ConcurrentHashMap<>();

  public TimingLogger(int level, String tag){
    this.level = level;
    this.tag = tag;
    this.startTime = System.currentTimeMillis();
    this.lastTime = this.startTime;
  }

  /**
   * Only Log.ERROR and Log.WARN produce output, so with any other level dumpLog prints nothing.
   */
  private void printLog(String log) {
    switch (this.level) {
      case Log.ERROR:
        Log.e(tag, log);
        break;
      case Log.WARN:
        Log.w(tag, log);
        break;
      default:
        break;
    }
  }

  public void putProperty(String name, String value) {
    this.properties.put(name, value);
  }

  public void putProperties(Map<String,String> map) {
    this.properties.putAll(map);
  }

  public Map<String, String> getProperties() {
    return this.properties;
  }

  public void recordSplit(String name) {
    // For example, constructed at 1000 ms: a split "a" at 1200 records 200, then "b" at 1250
    // records 50. The clock is read twice, so the moment between the two reads falls into no
    // split.
    long duration = System.currentTimeMillis() - this.lastTime;
    this.lastTime = System.currentTimeMillis();
    entries.add(new Pair<String, Long>(name, duration));
  }

  public List<Pair<String, Long>> getEntries() {
    return this.entries;
  }

  /**
   * A value of 0 or less means not yet computed; once set, the total stays fixed until dumpLog
   * overwrites it.
   */
  public long getTotalTime() {
    if (this.totalTime <= 0) {
      this.totalTime = System.currentTimeMillis() - this.startTime;
    }
    return this.totalTime;
  }

  private File getLogFile(Context context) {
    // getExternalCacheDir returns null when external storage is unavailable; the resulting
    // exception reaches dumpToFile's catch and is logged.
    String cachePath = context.getExternalCacheDir().getAbsolutePath();
    String dirPath = cachePath + File.separator + logDirName;
    File file = new File(dirPath);
    if (!file.exists()) {
      file.mkdirs();
    }
    String filePath = dirPath + File.separator + logFileName;
    return new File(filePath);
  }

  public void dumpLog() {
    try {
      // This always recomputes the total and stores it, so a later getTotalTime or dumpToFile
      // reuses this value.
      long totalTime = System.currentTimeMillis() - this.startTime;
      this.totalTime = totalTime;
      printLog("WMLTimingLogger start");
      if (!entries.isEmpty()) {
        for (Pair<String, Long> entry : entries) {
          String content = entry.first + ":" + entry.second;
          printLog(content);
        }
      }
      printLog("WMLTimingLogger end:" + totalTime);
    } catch (Exception e) {
      Log.e(tag, "WMLTimingLogger dumpLog error", e);
    }
  }

  public void dumpToFile(Context context) {
    try {
      // A total already fixed by getTotalTime or dumpLog is kept; it is computed here only when
      // none exists.
      if (this.totalTime <= 0) {
        this.totalTime = System.currentTimeMillis() - this.startTime;
      }
      StringBuilder builder = new StringBuilder();
      builder.append("## ");
      builder.append(tag);
      builder.append(" \n \n");
      if (!properties.isEmpty()) {
        builder.append("### properties \n \n");
        builder.append("| name | value | \n");
        builder.append("|:-:|:-:| \n");
        Set<String> keys = this.properties.keySet();
        for (String key : keys) {
          builder.append("| ");
          builder.append(key);
          builder.append(" | ");
          builder.append(this.properties.get(key));
          builder.append("| \n");
        }
        builder.append("\n");
      }
      if (!entries.isEmpty()) {
        builder.append("### log content \n \n");
        builder.append("| name | cost(ms) | \n");
        builder.append("|:-:|:-:| \n");
        for (Pair<String, Long> entry : entries) {
          builder.append("| ");
          builder.append(entry.first);
          builder.append(" | ");
          builder.append(entry.second);
          builder.append("| \n");
        }
      }
      // With no entries, the total row follows the properties directly, without a table header.
      builder.append("| total | ");
      builder.append(this.totalTime);
      builder.append("| \n");
      builder.append("\n \n");

      File logFile = getLogFile(context);
      // An existing file that cannot be written only logs an error, and that report is lost.
      if (logFile.exists()) {
        if (logFile.canWrite()) {
          writeToFile(logFile, builder.toString());
        } else {
          Log.e(tag, "WMLTimingLogger dumpToFile error");
        }
      } else {
        writeToFile(logFile, builder.toString());
      }
    } catch (Exception e) {
      Log.e(tag, "WMLTimingLogger dumpToFile error", e);
    }
  }

  private String writeToFile(File file, String s) {
    FileOutputStream fos = null;
    BufferedOutputStream bfo = null;
    try {
      // Append mode makes reports from successive dumps accumulate in the same file.
      fos = new FileOutputStream(file, true);
      bfo = new BufferedOutputStream(fos);
      // getBytes encodes with the platform default charset.
      bfo.write(s.getBytes());
      bfo.flush();
      bfo.close();
    } catch (Exception e) {
      Log.e("WMLTimingLogger", "writeString2LocalFile", e);
    } finally {
      // Closing the buffered stream already closed fos; this second close runs so fos is closed
      // even when writing fails, and its exception is ignored.
      if (fos != null) {
        try {
          fos.close();
        } catch (Exception ignored) {
        }
      }
    }
    // dumpToFile ignores this returned path.
    return file.getAbsolutePath();
  }

}
