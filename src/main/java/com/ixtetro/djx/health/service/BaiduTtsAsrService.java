/*
 * Speaks a question aloud with Baidu speech synthesis, then listens for the spoken answer with
 * Baidu speech recognition and posts the recognized text back as a reply request. onStartCommand
 * parses the message JSON into the question fields and posts speechRunnable. The synthesis
 * listener starts recognition when speaking ends, if speechFinishAsrStart is set. onEvent turns a
 * final result into replyMessage, and a successful reply loads the next question and speaks again.
 * Synthesized and recorded audio collect in ttsData and asrData, are queued in fileList under
 * names built from speechSubId, and are passed to FileUploadTask. These callbacks share and change
 * number, speakText and speechFinishAsrStart.
 */
package com.ixtetro.djx.health.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.aip.asrwakeup3.core.util.AuthUtil;
import com.baidu.aip.asrwakeup3.core.util.MyLogger;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.SynthesizerTool;
import com.baidu.tts.client.TtsMode;
import com.ixtetro.djx.health.model.AsrResultInfo;
import com.ixtetro.djx.health.model.CustomEVal;
import com.ixtetro.djx.health.model.FileUploadInfo;
import com.ixtetro.djx.health.model.ReplyMsgInfo;
import com.ixtetro.djx.health.model.SpeakContentInfo;
import com.ixtetro.djx.health.model.UploadResult;
import com.ixtetro.djx.health.network.JsonParser;
import com.ixtetro.djx.health.network.NetFactory;
import com.ixtetro.djx.health.network.response.Response;
import com.ixtetro.djx.health.speech.baidu.asr.params.CommonRecogParams;
import com.ixtetro.djx.health.speech.baidu.tts.control.InitConfig;
import com.ixtetro.djx.health.speech.baidu.tts.control.MySyntherizer;
import com.ixtetro.djx.health.speech.baidu.tts.listener.FileSaveListener;
import com.ixtetro.djx.health.speech.baidu.tts.util.AutoCheck;
import com.ixtetro.djx.health.speech.baidu.tts.util.FileUtil;
import com.ixtetro.djx.health.speech.baidu.tts.util.IOfflineResourceConst;
import com.ixtetro.djx.health.speech.baidu.tts.util.OfflineResource;
import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.utils.FileUploadTask;
import com.tencent.qcloud.tuikit.tuichat.util.GsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lib.extend.LogMgr;
import lib.extend.util.TextUtil;
import lib.extend.util.ToastUtil;
import lib.network.error.NetError;
import lib.network.model.NetworkResponse;

import org.json.JSONObject;

/**
 * 百度语音服务
 */
public class BaiduTtsAsrService extends com.ixtetro.djx.health.service.BaseService implements EventListener {
    private static final String TAG = "BaiduTtsAsrService";

    /**
     * Spoken after a question's recognition fails twice. speakText is compared with it to tell
     * whether the follow-up state is active, and replyMessage sends its first five characters as
     * the callback value.
     */
    private static final String FAILURE_PROMPT="您尚未反馈，祝您身体健康。是否需要继续监测预警? 请回复'需要'或'不需要'。";

    /**
     * Spoken after FAILURE_PROMPT itself fails twice; speechFinishAsrStart is false then, so no
     * recognition follows it.
     */
    private static final String FAILURE_PROMPT_2="请时刻关注您的自身健康状况。";

    private static final int REPEAT_NUMBER = 2;

    /**
     * Request id that routes the reply request's result to onNetworkResponse and onNetworkSuccess.
     */
    private final int KReplyMessage = 666;

    private EventManager asr;// 识别事件
    /**
     * Created in onCreate and shared by logging, the delayed speechRunnable posts, the synthesizer
     * and its listener.
     */
    private Handler mHandler;
    protected TtsMode ttsMode = IOfflineResourceConst.DEFAULT_SDK_TTS_MODE;
    protected String appId;
    protected String appKey;
    protected String secretKey;
    protected String sn;
    /**
     * When false, offline model files are added to the synthesis parameters and the engine version
     * is logged.
     */
    protected boolean isOnlineSDK = TtsMode.ONLINE.equals(IOfflineResourceConst.DEFAULT_SDK_TTS_MODE);
    protected String offlineVoice = "M";
    protected MySyntherizer synthesizer;
    /**
     * Drives decoder 2 in recognition, grammar loading in onCreate and unloading in onDestroy;
     * those paths stay matched only while the value is unchanged.
     */
    protected boolean enableOffline = false;
    private String content;
    private String chatId;
    private SpeakContentInfo speakInfo;
    private String finalResult = "";            //语音识别的结果
    /**
     * A null id makes replyMessage return without sending anything.
     */
    public Long speechId;
    /**
     * When null, neither synthesized nor recorded audio is queued for upload.
     */
    public Long speechSubId;
    private String questionType;
    private Integer sequence;                   //若2则合成完成后不开启语音识别
    private boolean speechFinishAsrStart = true;//语音合成完成后是否开启语音识别
    private CustomEVal mCustomEVal;
    private String speakText;

    /**
     * Collects synthesized audio chunks until an empty chunk ends the utterance.
     */
    private byte[] ttsData;
    /**
     * Collects recorded audio from asr.audio events until asr.finish; a failed attempt's audio is
     * dropped.
     */
    private byte[] asrData;
    private FileUploadTask mFileUploadTask;
    /**
     * Pending uploads; uploadFiles hands it over and clears it.
     */
    private List<FileUploadInfo> fileList;

    @Override
    public void onCreate() {
        super.onCreate();
        // The no-argument Handler binds to the looper of the thread that runs onCreate, so
        // handle() and posted runnables run on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handle(msg);
            }
        };
        // If the credential check throws, onCreate stops here, leaving synthesizer, asr and the
        // upload fields null; speechRunnable and onDestroy check for null before use.
        try {
            AuthUtil.getInstance(this);
        } catch (AuthUtil.AuthCheckException e) {
            LogMgr.d(TAG, "AuthUtil getInstance exception:" + e.getMessage());
            return;
        }
        appId = AuthUtil.getInstance(this).getAppId();
        appKey = AuthUtil.getInstance(this).getAppKey();
        secretKey = AuthUtil.getInstance(this).getSecretKey();
        sn = AuthUtil.getInstance(this).getSn();

        // Must come after the credentials and mHandler are set, since the init config and the
        // synthesizer use both.
        initialTts(); // 初始化合成对象

        if (!isOnlineSDK) { // 判断SDK的版本
            LogMgr.i(TAG,"so version:" + SynthesizerTool.getEngineInfo());
        }

        //初始化Asr对象
        asr = EventManagerFactory.create(this, "asr");
        // Registration makes onEvent receive every recognition callback.
        asr.registerListener(this); //  EventListener 中 onEvent方法
        if (enableOffline) {
            loadOfflineEngine();
        }

        mFileUploadTask = new FileUploadTask();
        this.fileList = new ArrayList<FileUploadInfo>();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fields from an earlier start are kept when the content is empty or has no questionText;
        // only speakText is reset, to a placeholder.
        chatId = intent.getStringExtra("chatId");
        content = intent.getStringExtra("messageContent");
        speakText = "文本为空";
        if (TextUtil.isNotEmpty(this.content)) {
            // Gson throws on malformed JSON, so bad content fails this call rather than falling
            // back to the placeholder.
            this.speakInfo = GsonUtils.getGson().fromJson(this.content, SpeakContentInfo.class);
            if (this.speakInfo!=null && TextUtil.isNotEmpty(this.speakInfo.questionText)) {
                speechId = this.speakInfo.id;
                speechSubId = this.speakInfo.subId;
                questionType = this.speakInfo.type;
                sequence = this.speakInfo.sequence;
                speakText = this.speakInfo.questionText;
            }
        }
        // Speaking starts one second later on the handler thread.
        mHandler.postDelayed(speechRunnable,1000);
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 延时后合成并播报当前文本
     */
    Runnable speechRunnable = new Runnable() {
        @Override
        public void run() {
            // Without a synthesizer (the auth check failed in onCreate) nothing is spoken.
            if(null != mHandler && null != synthesizer) {
                // Cleared so an answer from a previous question is not carried into this one.
                finalResult = "";

                // Example: sequence 2 speaks without listening afterwards; null or any other value
                // listens after speaking.
                if(null == sequence || sequence != 2){
                    speechFinishAsrStart = true;
                }else{
                    speechFinishAsrStart = false;
                }
                // Each question starts with a fresh retry count.
                number = 0;
                speak(speakText);
            }

        }
    };
    @Override
    public void onDestroy() {
        if (synthesizer != null) {
            // Released first so no further synthesis callbacks can start recognition during
            // teardown.
            synthesizer.release(); // 释放资源
            LogMgr.i(TAG,"语音合成--释放资源成功");
        }

        if (asr != null) {
            // Recognition is cancelled before the listener is removed, so a pending session is
            // ended while events are still handled.
            asr.send("asr.cancel", "{}", null, 0, 0);//输入参数为JSON字符串，例如 "{}"
            // 如果之前调用过加载离线资源，需要调用卸载离线资源的方法
            if (enableOffline) {
                unloadOfflineEngine();
            }
            asr.unregisterListener(this);
        }

        super.onDestroy();
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        this.mCustomEVal = (CustomEVal) intent.getSerializableExtra("data");
    }

    @Override
    public void onNetworkError(int requestId, NetError error) {
        super.onNetworkError(requestId, error);
    }

    @Override
    public void onNetworkProgress(int requestId, float percent, long total) {
    }

    @Override
    public Object onNetworkResponse(int requestId, NetworkResponse networkResponse) throws Exception {
        // Only the reply request is parsed, taking the "data" object into ReplyMsgInfo; any other
        // id yields null.
        if (requestId == KReplyMessage) {
            return JsonParser.ev(networkResponse.getText(), ReplyMsgInfo.class, "data");
        } else {
            return null;
        }
    }

    @Override
    public void onNetworkSuccess(int requestId, Object repData) {
        // On success with data, the next question replaces the current fields only if the service
        // was started with a question text; otherwise the current speakText is spoken again.
        // Either way speaking is scheduled one second later.
        if (requestId == KReplyMessage) {
            Response response = (Response) repData;
            if (response.isSucceed()) {
                ReplyMsgInfo data = (ReplyMsgInfo) response.getData();
                if (data != null) {
                    if(this.speakInfo != null && TextUtil.isNotEmpty(this.speakInfo.questionText)){
                        speechId = data.getLong(ReplyMsgInfo.TReplyMsgInfo.id);
                        speechSubId = data.getLong(ReplyMsgInfo.TReplyMsgInfo.subId);
                        questionType = data.getString(ReplyMsgInfo.TReplyMsgInfo.type);
                        sequence = data.getInteger(ReplyMsgInfo.TReplyMsgInfo.sequence);
                        speakText = data.getString(ReplyMsgInfo.TReplyMsgInfo.questionText);
                    }
                    mHandler.postDelayed(speechRunnable,1000);
                }
            } else {
                // A failed reply only shows the error; nothing is spoken again.
                ToastUtil.makeToast(response.getError());
            }
        }
    }

    /**
     * 打印 what 为 0 的消息
     * @param msg
     */
    protected void handle(Message msg) {
        // Message.obtain() leaves what at 0, so every toPrint message passes this check and is
        // logged.
        if (msg.what != 0) {
            return;
        }

        LogMgr.i(TAG,"handle print:" + msg);
    }

    protected void toPrint(String str) {
        // Logging goes through the handler, so the SDK callbacks can call this from any thread.
        Message msg = Message.obtain();
        msg.obj = str;
        mHandler.sendMessage(msg);
    }

    /**
     * Builds the synthesis listener, which ties synthesis to recognition and upload, and creates
     * the synthesizer from the init config.
     */
    protected void initialTts() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        String tmpDir = FileUtil.createTmpDir(this);
        // 设置初始化参数
        SpeechSynthesizerListener listener = new FileSaveListener(mHandler, tmpDir) {
            @Override
            public void onSpeechFinish(String utteranceId) {
                super.onSpeechFinish(utteranceId);
                // This is where one question's speech leads into listening for its answer.
                if(speechFinishAsrStart){
                    asrStart();
                }
            }

            @Override
            public void onSynthesizeDataArrived(String s, byte[] bytes, int progress, int i1) {
                super.onSynthesizeDataArrived(s, bytes, progress, i1);
                toPrint("BaiduTtsAsrService--合成进度回调, progress：" + progress + ";序列号:" + s+";engineType:"+ i1+";data length:"+bytes.length);

                // A chunk with data is appended. An empty chunk is taken as the end of the
                // utterance, and, when speechSubId is set, the collected audio is queued as "q_"
                // plus speechSubId. For example, subId 42 gives "q_42".
                if (bytes.length > 0) {
                    if (ttsData == null) {
                        ttsData = new byte[0];
                    }
                    ttsData = CommonUtils.addBytes(ttsData, bytes);
                } else if (bytes.length == 0) {
                    if (speechSubId != null) {
                        byte[] tts = new byte[ttsData.length];
                        System.arraycopy(ttsData, 0, tts, 0, ttsData.length);
                        FileUploadInfo info = new FileUploadInfo();
                        info.name = "q_" + speechSubId.toString();
                        info.data = tts;
                        fileList.add(info);
                    }
                    // Reset so the next utterance starts with empty audio.
                    ttsData = null;
                    // Called even when nothing was queued; uploadFiles does nothing on an empty
                    // list.
                    uploadFiles();
                }
            }
        };
        InitConfig initConfig = getInitConfig(listener);

        synthesizer = new MySyntherizer(this, initConfig, mHandler);
    }

    protected InitConfig getInitConfig(SpeechSynthesizerListener listener) {
        Map<String, String> params = getParamsBaiduTts();
        InitConfig initConfig;
        // The constructor without sn is chosen when AuthUtil supplied none.
        if (sn == null) {
            initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
        } else {
            initConfig = new InitConfig(appId, appKey, secretKey, sn, ttsMode, params, listener);
        }

        // Runs the SDK self-check; a message with what 100 carries the AutoCheck, whose debug text
        // is read under its lock and logged.
        AutoCheck.getInstance(getApplicationContext()).check(initConfig, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainDebugMessage();
                        toPrint(message);
                    }
                }
            }
        });
        return initConfig;
    }

    protected Map<String, String> getParamsBaiduTts() {
        // A new map on each call, so speak can add to it without affecting other callers.
        Map<String, String> params = new HashMap<String, String>();
        // 以下参数均为选填
        // 设置在线发声音人： 0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声<度逍遥> 4 情感儿童声<度丫丫>
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0") ;
        // 设置合成的音量，0-15 ，默认 5
        params.put(SpeechSynthesizer.PARAM_VOLUME, "15") ;
        // 设置合成的语速，0-15 ，默认 5
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调，0-15 ，默认 5
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        if (!isOnlineSDK) {
            // 离线资源文件， 从assets目录中复制到临时目录
            OfflineResource offlineResource = createOfflineResource(offlineVoice);
            // 声学模型文件路径 (离线引擎使用)
            if (offlineResource != null) {
                params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
                params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
            }
        }
        return params;
    }

    /**
     * Returns null instead of throwing when the asset copy fails, after logging the error.
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(this, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            toPrint("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }

    private void checkResult(int result, String method) {
        // Zero means success; any other code is logged with the method name.
        if (result != 0) {
            toPrint("error code :" + result + " method:" + method);

        }
    }

    // ************* 调用SDK的主要方法 ***********

    /**
     * 合成
     * @param text
     */
    private void speak(String text) {
         // 以下参数均为选填
        Map<String, String> params = getParamsBaiduTts();
        // 设置在线发声音人：0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声<度逍遥> 4 情感儿童声<度丫丫>
        params.put(SpeechSynthesizer.PARAM_SPEAKER,"0");
        // Parameters are applied before the empty check, so they change even when nothing is
        // spoken.
        synthesizer.setParams(params);
        // Empty text returns early, so onSpeechFinish does not run and no recognition starts.
        if (TextUtil.isEmpty2(text)) {
            return;
        }
        int result = synthesizer.speak(text);
        checkResult(result, "speak");
    }

    /**
     * 暂停后, 调用resume继续播放
     */
    private void pause() {
        int result = synthesizer.pause();
        checkResult(result, "pause");

    }

    /**
     * 从暂停处继续播放
     */
    private void resume() {
        int result = synthesizer.resume();
        checkResult(result, "resume");

    }

    /**
     * 停止合成引擎
     */
    private void stop() {
        int result = synthesizer.stop();
        checkResult(result, "stop");
    }

    /**
     * 开始语音识别
     */
    private void asrStart() {
        Map<String, Object> params = AuthUtil.getParam(this);
        if (enableOffline) {
            // Decoder 2 is set only together with the grammar loaded in loadOfflineEngine.
            params.put("decoder", 2);
        }
        params.put("accept-audio-volume", false);

        CommonRecogParams apiParams = new CommonRecogParams();
        apiParams.initSamplePath(this);
        // Turns on the asr.audio callbacks that fill asrData.
        apiParams.setOutFile(params, true); // asr录音文件回调

        String json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0);
        toPrint("asr--输入参数：" + json);
    }

    /**
     * 停止录音，SDK会识别此前的录音
     */
    private void asrStop() {
        toPrint("asr--停止识别：ASR_STOP");
        // Recognition continues on the audio already recorded, so a final result or error can
        // still arrive.
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * 加载离线引擎（assets中的语法文件）
     */
    private void loadOfflineEngine() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("decoder", 2);
        params.put("grammar", "assets://" + "baidu_speech_grammar.bsg");
        asr.send("asr.kws.load", new JSONObject(params).toString(), null, 0, 0);
    }

    /**
     * 卸载离线引擎
     */
    private void unloadOfflineEngine() {
        asr.send("asr.kws.unload", null, null, 0, 0);
    }

    /**
     *  Asr识别回调
     * @param name
     * @param params
     * @param data
     * @param offset
     * @param length
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Each branch adds to this text, and it is logged once at the end.
        String logTxt = "asr--onEvent--name: " + name;

        if (name.equals("asr.partial")) { // 识别过程中返回
            /* 最终识别结果，JSON格式
             * params 为 JSON格式，
             *     {"best_result":"two tigers","desc":"","error":0,"log_id":3342420,"origin_result":
             *     {"corpus_no":"6524305169094346005","err_no":0,"result":{"word":["two tigers",""]}
             *     ,"sn":"18186102161494495591"}, "results_recognition":["two tigers"]}
             */
            if(null != params && !params.isEmpty()){
                if (params.contains("\"nlu_result\"")) {
                    // 一句话的语义解析结果
                    if (length > 0 && data.length > 0) {
                        logTxt += ", 语义解析结果：" + new String(data, offset, length);
                    }
                } else if (params.contains("\"partial_result\"")) {
                    // 一句话的临时识别结果
                    logTxt += ", 临时识别结果：" + params;
                } else if (params.contains("\"final_result\"")) {
                    // final_result
                    logTxt += ", 最终识别结果：" + params;
                    toPrint("asr--解析前的最终识别结果："+params);

                    // best_result is taken as the answer; if Gson returns null, finalResult keeps
                    // its earlier value, which is empty after speechRunnable.
                    AsrResultInfo speakInfo = GsonUtils.getGson().fromJson(params, AsrResultInfo.class);
                    if(null != speakInfo){
                        finalResult = speakInfo.best_result;
                    }
                    if (!TextUtil.isEmpty2(finalResult)){
                        String resultText = "最终识别结果："+finalResult;

                    }
                    toPrint("asr--解析后的最终识别结果："+finalResult);

                    // Cleared so a synthesis finishing before the next question does not restart
                    // listening; speechRunnable sets it again.
                    speechFinishAsrStart = false;
                    // The answer is sent first, then recording is stopped.
                    replyMessage(finalResult);
                    asrStop();
                } else {
                    logTxt += " ;params :" + params;
                    if (data != null) {
                        logTxt += " ;data length=" + data.length;
                    }
                }
            }
        }
        else if (name.equals("asr.audio")) { // 识别过程中，保存录音音频文件，实时返回
            if (data.length != length) {
                MyLogger.error(TAG,"asr--CALLBACK_EVENT_ASR_AUDIO--internal error: asr.audio callback data length is not equal to length param");
            }
            byte[] newArray = null;
            // data is used as is when it starts at 0 or exactly fills length; otherwise its first
            // length bytes are copied.
            if (offset == 0 || data.length == length) {
                newArray = data; // data数组中0-length长度都是此次回调的内容
            } else {
                newArray = new byte[length];
                System.arraycopy(data, 0, newArray, 0, length);
            }

            // Empty callbacks add nothing.
            if(newArray.length > 0){
                if (asrData == null) {
                    asrData = new byte[0];
                }
                asrData = CommonUtils.addBytes(asrData, newArray);
            }

            toPrint("asr--CALLBACK_EVENT_ASR_AUDIO--语音识别录音文件回调" + "offset:" + offset + ",length:"+length+",data.length:"+newArray.length);
        }
        else if (name.equals("asr.finish")) { // 识别结束，最终识别结果或可能的错误
            if(null != params && !params.isEmpty()){
                logTxt += " ;params :" + params;
            }
            if(null != data){
                logTxt += " ;data length=" + data.length;
            }

            // Gson returns null for null params, and then neither the error path nor the upload
            // path runs.
            AsrResultInfo speakInfo = GsonUtils.getGson().fromJson(params, AsrResultInfo.class);
            if(null != speakInfo){
                if(speakInfo.error != 0) {
                    toPrint("asr--识别错误："+ finalResult);
                    this.asrData = null;
                    // Example: the first failure makes number 1 and the same question is repeated.
                    // The second makes it 2 and switches to FAILURE_PROMPT. Two failures of that
                    // prompt switch to FAILURE_PROMPT_2, after which no listening follows.
                    number++;
                    if (number < 2) {
                        asrStop();
                        speechFinishAsrStart = true;
                        speak(this.speakText);
                    } else {
                        if(speakText.equals(FAILURE_PROMPT)){
                            asrStop();
                            number = 0;
                            speechFinishAsrStart = false;
                            speakText = FAILURE_PROMPT_2;
                            speak(FAILURE_PROMPT_2);
                        }else{
                            asrStop();
                            number = 0;
                            speechFinishAsrStart =  true;
                            speakText = FAILURE_PROMPT;
                            speak(FAILURE_PROMPT);
                        }
                    }
                } else {

                    //语音识别音频回调
                    if (speechSubId != null) {
                        // Recorded audio is queued as "a_" plus speechSubId; for example, subId 42
                        // gives "a_42", which pairs with the "q_42" synthesized audio.
                        byte[] asr = new byte[this.asrData.length];
                        System.arraycopy(this.asrData, 0, asr, 0, this.asrData.length);
                        FileUploadInfo info = new FileUploadInfo();
                        info.name = "a_"+speechSubId.toString();
                        info.data = asr;
                        this.fileList.add(info);
                    }
                    // Reset so the next recording starts empty.
                    this.asrData = null;
                    uploadFiles();
                }
            }
        }
        else { // 识别开始，录音、开始识别、识别中间态
            if(null != params && !params.isEmpty()){
                logTxt += " ;params :" + params;
            }
            if(null != data){
                logTxt += " ;data length=" + data.length;
            }
        }
        toPrint(logTxt);
    }

    /**
     * Compared against 2 in asr.finish, and reset to 0 by speechRunnable and on each switch to a
     * fallback prompt.
     */
    private int number = 0; //识别失败后的重复播报次数

    /**
     * 应答消息
     */
    private void replyMessage(String responseText){
        // The callback value is set only while answering FAILURE_PROMPT; for an ordinary question
        // it is null.
        String callBack = this.speakText.equals(FAILURE_PROMPT)?FAILURE_PROMPT.substring(0,5):null;
        // A start without content has no question id, so there is nothing to reply to.
        if (this.speechId == null) {
            return;
        }
        // The result returns through onNetworkResponse and onNetworkSuccess under KReplyMessage.
        exeNetworkRequest(KReplyMessage, NetFactory.replyMessage(this.speechId,responseText,callBack));
    }

    /**
     * 上传文件
     */
    private void uploadFiles() {
        if (this.fileList != null && this.fileList.size() > 0) {
            // Upload results are only logged; a failure does not requeue the files.
            mFileUploadTask.exeUploadTask(this.fileList, new FileUploadTask.OnUploadedBeanListener() {
                @Override
                public void onUploadSuccess(List<UploadResult> uploadResultList) {
                    toPrint("uploadFiles success!");
                }

                @Override
                public void onUploadFailed(String msg) {
                    toPrint("uploadFiles failed:"+msg);
                }
            });
            // Cleared right after the handover, so the next utterance starts a new batch.
            this.fileList.clear();
        }
    }
}
