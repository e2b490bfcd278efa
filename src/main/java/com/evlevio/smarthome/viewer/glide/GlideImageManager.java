/*
 * Builds image model objects from device, event or face identifiers and hands them to Glide, which
 * loads them into an ImageView through the loaders registered in ZJGlideModule. Every overload
 * first returns early when the host is gone (a destroyed Activity or a null view). It then fills a
 * model, sets automatic disk caching and a placeholder resource, and starts the load. Results
 * reach callers either through a RequestListener that forwards to IGlideImageLoadCallback, or
 * through an ILoadCallback stored on the model itself. One shared instance is exposed through
 * getInstance.
 */
package com.evlevio.smarthome.viewer.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evlevio.smarthome.viewer.glide.cloudImage.HMCloudImageModel;
import com.evlevio.smarthome.viewer.glide.faceImage.HMFaceImageModel;
import com.evlevio.smarthome.viewer.glide.recordImage.HMRecordImageModel;

public class GlideImageManager {
    /**
     * Created on the first getInstance call. The manager holds no other fields, so no request
     * depends on an earlier one.
     */
    private static GlideImageManager instance;

    private GlideImageManager(){

    }
    /**
     * The outer null check avoids locking once the instance exists. The second check, under the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static GlideImageManager getInstance(){
        if(instance == null){
            synchronized (Glide.class) {
                if (instance == null) {
                    instance = new GlideImageManager();
                }
            }
        }
        return instance;
    }


    /**
     * 加载云录像事件缩略图
     */
    public void requestCloudEventImage(Context context, String deviceId, String eventId, String picFileId, ImageView imageView, int placeHolder){
        // Only an Activity context is checked here; any other Context goes straight to the load. A
        // destroyed Activity is skipped because Glide.with rejects loads for destroyed activities.
        if(context instanceof Activity){
            if(((Activity) context).isDestroyed()){
                return;
            }
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(eventId);
        hmCloudImageModel.setImageTime(picFileId);
        // Here eventId fills both the image name and the pic file id, and the picFileId argument
        // fills the image time.
        hmCloudImageModel.setPicFileId(eventId);
        // Glide matches this model against its caches through HMCloudImageModel.equals and
        // hashCode, and the cloud loader registered for it fetches the bytes to decode.
        Glide.with(context).load(hmCloudImageModel).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder).into(imageView);
    }
    public void requestCloudFaceImage(Context context,String deviceId,String faceFileId,ImageView imageView,int placeHolder){
        // The context must be an Activity: for any other Context the cast throws
        // ClassCastException before the destroyed check runs.
        if(((Activity)context).isDestroyed()){
            return;
        }
        HMFaceImageModel model = new HMFaceImageModel();
        model.setDeviceId(deviceId);
        model.setFaceFileId(faceFileId);
        // lock() makes these options unmodifiable, so any further setter call on this object
        // throws unless it is cloned first.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder).lock();
        Glide.with(context).load(model).apply(requestOptions).into(imageView);
    }

    /**
     * 加载录像回放事件缩略图
     */
    public void requestRecordEventImage(Context context, String deviceId, String eventId, ImageView imageView, int placeHolder){
        if(((Activity)context).isDestroyed()){
            return;
        }
        // deviceId and eventId must not be null, because HMRecordImageModel.equals and hashCode
        // dereference both fields when Glide compares or hashes the model.
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(eventId);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder);
        Glide.with(context).load(hmRecordImageModel).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder).into(imageView);
    }

    /**
     * 加载云录像事件缩略图
     */
    public void requestCloudEventImage(View view, String deviceId, String eventId, String picFileId, ImageView imageView, int placeHolder){
        // A null view is the only guard. Glide.with(view) ties the request to the lifecycle of the
        // Fragment or Activity hosting that view.
        if(view == null){
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(eventId);
        hmCloudImageModel.setImageTime(picFileId);
        // Unlike the first Context overload, no pic file id is set here. Equality ignores that
        // field, so both overloads share cache entries for the same device, event and time.
        Glide.with(view).load(hmCloudImageModel).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder).into(imageView);
    }

    public void requestCloudFaceImage(Context context, String deviceId, String faceFileId, ImageView imageView, RequestOptions options, int placeHolder){
        if(((Activity)context).isDestroyed()){
            return;
        }
        HMFaceImageModel model = new HMFaceImageModel();
        model.setDeviceId(deviceId);
        model.setFaceFileId(faceFileId);
        RequestOptions requestOptions;
        // Caller-supplied options replace the defaults entirely, so placeHolder has no effect when
        // options is non-null.
        if(options != null){
            requestOptions = options;
        }else {
            requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder).lock();
        }
        Glide.with(context).load(model).apply(requestOptions).into(imageView);
    }


    /**
     * 加载录像回放事件缩略图
     */
    public void requestRecordEventImage(Context context, String deviceId, String eventId, ImageView imageView, int placeHolder, ILoadCallback callback){
        if(((Activity)context).isDestroyed()){
            return;
        }
        HMRecordImageModel hmRecordImageModel = new HMRecordImageModel();
        hmRecordImageModel.setDeviceId(deviceId);
        hmRecordImageModel.setImageName(eventId);
        // The callback rides on the model rather than on a RequestListener. It is not part of
        // equals or hashCode, so a model that differs only in its callback matches an earlier
        // request's cache entry.
        hmRecordImageModel.setLoadCallback(callback);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder);
        Glide.with(context).load(hmRecordImageModel).apply(requestOptions).into(imageView);
    }


    /**
     * 加载云录像事件缩略图
     */
    public void requestCloudEventImage(Context context, String deviceId, String eventId, String picFileId, ImageView imageView, int placeHolder, IGlideImageLoadCallback glideImageLoadCallback){
        if(((Activity)context).isDestroyed()){
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(eventId);
        hmCloudImageModel.setImageTime(picFileId);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(placeHolder);
        // glideImageLoadCallback must not be null, since both methods call it unconditionally.
        // Returning false from both lets Glide still put the drawable, or its error handling, on
        // the ImageView after the callback runs.
        Glide.with(context).load(hmCloudImageModel).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                glideImageLoadCallback.onFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                glideImageLoadCallback.onSuccess(resource);
                return false;
            }
        }).into(imageView);
    }

    /**
     * 加载云录像事件缩略图
     */
    public void requestCloudEventImage(Context context, String deviceId, String eventId, String picFileId, ImageView imageView, int placeHolder, ILoadCallback callback){
        if(((Activity)context).isDestroyed()){
            return;
        }
        HMCloudImageModel hmCloudImageModel = new HMCloudImageModel();
        hmCloudImageModel.setDeviceId(deviceId);
        hmCloudImageModel.setImageName(eventId);
        hmCloudImageModel.setImageTime(picFileId);
        hmCloudImageModel.setLoadCallback(callback);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeHolder);
        Glide.with(context).load(hmCloudImageModel).apply(requestOptions).into(imageView);
    }
}
