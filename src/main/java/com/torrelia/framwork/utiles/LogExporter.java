/*
 * Packs log or config files into zip archives, encrypted with zip4j standard encryption when a
 * password is given, and shares an archive by email through a chooser. getInstance keeps one
 * shared instance on the application context and replaces its path on each call. create builds a
 * separate instance on an activity. The zip methods and sendLogEmail read the path, and some also
 * extend it, so the order of calls on one instance changes which files are used.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseApplication;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class LogExporter {
    Context context;
    String path;

    private LogExporter(Context context, String path) {
        this.context = context;
        this.path = path;
    }
    private static LogExporter instance;


    /**
     * Reuses the existing instance and only swaps in the new path. Its context stays the
     * application context.
     */
    public static LogExporter getInstance(String path) {
        if (instance == null) {
            instance = new LogExporter(BaseApplication.getInstance(), path);

        } else {
            instance.setPath(path);
        }
        return instance;
    }

    /**
     * After this, sendLogEmail on this object does nothing because the context is null, and the
     * next getInstance call builds a new instance.
     */
    public void release(){
        instance=null;
        context=null;
    }

    public void sendLogEmail() {
        if (context != null) {//获取设置的邮箱地址 发邮件
            String[] address = {context.getResources().getString(R.string.service_email)};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_collection_email_tips));
            intent.putExtra(Intent.EXTRA_EMAIL, address);
            // Appends the archive suffix. For example, "/a/deviceLog/" becomes
            // "/a/deviceLog/deviceLog.zip" and "/a/log" becomes "/a/log.zip". The result is
            // written back into path, so later calls on this instance see the extended value.
            if(path.contains("deviceLog")){
                path=path+"deviceLog"+".zip";
            }else{
                path=path+".zip";
            }
            File file = new File(path);
            // The FileProvider authority depends on the Google Play build flag and must match a
            // declared provider, otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, (BaseApplication.isGooglePlayVersion()?"com.torrelia.care.viewerpro.googleplay":"com.torrelia.care.viewerpro")+".fileprovider", file);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("application/x-zip-compressed");
            Intent createChooser = Intent.createChooser(intent, this.context.getResources().getString(R.string.select_email_app));
            // NEW_TASK is needed when the chooser starts from the application context that
            // getInstance supplies.
            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only an Activity context, such as one passed to create, receives the chooser result,
            // here under request code 5000.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(createChooser, 5000);
            } else {
                context.startActivity(createChooser);
            }
        }
    }

    public String zipLogDirectory(String password){
        // Adds a log folder unless the path already contains "log". For example, "/a/files"
        // becomes "/a/files/log" with archive "/a/files/log.zip". The change stays in path.
        if(!path.contains("log")){
            path+="/"+"log";
        }
        File f = new File(path);
        String zipFilePath = path+".zip";
        File zipFile = new File(zipFilePath);
        // The old archive is deleted first because zip4j adds entries to an existing archive,
        // which would mix in an earlier export.
        if (zipFile.exists()) {
            zipFile.delete();
        }
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (!TextUtils.isEmpty(password)) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParameters.setPassword(password.toCharArray());
        }

        try {
            ZipFile zipArchive = new ZipFile(zipFilePath);
            // A directory is added with its contents. Anything else, including a missing path,
            // goes through addFile.
            if (f.isDirectory()) {
                zipArchive.addFolder(f, zipParameters);
            } else {
                zipArchive.addFile(f, zipParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even if zipping threw, so the path alone doesn't prove the archive exists.
        return zipFilePath;

    }

    public String zipConfig(String password,String configPath){
        // The source is the instance path. configPath only sets where config.zip is written.
        File f = new File(path);
        String zipFilePath = configPath+"/config.zip";
        File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            zipFile.delete();
        }
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (!TextUtils.isEmpty(password)) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParameters.setPassword(password.toCharArray());
        }

        try {
            ZipFile zipArchive = new ZipFile(zipFilePath);
            if (f.isDirectory()) {
                zipArchive.addFolder(f, zipParameters);
            } else {
                zipArchive.addFile(f, zipParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zipFilePath;

    }

    public String zipDeviceLog(String password){
        File f = new File(path);
        // The archive lands inside the source folder itself, for example path "/a/dev" gives
        // "/a/dev/deviceLog.zip".
        String zipFilePath = path+"/"+"deviceLog"+".zip";
        File zipFile = new File(zipFilePath);
        if(zipFile.exists()){
            zipFile.delete();
        }
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if(!TextUtils.isEmpty(password)){
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            zipParameters.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipArchive = new ZipFile(zipFilePath);
            if(f.isDirectory()){
                zipArchive.addFolder(f, zipParameters);
            }else{
                zipArchive.addFile(f, zipParameters);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return zipFilePath;
    }

    public static LogExporter create(Activity activity,String path){
        // The new instance lies outside the shared singleton, so release and getInstance don't
        // affect it.
        return new LogExporter(activity,path);
    }

    private void setPath(String path) {
        this.path = path;
    }
}
