/*
 * Base for commands sent through the ServerCommunicator singleton: each subclass gives the command
 * name and parameter map, then reacts through onRequestSuccess or onRequestFailure. request sends
 * once, and requestWithRetry resends while the link is not ready; both build an RxJava Observable
 * that emits no items and whose subscribe calls sendCommand on the main thread. The
 * AHCCommandCallback sets resultCode to ERR_TIMEOUT or to the reply's errCode value, then
 * completes the stream, and onComplete picks the success path only when resultCode is SUCCESS.
 * commandId, resultCode, responseData and retrying are per-instance state that each call
 * overwrites, and RetryFilter reads retrying and commandId.
 */
package com.torrelia.framwork.AHCCommand;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.torrelia.framwork.base.ServerCommunicator;
import com.torrelia.framwork.callback.NetworkBasicCallback;
import com.torrelia.framwork.utiles.NetWorkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 直连服务命令基类
 */
public abstract class AHCCommandBase {

    /***超时时间***/
    private final int defaultTimeout = 60 * 1000;
    /***超时时间***/
    private int timeout = 60 * 1000;
    /**
     * Only read for the network type check before a request is sent.
     */
    protected Context appContext;
    /***命令返回数据***/
    protected Map responseData = new ConcurrentHashMap();
    /***命令请求服务附加参数***/
    protected Map extraParams = new ConcurrentHashMap();
    /***命令Id***/
    protected int commandId;
    /***日志TAG***/
    protected String logTag;
    /***命令返回码***/
    protected ErrorEnum resultCode = ErrorEnum.ERR;
    // 是否在重试中
    boolean retrying;
    /***重试间隔-2秒***/
    private final int retryDelay = 2 * 1000;
    /***最大重试次数***/
    private final int maxRetries = 10;
    private final String retryFailReason= "retry_fail";

    /**
     * Keeps the 60 * 1000 default timeout that is passed to sendCommand.
     */
    protected AHCCommandBase(Context context) {
        initContext(context);
    }

    /**
     * 停止发送命令
     */
    public void cancel() {
        // Clearing the flag makes RetryFilter end a running requestWithRetry with an error at its
        // next failure instead of scheduling another attempt; the timeout of the latest commandId
        // is then dropped.
        retrying = false;
        ServerCommunicator.getInstance().removeTimeout(this.commandId);

    }



    /**
     * timeout uses the same unit as the 60 * 1000 default and is passed unchanged to sendCommand.
     */
    protected AHCCommandBase(Context context, int timeout) {
        this.timeout = timeout;
        initContext(context);
    }

    void initContext(Context context) {
        // The runtime subclass's simple name, so log lines name the concrete command.
        this.logTag = this.getClass().getSimpleName();
        this.appContext = context;
        if (extraParams == null) {
            extraParams = new ConcurrentHashMap();
        }
    }

    /**
     * 发送命令
     */
    public void request(final NetworkBasicCallback requestCallback) {
        // A network type of -1 is taken as no connection: the callback gets ERR at once, and
        // neither sendCommand nor the onRequest hooks run.
        if (NetWorkUtil.getNetworkType(appContext) == -1) {
            if (requestCallback != null) {
                requestCallback.onError(ErrorEnum.ERR);
            }
            return;
        }
        // The Observable never emits items; it only completes from the command callback or errors.
        Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                        // commandId is overwritten on every send, and cancel uses whatever value
                        // was stored last.
                        commandId = ServerCommunicator.getInstance().sendCommand(getCommandName(), getRequestParams(), timeout, new AHCCommandCallback() {
                            @Override
                            public void onTimeout() {
                                resultCode = ErrorEnum.ERR_TIMEOUT;
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(Map params) {
                                responseData = params;
                                // If the reply has no errCode entry, resultCode becomes null,
                                // which isRequestLogicSuccess treats as failure, so
                                // requestCallback.onError receives null.
                                resultCode = (ErrorEnum) params.get(AHCConstants.ERR_CODE);
                                emitter.onComplete();
                            }
                        });
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; requestCallback is not called on this path.
                        e.printStackTrace();
                        ZJLog.e(logTag,"request onError:"+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The hooks run before requestCallback, so a subclass has handled
                        // responseData before the caller is notified.
                        if (isRequestLogicSuccess()) {
                            onRequestSuccess();
                            if (requestCallback != null) {
                                requestCallback.onComplete();
                            }
                        } else {
                            onRequestFailure();
                            if (requestCallback != null) {
                                requestCallback.onError(resultCode);
                            }
                        }
                    }
                });
    }

    /**
     * 请求成功
     */
    public abstract void onRequestSuccess();

    /**
     * 请求失败
     */
    public abstract void onRequestFailure();

    /**
     * 获取的请求参数
     *
     * @return 参数集合
     */
    public abstract Map getRequestParams();

    /**
     * 获取需要发送的命令
     *
     * @return 命令名
     */
    public abstract String getCommandName();


    /**
     * 是否失败
     *
     * @return true 失败
     */
    protected boolean isLinkNotReady() {
        // True when the id returned by sendCommand equals ERR's int value; requestWithRetry turns
        // this into an error so that retryWhen resends.
        return commandId == ErrorEnum.ERR.intValue();
    }

    /**
     * 是否请求成功
     *
     * @return true 成功
     */
    protected boolean isRequestLogicSuccess() {
        // Any other code, including ERR_TIMEOUT or null, counts as failure.
        return resultCode == ErrorEnum.SUCCESS;
    }

    /**
     * 发送命令（会重试）
     */
    public void requestWithRetry(final NetworkBasicCallback requestCallback) {
        if (NetWorkUtil.getNetworkType(appContext) == -1) {
            if (requestCallback != null) {
                requestCallback.onError(ErrorEnum.ERR);
            }
            return;
        }
        // Set before subscribing so RetryFilter allows resends until cancel clears it.
        retrying = true;
        // retryWhen below gets a new RetryHandler on each call, so the retry count starts at zero
        // for every requestWithRetry.
        io.reactivex.Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                        commandId = ServerCommunicator.getInstance().sendCommand(getCommandName(), getRequestParams(), timeout, new AHCCommandCallback() {
                            @Override
                            public void onTimeout() {
                                resultCode = ErrorEnum.ERR_TIMEOUT;
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(Map params) {
                                responseData = params;
                                resultCode = (ErrorEnum) params.get(AHCConstants.ERR_CODE);
                                emitter.onComplete();
                            }
                        });
                        // Checked right after sendCommand returns; the error goes to retryWhen,
                        // which waits and then resubscribes, calling getRequestParams and
                        // sendCommand again.
                        if (isLinkNotReady()) {
                            emitter.onError(new Throwable());
                        }
                    }
                })
                .retryWhen(new RetryHandler(this))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached once retries are used up or cancel stopped them; the callback
                        // gets ERR rather than resultCode, and the onRequest hooks do not run.
                        ZJLog.e(logTag,"request error:"+e.toString());
                        if(requestCallback!=null) {
                            requestCallback.onError(ErrorEnum.ERR);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isRequestLogicSuccess()) {
                            onRequestSuccess();
                            if (requestCallback != null) {
                                requestCallback.onComplete();
                            }
                        } else {
                            onRequestFailure();
                            if (requestCallback != null) {
                                requestCallback.onError(resultCode);
                            }
                        }
                    }
                });
    }
}
