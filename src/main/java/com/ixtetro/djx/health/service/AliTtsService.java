/*
 * Speaks a reminder through the Alibaba NUI text-to-speech engine from an Android service, then
 * uploads the synthesized audio and stops itself. onCreate checks the record-audio permission,
 * copies the engine's asset data and tries to initialize the engine. onStartCommand picks the text
 * from the intent and polls on mHandler until a token is cached and the engine is initialized,
 * then speak starts synthesis. Engine callbacks feed PCM chunks to mAudioTrack and also collect
 * them in ttsData; at the end event the collected bytes go to FileUploadTask, and the player's
 * playOver callback cancels synthesis and stops the service. Tokens are cached in Sp as JSON and
 * fetched through the network callbacks when missing or expired.
 */
package com.ixtetro.djx.health.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.model.AliTtsAsrTokenInfo;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.FileUploadInfo;
import com.ixtetro.djx.health.model.ReplyMsgInfo;
import com.ixtetro.djx.health.model.SpeakContentInfo;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.speech.ali.interfaces.AudioPlayerCallback;
import com.ixtetro.djx.health.speech.ali.util.AliAudioPlayer;
import com.ixtetro.djx.health.speech.ali.util.Utils;
import com.ixtetro.djx.health.utils.FileUploadTask;
import com.ixtetro.djx.health.utils.SystemHelper;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.error.NetError;
import lib.network.model.NetworkResponse;

/**
 * Both network callbacks branch on the request ids declared below to decide how to parse and
 * handle each reply.
 */
public class AliTtsService extends BaseService {
    public static final String CHANNEL_ID_STRING = "djx_health_ali_service";
    private static final String TAG = "AliTtsService";
    /**
     * Request ids shared by onNetworkResponse and onNetworkSuccess, so the two values must stay
     * distinct.
     */
    private final int KReplyMessage = 666;
    private final int KGetAliTtsAsrToken = 667;
    private String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
    /**
     * Created in TTS mode during field initialization, set up by ttsInitialize and released in
     * onDestroy.
     */
    NativeNui nui_tts_instance =new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Set in onCreate only after the permission check passes; the retry loop, the token reply and
     * speak pass it back into ttsInitialize.
     */
    String asset_path;
    private OutputStream output_file = null;
    private boolean b_savewav = false;
    /**
     * Becomes true only when ttsInitialize returns 0; the retry loop in onStartCommand will not
     * post speechRunnable while it is false.
     */
    boolean initialized =false;
    /**
     * mHandler is built in onCreate without a Looper argument, so it binds to the thread running
     * onCreate and carries the retry loop, speechRunnable and toPrint messages; mMainLooperHandler
     * is used only for toasts.
     */
    private Handler mHandler,mMainLooperHandler;
    private CustomEVal mCustomEVal;

    private FileUploadTask mFileUploadTask;
    private List<FileUploadInfo> fileList;

    private String chatId;
    private String questionType;
    private String processType;
    private String content;
    private String speakText;
    private Integer sequence;
    private SpeakContentInfo speakInfo;
    private String ttsToken;
    /**
     * PCM bytes of the current utterance, grown chunk by chunk in onTtsDataCallback and reset to
     * null once handed to the upload list at the end event.
     */
    private byte[] ttsData;
    public Long speechId;
    public Long speechSubId;


    /**
     * Chooses which half of the "&"-separated question text is spoken.
     */
    private boolean isRunningForeground=true;
    /**
     * Marks that onCreate already called stopService, so onStartCommand does no work and sends no
     * stop_wakeup.
     */
    private boolean stoppedInCreate=false;

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager mNotificationManager = (NotificationManager) MyApplication.getApplication().getSystemService(NOTIFICATION_SERVICE);
        // On API 26 and later the service promotes itself to foreground with a low-importance
        // notification on its own channel; on older versions it runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name),NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mChannel);
            final Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
        // Every message on this handler is routed to handle, which only logs messages whose what
        // is 0.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                AliTtsService.this.handle(msg);
            }
        };
        mMainLooperHandler = new Handler(Looper.getMainLooper());
        mFileUploadTask = new FileUploadTask();
        fileList = new ArrayList<>();
        // Only RECORD_AUDIO is checked; without it the user gets a toast asking to grant the
        // recording permissions, and the service stops before any engine setup.
        int checkPermission = ContextCompat.checkSelfPermission(this, permissions[0]);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {

            showToast("您没有授予录音权限，请在应用设置中手动打开该权限（录音、麦克风、存储权限），否则无法接收身体异常语音提醒。");
            stoppedInCreate = true;
            stopService();
        } else {

        String workpath = CommonUtils.getModelPath(this);
        Log.i(TAG,"workpath = " + workpath);
         asset_path =workpath;
        // Engine initialization needs the copied asset data, so a failed copy stops the service
        // and returns before ttsInitialize.
        if (CommonUtils.copyAssetsData(this)) {
            Log.i(TAG,"copy assets data done");
            toPrint("current tts sdk version: " + nui_tts_instance.GetVersion());
        }else{
            Log.e(TAG,"copy assets failed");
            stoppedInCreate = true;
            stopService();
            return;
        }



        // On a first run with no valid cached token, ttsInitialize requests one and returns -1
        // without touching the engine, so initialized stays false here and the retry loop or the
        // token reply completes initialization later.
        int status = ttsInitialize(workpath);
        if (status == 0) {
            initialized = true;
        } else {
            Log.e(TAG, "init failed");
        }

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command after a successful onCreate first sends stop_wakeup; every stop path goes through stopService,
        // which sends start_wakeup before stopSelf, so the two come in pairs (a service stopped in onCreate sends only start_wakeup).
        if (stoppedInCreate) {
            return super.onStartCommand(intent, flags, startId);
        }
        stopWakeup();
        chatId = intent.getStringExtra("chatId");
        content = intent.getStringExtra("messageContent");
        // Starts from a fixed default phrase, replaced by speakTextDef when that extra is
        // non-empty and by the parsed question text below when content is present.
        speakText="文本为空";
        String speakTextDef=intent.getStringExtra("speakTextDef");
        if(TextUtil.isNotEmpty2(speakTextDef)){
            speakText=speakTextDef;
        }
        if(TextUtil.isNotEmpty(content)){
            Log.w(TAG,"message content："+content);
            speakInfo= GsonUtils.getGson().fromJson(content, SpeakContentInfo.class);
            if(speakInfo!=null) {
                String text=null;
                String questionText=speakInfo.questionText;
                if(TextUtil.isNotEmpty2(questionText)){
                    // Example: questionText "Take pill&Reminder: take pill" speaks "Take pill"
                    // while the app is in the foreground and "Reminder: take pill" in the
                    // background; a value without "&" leaves the background text null.
                    String[] qts=questionText.split("&");
                    isRunningForeground = SystemHelper.isRunningForeground(MyApplication.getContext());
                    if (isRunningForeground) {
                        text=qts[0];
                    } else {
                        if(qts.length>1){
                            text=qts[1];
                        }
                    }
                    Log.w(TAG, "app isRunningForeground -- " + isRunningForeground);
                }
                // A null or empty chosen text means nothing to speak, so the service stops at once
                // and sends start_wakeup.
                if(!TextUtil.isNotEmpty(text)){
                    stopService();
                    return super.onStartCommand(intent, flags, startId);
                }
                speechId=speakInfo.id;
                speechSubId=speakInfo.subId;
                questionType=speakInfo.type;
                sequence=speakInfo.sequence;
                processType=speakInfo.processType;
                speakText=text;
            }
        }
        // Retry every 2s until a token is available and the engine is initialized
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ttsToken=getAliTtsAsrTokenForCache();
                if(TextUtil.isEmpty(ttsToken)){
                    getAliTtsAsrTokenForServer();
                }else{
                    if(!initialized){
                        Log.i(TAG, "onStartCommand ttsInitialize.");
                        initialized = ttsInitialize( asset_path) == 0;
                    }
                }
                if(ttsToken!=null&&initialized)
                     mHandler.postDelayed(speechRunnable, 100);
                else
                    mHandler.postDelayed(this, 2000);
            }
        }, 1000);
        return super.onStartCommand(intent, flags, startId);
    }




    /**
     * Speaks whatever speakText holds when it runs, so the reply path can overwrite the text
     * before posting it.
     */
    Runnable speechRunnable = new Runnable() {
        @Override
        public void run() {
            if(mHandler!=null){
                speak(speakText);
            }
        }
    };


    @Override
    public void onDestroy() {
        // Clearing the handler first stops the retry loop and any pending speechRunnable before
        // the player and engine are released.
        mHandler.removeCallbacksAndMessages(null);
        if(mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.releaseAudioTrack();
        }
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        initialized = false;
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mCustomEVal = (CustomEVal) intent.getSerializableExtra("data");
    }

    @Override
    public void onNetworkProgress(int requestId, float progress, long total) {

    }

    @Override
    public void onNetworkError(int requestId, NetError netError) {
        super.onNetworkError(requestId, netError);

    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse response) throws Exception {
        // Both ids parse the "data" field of the response text into their model class; any other
        // id yields null.
        if (requestId == KGetAliTtsAsrToken) {
            return JsonParser.ev(response.getText(), AliTtsAsrTokenInfo.class, "data");
        }else if (requestId == KReplyMessage) {
            return JsonParser.ev(response.getText(), ReplyMsgInfo.class, "data");
        }
        return null;
    }

    @Override
    public void onNetworkSuccess(int requestId, Object response) {
        // The whole token info is saved as JSON under the key getAliTtsAsrTokenForCache reads, and
        // ttsInitialize reads it back from that cache, so the save must come before the init
        // attempt.
        if (requestId == KGetAliTtsAsrToken) {
            Response response1 = (Response) response;
            if (response1.isSucceed()) {
                AliTtsAsrTokenInfo ttsAsrTokenInfo = (AliTtsAsrTokenInfo) response1.getData();
                if (ttsAsrTokenInfo != null) {
                    Sp.inst().save("ali_tts_asr_token", GsonUtils.toJsonString(ttsAsrTokenInfo));
                    if(!initialized) {
                        Log.i(TAG, "GetAliTtsAsrToken ttsInitialize.");
                        initialized = ttsInitialize(asset_path) == 0;
                    }
                }
            }
        }else if (requestId == KReplyMessage) {
            Response response1 = (Response) response;
            if (response1.isSucceed()) {
                ReplyMsgInfo replyMsgInfo = (ReplyMsgInfo) response1.getData();
                // Dereferences speakInfo, so this path relies on onStartCommand having parsed a
                // content extra; on success it overwrites every speech field and speaks the new
                // text after 1 s.
                if (replyMsgInfo != null && TextUtil.isNotEmpty2(speakInfo.questionText)) {
                    speechId=replyMsgInfo.getLong(ReplyMsgInfo.TReplyMsgInfo.id);
                    speechSubId=replyMsgInfo.getLong(ReplyMsgInfo.TReplyMsgInfo.subId);
                    questionType=replyMsgInfo.getString(ReplyMsgInfo.TReplyMsgInfo.type);
                    sequence=replyMsgInfo.getInteger(ReplyMsgInfo.TReplyMsgInfo.sequence);
                    speakText=replyMsgInfo.getString(ReplyMsgInfo.TReplyMsgInfo.questionText);
                    processType=replyMsgInfo.getString(ReplyMsgInfo.TReplyMsgInfo.processType);

                    mHandler.postDelayed(speechRunnable, 1000);

                }
            }else {

                // A failed reply only shows its error as a toast; nothing is spoken.
                ToastUtil.makeToast(response1.getError());
            }
        }
    }


    /**
     * Sends start_wakeup before stopSelf so that the stop_wakeup sent in onStartCommand is matched
     * on every exit.
     */
    private void stopService() {
        startWakeup();
        stopSelf();
    }
    private void startWakeup() {
        Log.i(TAG, "Notifier---start_wakeup!");
        Notifier.inst().notify(Notifier.NotifyType.start_wakeup);
    }

    private void stopWakeup() {
        Log.i(TAG, "Notifier---stop_wakeup!");
        Notifier.inst().notify(Notifier.NotifyType.stop_wakeup);
    }



    /**
     * toPrint builds its messages with Message.obtain and leaves what at 0, so they reach the log
     * branch; any other what is ignored.
     */
    protected void handle(Message msg) {
        switch (msg.what) {
            case 0:
                LogMgr.i(TAG, "handle print:" + msg);
                break;
            default:
                break;
        }
    }

    /**
     * Logging goes through mHandler, so the handler must exist before this is called, which
     * onCreate ensures by creating it first.
     */
    protected void toPrint(String str) {
        Message msg = Message.obtain();
        msg.obj = str;
        mHandler.sendMessage(msg);
    }

    private void speak(String content) {
        Log.i(TAG, "speak tts text："+content);
        String text = content;
        if (TextUtils.isEmpty(text)) {
            Log.e(TAG, "tts empty");
            return;
        }
        // Lazy init path; a successful init sets the flag, as in onCreate, the retry loop and the
        // token reply.
        if(initialized == false) {
            Log.i(TAG, "init tts");
            initialized = ttsInitialize(asset_path) == 0;
        }
        Log.i(TAG, "start play tts");
        // Example: a 350-character text sets tts_version to "1" and a 120-character one sets "0";
        // the value is rewritten on every call, so a short text after a long one switches back.
        int iWords = nui_tts_instance.getUtf8CharsNum(text);
        Log.i(TAG, "chars:" + iWords + " of text:" + text);
        if (iWords > 300) {
            Log.w(TAG, "text exceed 300 chars.");
            nui_tts_instance.setparamTts("tts_version", "1");
        } else {
            nui_tts_instance.setparamTts("tts_version", "0");
        }
        // Synthesis runs asynchronously: audio and events arrive through the callback registered
        // in ttsInitialize, not through this call.
        nui_tts_instance.startTts("1", "", text);
    }



    /**
     * Builds the JSON configuration string passed to tts_initialize, including the current
     * ttsToken, so ttsInitialize loads the token before calling it; a JSONException yields an
     * empty string.
     */
    private String genTtsTicket(String workpath) {
        String ticket = "";
        try {
            final String APPKEY = "YOUR_APP_KEY";
            String url = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1";
            String device_id = Utils.getDeviceId();
            JSONObject nls_config = new JSONObject();
            nls_config.put("app_key", APPKEY);
            nls_config.put("token",ttsToken);
            nls_config.put("device_id", device_id);
            nls_config.put("url", url);
            nls_config.put("workspace", workpath);
            nls_config.put("mode_type","2");
            ticket = nls_config.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "UserContext:" + ticket);
        return ticket;
    }

    /**
     * Cancels any running synthesis task and halts the player; called from the playOver thread
     * before the service stops.
     */
    private void ttsStop() {
        Log.i(TAG, "cancel tts");
        if (nui_tts_instance != null) {
            nui_tts_instance.cancelTts("");
        }
        if(mAudioTrack != null) {
            mAudioTrack.stop();
        }
    }


    /**
     * Returns -1 and only requests a token when the cache has none; otherwise returns the engine's
     * init code after setting voice, 16 kHz sample rate, subtitles and volume, even when that code
     * is non-zero.
     */
    private int ttsInitialize(String workpath) {
        ttsToken = getAliTtsAsrTokenForCache();
        if (TextUtil.isEmpty(ttsToken)) {
            getAliTtsAsrTokenForServer();
            return -1;
        }
        int ret =nui_tts_instance.tts_initialize(new INativeTtsCallback()
        {
            @Override
            public void onTtsEventCallback(TtsEvent event, String task_id, int ret) {
                Log.i(TAG, "tts event:" + event + " task id " + task_id +" ret "+ret);
                // Start, pause and resume events drive the player directly, keeping playback in
                // step with the engine.
                if(event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.play();
                    Log.i(TAG, "start play");
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    Log.i(TAG, "play end");
                    mAudioTrack.isFinishSend(true);
                    if(b_savewav) {
                        try {
                            output_file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The buffer is copied into a new array before ttsData is cleared. Example:
                    // subId 42 names the upload "q_42"; a null subId uses "q_" plus the current
                    // milliseconds.
                    if(ttsData!=null&&ttsData.length>0){
                        byte[] tmpData=new byte[ttsData.length];
                        System.arraycopy(ttsData,0,tmpData,0,ttsData.length);
                        FileUploadInfo fileUploadInfo=new FileUploadInfo();
                        String usage="q_";
                        usage+=(speechSubId!=null?(speechSubId.toString()):System.currentTimeMillis());
                        fileUploadInfo.name = usage;
                        fileUploadInfo.data = tmpData;
                        fileList.add(fileUploadInfo);
                        ttsData=null;
                        uploadFiles();
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    mAudioTrack.pause();
                    Log.i(TAG, "play pause");
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    mAudioTrack.play();
                } else if(event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    mAudioTrack.isFinishSend(true);
                    // The error text comes from the engine's error_msg parameter, read right after
                    // the error event and logged with the event's return code.
                    String error_msg = nui_tts_instance.getparamTts("error_msg");
                    Log.e(TAG, "TTS_EVENT_ERROR error_code:" +ret + " errmsg:" + error_msg);
                    Log.e(TAG,"错误码:" + ret + " 错误信息:" + error_msg );

                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                Log.i(TAG,"onTtsDataCallback data length:" + data.length);
                if(info.length() > 0) {
                    Log.i(TAG,"onTtsDataCallback info: "+info);
                }
                // Empty chunks are skipped; each non-empty chunk is appended to ttsData and fed to
                // the player in arrival order, so the upload matches what was played.
                if (data.length > 0) {
                    if(ttsData==null){
                        ttsData=new byte[0];
                    }
                    ttsData= com.ixtetro.djx.health.utils.CommonUtils.addBytes(ttsData,data);
                    mAudioTrack.setAudioData(data);
                    Log.i(TAG,"onTtsDataCallback write:" + data.length);
                    if(b_savewav) {
                        try {
                            output_file.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.i(TAG, "tts vol " + vol);
            }

        }, genTtsTicket(workpath),
                Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if(ret != 0) {
            Log.i(TAG, "create failed");
        }
//发音人
        nui_tts_instance.setparamTts("font_name","siqi");
//音频采样率
        nui_tts_instance.setparamTts("sample_rate", "16000");
        // The player rate must match the engine's sample_rate setting above; change both together.
        mAudioTrack.setSampleRate(16000);
//字幕
        nui_tts_instance.setparamTts("enable_subtitle", "1");
//音量
        nui_tts_instance.setparamTts("volume", "100");
        if(b_savewav) {
            try {
                output_file = new FileOutputStream("/sdcard/mit/tmp/test.pcm");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Field initializers run during construction, before onCreate, so ttsInitialize and the engine
     * callbacks always find the player set.
     */
    private AliAudioPlayer mAudioTrack = new AliAudioPlayer(new AudioPlayerCallback(){

        @Override
        public void playStart() {
            Log.i(TAG, "start play");
        }
        @Override
        public void playOver() {
            Log.i(TAG, "play over");

            // The waits run on a new thread so the player callback returns at once; about 500 ms
            // pass before the synthesis is cancelled and another 500 ms before the service stops.
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ttsStop();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                stopService();
            }).start();

        }});


    /**
     * Posts to the main looper so a toast can be requested from any thread.
     */
    private void showToast(final String text) {
        mMainLooperHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AliTtsService.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only sends the request; the token is cached later in onNetworkSuccess.
     */
    private void getAliTtsAsrTokenForServer() {
        exeNetworkRequest(KGetAliTtsAsrToken, NetFactory.getAliTtsAsrToken());
    }
    private String getAliTtsAsrTokenForCache() {
        String token=null;
        String ttsAsrTokenInfoStr=Sp.inst().getString("ali_tts_asr_token");
        Log.i(TAG,"getAliTtsAsrTokenForCache cached："+TextUtil.isNotEmpty2(ttsAsrTokenInfoStr));
        if(TextUtil.isNotEmpty2(ttsAsrTokenInfoStr)) {
            AliTtsAsrTokenInfo aliTtsAsrTokenInfo = GsonUtils.getGson().fromJson(ttsAsrTokenInfoStr, AliTtsAsrTokenInfo.class);
            if(aliTtsAsrTokenInfo!=null){
                Long expireTime=aliTtsAsrTokenInfo.getLong(AliTtsAsrTokenInfo.TAliTtsAsrTokenInfo.expireTime);
                // expireTime is compared in seconds: with the clock at 999,999 ms (999 s), an
                // expireTime of 1000 gives a token and 999 gives null.
                if(expireTime!=null&&expireTime>System.currentTimeMillis()/1000){
                    token=aliTtsAsrTokenInfo.getString(AliTtsAsrTokenInfo.TAliTtsAsrTokenInfo.token);
                }
            }
        }
        Log.i(TAG,"getAliTtsAsrTokenForCache hasToken："+TextUtil.isNotEmpty2(token));
        return token;
    }

    /**
     * The list is cleared right after it is handed to exeUploadTask, and results are only logged
     * through toPrint.
     */
    private void uploadFiles(){
        if(fileList!=null&&fileList.size()>0) {
            mFileUploadTask.exeUploadTask(fileList, new FileUploadTask.OnUploadedBeanListener() {
                @Override
                public void onUploadSuccess(List<UploadResult> results) {
                    toPrint("uploadFiles success!");
                }
                @Override
                public void onUploadFailed(String errorMsg) {
                    toPrint("uploadFiles failed:"+errorMsg);
                }
            });
            fileList.clear();
        }
    }



}
