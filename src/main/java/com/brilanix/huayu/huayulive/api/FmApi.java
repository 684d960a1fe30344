/*
 * Declares the app's HTTP endpoints as a Retrofit interface and builds the one client that serves
 * them. On its first call, Factory.createService creates an OkHttp client whose interceptor adds
 * platform, time and version headers to each request, and adds the stored token and user id while
 * the login flag is set. Its cookie jar carries cookies from the send-code calls to the matching
 * check-code calls. Retrofit turns each abstract method into an Observable that sends its request
 * when subscribed. Several endpoints are declared more than once with different parameters, and
 * Java overload resolution decides which form fields are sent.
 */
package com.brilanix.huayu.huayulive.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.brilanix.huayu.huayulive.FmAppcation;
import com.brilanix.huayu.huayulive.activity.alumbaa.Alumbbean;
import com.brilanix.huayu.huayulive.activity.grade.GradeBean;
import com.brilanix.huayu.huayulive.activity.letter.PrivateLetterBean;
import com.brilanix.huayu.huayulive.activity.literaryworks.LiteraryworksData;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.AcoumtBean;
import com.brilanix.huayu.huayulive.activity.liveing.dialogframgnet.gift.GiftBean;
import com.brilanix.huayu.huayulive.activity.liveing.model.AudiceBean;
import com.brilanix.huayu.huayulive.activity.living2.dialgfragment.giftlist.TuhaoBean;
import com.brilanix.huayu.huayulive.activity.living2.finishiActivity.GiftTotal;
import com.brilanix.huayu.huayulive.activity.living2.presenter.Fangguanbean;
import com.brilanix.huayu.huayulive.activity.living2.wigeat.RankBean;
import com.brilanix.huayu.huayulive.activity.playvoice.YinPinBean;
import com.brilanix.huayu.huayulive.activity.search.HotstringBean;
import com.brilanix.huayu.huayulive.activity.ssacitivty.SshuoBean;
import com.brilanix.huayu.huayulive.activity.systeminfomition.System2Bean;
import com.brilanix.huayu.huayulive.activity.systeminfomition.SystemInfomationBean;
import com.brilanix.huayu.huayulive.activity.willlive.WillLIveBean;
import com.brilanix.huayu.huayulive.config.Config;
import com.brilanix.huayu.huayulive.fragments.alumbfragment.AlumbrecodingBean;
import com.brilanix.huayu.huayulive.fragments.bang.BangGiftBean;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.ClassicafyData;
import com.brilanix.huayu.huayulive.fragments.classicafilfragemnt.MianClassicafyData;
import com.brilanix.huayu.huayulive.fragments.dynamicfragment.DynamicBean;
import com.brilanix.huayu.huayulive.fragments.elaborate.ElaborateListBean;
import com.brilanix.huayu.huayulive.fragments.elaborate.EloborateBean;
import com.brilanix.huayu.huayulive.greendao.DaoManager;
import com.brilanix.huayu.huayulive.greendao.LiveRoomBean;
import com.brilanix.huayu.huayulive.greendao.UserBean;
import com.brilanix.huayu.huayulive.model.AgreementBean;
import com.brilanix.huayu.huayulive.model.BannerData;
import com.brilanix.huayu.huayulive.model.BlackListBean;
import com.brilanix.huayu.huayulive.model.CapitalDetailBean;
import com.brilanix.huayu.huayulive.model.ChnangePhoneBean;
import com.brilanix.huayu.huayulive.model.ClosePlayBean;
import com.brilanix.huayu.huayulive.model.CollBean;
import com.brilanix.huayu.huayulive.model.CollectionBean;
import com.brilanix.huayu.huayulive.model.FindMonenyBean;
import com.brilanix.huayu.huayulive.model.HouseManageMentBean;
import com.brilanix.huayu.huayulive.model.IsInBlacklistBean;
import com.brilanix.huayu.huayulive.model.LiveDataBean;
import com.brilanix.huayu.huayulive.model.LiveListBean;
import com.brilanix.huayu.huayulive.model.LuYinUpedBean;
import com.brilanix.huayu.huayulive.model.MyAttionBean;
import com.brilanix.huayu.huayulive.model.PinglunBean;
import com.brilanix.huayu.huayulive.model.SaileThreeBean;
import com.brilanix.huayu.huayulive.model.SendPrivate;
import com.brilanix.huayu.huayulive.model.Show;
import com.brilanix.huayu.huayulive.model.TestBean;
import com.brilanix.huayu.huayulive.model.UserInfoBean;
import com.brilanix.huayu.huayulive.model.addRecordingBean;
import com.brilanix.huayu.huayulive.multiadapter.MultiBean;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.net.model.NoDataResponse;
import com.solvovia.ystartlibrary.net.rx.BaseResponse;
import com.solvovia.ystartlibrary.utils.AppUtils;
import com.solvovia.ystartlibrary.utils.GeneralPreferencesUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FmApi {

    /**
     * Holds the same string as URL. Factory below passes only URL to Retrofit, so changing this
     * constant alone does not move the endpoints declared in this interface.
     */
    String BASE_URL = "https://web.fmapp.example/hy/";

    /**
     * This is the base URL that Retrofit uses. Because it ends in a slash, each relative path
     * below, such as user/login, is appended after its last segment. None of the paths here starts
     * with a slash. One that did would replace the base path rather than extend it.
     */
    String URL = "https://web.fmapp.example/hy/";

    /**
     * This value is in seconds (TimeUnit.SECONDS below). It is applied separately to the connect,
     * read and write phases. A slow call can therefore spend up to 30 seconds in each phase before
     * it fails with an IOException, which reaches subscribers through onError.
     */
    int DEFAULT_TIMEOUT = 30;


    /**
     * A plain-http prefix that is not used anywhere in this interface. It is kept here as a shared
     * constant so that other code builds share addresses from one place.
     */
    String share = "http://share.fmapp.example:/hy/";
    //分享链接
    String share1 = "http://m.fmapp.example/h5/index.html#/pages/playDetails/playDetails?id=";
    /**
     * A fixed image address held as a constant. Nothing in the client setup reads it. It stays the
     * same whatever content is being shared.
     */
    String shareUrl = "http://web.fmapp.example/image/user/b3dd840d-0d22-4f1e-8f85-3e6075a1016f.jpg";
    /**
     * Uses a different scheme from URL and has no path segment after the host. A relative path
     * appended to it is resolved from the host root, not from the API base.
     */
    String url = "http://web.fmapp.example/";//图片请求
    /**
     * The string ends in an open id query parameter, so callers concatenate the article id
     * directly onto it. For example, appending 42 yields the address ending in id=42. No URL
     * encoding is applied.
     */
    String wenzhangUrl = "http://m.fmapp.example/h5/#/pages/AppDynamic/AppDynamic?id="; //文章详情URL

    /**
     * Looks up a hard-coded package name rather than ctx.getPackageName(), so the result is that
     * package's versionCode. Factory below does not call it; its version header comes from
     * AppUtils.getLocalVersionName instead.
     */
    static int getVersionCode(Context ctx) {
        // Starts at 0 so that a failed lookup still returns a number. Callers cannot tell "not
        // installed" apart from a real version code of 0.
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        try {
            // The flags value 0 asks PackageManager for no extra sections, because only the
            // versionCode field is read.
            versionCode = pm.getPackageInfo("com.brilanix.huayu.huayulive", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed, and execution falls through to return the initial 0.
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Holds the process-wide FmApi instance together with the cookie map that its OkHttp cookie
     * jar reads and writes. Both are static, so every caller of createService shares one client,
     * one connection pool and one set of stored verification cookies.
     */
    static class Factory {
        /**
         * Stays null until the first createService call fills it. It is public and non-final, so
         * code that assigns it directly also replaces what later createService calls return.
         */
        public static FmApi sYApi;
        /**
         * Keyed by the endpoint names sendMessageForPhone and sendMessageForEmail, the only two
         * keys ever put. It therefore holds at most two cookie lists. Each new response from the
         * same kind of endpoint overwrites the earlier list for that key.
         */
        private static Map<String, List<Cookie>> cookieStore = new HashMap<>();
        /**
         * The private constructor means Factory is used only through its static members.
         */
        private Factory() {
        }

        /**
         * Returns the shared FmApi. The first call builds the OkHttp client and the Retrofit
         * proxy; later calls return the cached instance. Whatever the preferences say on a later
         * call does not rebuild the client, so state that must change per request is read inside
         * the interceptor, not here.
         */
        public static FmApi createService() {
            // Read on every call, but only logged. The interceptor reads the login flag again for
            // each request, so a user who logs in after the client was built still gets token
            // headers.
            final boolean islogin = GeneralPreferencesUtils.getSharedPreference(FmAppcation.getApplication(), Config.ISLOGIN, false);
            // Captured by the interceptor when the client is first built. Every request made
            // through the cached client sends this version name, even if later calls to
            // createService read a different one.
            final String vercode = AppUtils.getLocalVersionName(FmAppcation.getApplication());
            // This timestamp is used only in the log line below. The accesstime header is computed
            // separately for each request inside the interceptor.
            final long timeMillis = System.currentTimeMillis();
            // Logs the state seen at each createService call, even when the cached client is
            // returned.
            KLog.i("islogin:" + islogin + "\nvercode:" + vercode + "\ntimemills:" + timeMillis);


            // Builds the client only once. The timeouts, interceptor and cookie jar set below are
            // fixed for the life of the process, unless sYApi is reset to null.
            if (null == sYApi) {
                OkHttpClient gClient;

                // Builds from a fresh OkHttpClient's defaults, then overrides the timeouts and
                // adds the interceptor and cookie jar below.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                //设置超时
                builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                // The write timeout covers sending the request body, which matters for the
                // multipart upload endpoints.
                builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                // Connect timeout, so unreachable hosts fail after DEFAULT_TIMEOUT seconds instead
                // of OkHttp's own default.
                builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
                // Registered with addInterceptor, so it runs once per call at the application
                // level. That is before OkHttp's bridge step asks the cookie jar below for cookies
                // and before any retry or redirect.
                gClient = builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // newBuilder copies the outgoing request's URL, method, body and existing
                        // headers. The calls below only add to that copy.
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        // Settings Headers
                        requestBuilder.addHeader("platform", "2")
                                .addHeader("accesstime", String.valueOf(System.currentTimeMillis()))
                                .addHeader("version", vercode);
                        // Checked on every request rather than once at build time. Logging in or
                        // out takes effect on the next call without recreating the client.
                        if (GeneralPreferencesUtils.getSharedPreference(FmAppcation.getApplication(), Config.ISLOGIN, false)) {
                            // The token comes from the user record that DaoManager returns, so
                            // that record has to be saved before the login flag is set to true.
                            String token = DaoManager.getInstance().getUserBean().getToken();
                            // Sends the numeric id in decimal text form. For example, an id of
                            // 1007 goes out as the header value 1007.
                            String userId = String.valueOf(DaoManager.getInstance().getUserBean().getId());
                            // Logs the user id under a fixed tag for each request made while
                            // logged in.
                            KLog.i("2134", "uerid==" + userId);
                            // addHeader appends rather than replaces. A request that already
                            // carries a token or uid header ends up with two values for that name.
                            requestBuilder.addHeader("token", token).addHeader("uid", userId);
                        }
                        // Sends the rebuilt request down the chain and returns the server's
                        // response unchanged. This interceptor never alters responses.
                        return chain.proceed(requestBuilder.build());

                    }
                }).cookieJar(new CookieJar() {
                    // OkHttp calls this for every response that sets cookies. Only the two
                    // send-code endpoints are recorded; cookies from all other URLs are dropped.
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Matches by substring on the full URL string, query included. Any URL
                        // that contains the endpoint name is stored under that key.
                        if (url.toString().contains("sendMessageForPhone")) {
                            // Replaces any earlier list for this key. Requesting a second code
                            // keeps only the newest response's cookies.
                            cookieStore.put("sendMessageForPhone", cookies);
                        } else if (url.toString().contains("sendMessageForEmail")) {
                            cookieStore.put("sendMessageForEmail", cookies);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Stays null when neither branch matches, or when nothing has been stored
                        // yet for the matching key.
                        List<Cookie> cookies = null;
                        // Phone verification and the phone-number update both send the cookies
                        // saved from the last phone send-code response. Calling either before
                        // sendMessageForPhone has ever responded sends no cookies.
                        if (url.toString().contains("checkoutMessageForPhone") || url.toString().contains("updatePhoneNumber")) {
                            cookies = cookieStore.get("sendMessageForPhone");
                        } else if (url.toString().contains("checkoutMessageForEmail")) {
                            cookies = cookieStore.get("sendMessageForEmail");
                        }
                        // Returns an empty list instead of null, so OkHttp gets a list it can
                        // check for emptiness. Any request that is not a check or update call goes
                        // out with no cookies at all.
                        return cookies == null ? new ArrayList<Cookie>() : cookies;
                    }
                }).build();


                // Creates the proxy that implements FmApi on top of gClient. Lenient Gson accepts
                // JSON that strict parsing would reject. The RxJava2 adapter makes each method
                // return an Observable that runs its request synchronously on the subscribing
                // thread, so callers choose the thread with subscribeOn. Each subscription sends a
                // new request, and non-2xx responses arrive as HttpException in onError.
                sYApi = new Retrofit.Builder()
                        .baseUrl(URL)
                        .client(gClient)
                        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                                .setLenient()// json宽松
                                .create()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//解析转换工厂,这一行就是支持RxJava的适配工厂
                        .build()
                        .create(FmApi.class);
            }
            // Returns the instance cached in sYApi. The first call returns the newly built proxy,
            // and every later call returns that same object.
            return sYApi;
        }
    }

    /**
     * 获取轮播图，列表
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("banner/findBanner")
    Observable<BaseResponse<List<BannerData>>> getbanner(@Field("type") int type);

    //检查弹窗
    @POST("common/checkPopup")
    Observable<BaseResponse<Show>> checkPopup();

    @POST("common/getUserCall")
    Observable<BaseResponse<Show>> getUserCall();

    /**
     * 获取验证码
     *
     * @param phone
     * @return
     */
    @GET("user/get/captcha")
    Observable<BaseResponse<NoDataResponse>> getcode(@Query("phone") String phone);

    //修改交易密码验证码
    @GET("user/get/changeDealPassword")
    Observable<BaseResponse<NoDataResponse>> changeDealPassword(@Query("phone") String phone);

    //获取忘记密码  验证码
    @GET("user/get/forgetPassword")
    Observable<BaseResponse<NoDataResponse>> getForgetPassCode(@Query("phone") String phone);

    //忘记密码
    @FormUrlEncoded
    @POST("user/forgetPassword")
    Observable<BaseResponse<NoDataResponse>> ForgetPass(@Field("phone") String phone,
                                                        @Field("code") String code,
                                                        @Field("password") String password);

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/regist")
    Observable<BaseResponse<UserBean>> register(@Field("phone") String phone,
                                                @Field("code") String code);

    /**
     * 登录
     *
     * @param loginType
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<UserBean>> login(@Field("loginType") String loginType,
                                             @Field("phone") String phone,
                                             @Field("password") String password);

    /**
     * Posts to the same user/login path as the three-argument login. The loginType field tells the
     * two forms apart, and Java picks the overload by argument count. With three Strings, phone
     * and password are sent. With five, token, sex, username and file are sent instead. With two
     * Strings, a different endpoint is hit and raw JSON comes back.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<UserBean>> login(@Field("loginType") String loginType,
                                             @Field("token") String token,
                                             @Field("sex") String sex,
                                             @Field("username") String username,
                                             @Field("file") String file);

    /**
     * 添加密码 ，修改密码
     *
     * @param password
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("user/addPassword")
    Observable<BaseResponse<NoDataResponse>> uppassword(
            @Field("password") String password,
            @Field("memberId") String memberId);

    /**
     * 绑定手机号
     *
     * @param bindType
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Observable<BaseResponse<UserBean>> bindPhone(@Field("bindType") String bindType,
                                                 @Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("token") String token);

    /**
     * 修改个人信息
     *
     * @param id
     * @param username
     * @param sex
     * @param intro
     * @param address
     * @return
     */
    @FormUrlEncoded
    @POST("user/updMember")
    Observable<BaseResponse<NoDataResponse>> updMember(@Field("id") long id,
                                                       @Field("username") String username,
                                                       @Field("sex") int sex,
                                                       @Field("intro") String intro,
                                                       @Field("address") String address);

    //根据用户经验查询等级
    @FormUrlEncoded
    @POST("member/findByUserExp")
    Observable<BaseResponse<GradeBean>> findByUserExp(@Field("userId") String userId);

    /**
     * 获取推荐位
     *
     * @param type
     * @param start
     * @param limit
     * @return
     */
    @POST("main/classify/findMainAllClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<MianClassicafyData>>>
    findMainAllClassify(@Field("type") int type,
                        @Field("start") int start,
                        @Field("limit") int limit);

    /*
     * 获取分类
     */
    @POST("classify/findAllClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<MultiBean>>>
    findAllClassify(@Field("type") int type,
                    @Field("limit") int limit);

    /**
     * Same endpoint as findAllClassify(type, limit), with mainClassifyId added. It has the same
     * three-int shape as findAllClassify(type, start, limit) but a different parameter order, and
     * every argument is an int. Calling the wrong method sends valid-looking numbers under the
     * wrong field names with no compile error.
     */
    @POST("classify/findAllClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<MultiBean>>>
    findAlumbeClassify(@Field("type") int type,
                       @Field("limit") int limit,
                       @Field("mainClassifyId") int mainClassifyId);

    /**
     * 查询所有分类
     **/

    @POST("classify/findAllClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<ClassicafyData>>>
    findAllClassify(@Field("type") int type,
                    @Field("start") int start,
                    @Field("limit") int limit);

    /*
     * 登录
     */
    @POST("SSApi/Login")
    @FormUrlEncoded
    Observable<BaseResponse<JsonElement>>
    login(@Field("Phone") String Phone,
          @Field("Password") String Password);

    /*
     *025 获取一个专辑
     */
    @POST("album/findAlbumById")
    @FormUrlEncoded
    Observable<BaseResponse<Alumbbean>>
    findAlbumById(@Field("id") int id);

    /**
     * 直播间排行
     */
    @POST("live/rankByLiveRoom")
    @FormUrlEncoded
    Observable<BaseResponse<RankBean>>
    rankByLiveRoom(@Field("liveId") long liveId);

    /**
     * 修改专辑
     *
     * @param id
     */
    @POST("album/updAlbum")
    @FormUrlEncoded
    Observable<BaseResponse<LiteraryworksData>>
    updAlbum(@Field("albumName") String albumName,
             @Field("id") long id,
             @Field("detail") String detail,
             @Field("classifyId") long classifyId,
             @Field("type") int type,
             @Field("bumSet") int bumSet,
             @Field("chargeStatus") int chargeStatus,
             @Field("bumMoney") double bumMoney);


    /*
     *根据分类显示 专辑
     */
    @POST("album/findAlbumByClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiteraryworksData>>> findAlbumByClassify(@Field("id") int id,
                                                                          @Field("start") int start,
                                                                          @Field("limit") int limit);

    /**
     * 根据分类id和搜索内容搜索专辑
     **/
    @POST("album/findAlbumByClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiteraryworksData>>> findAlbumByClassify(@Field("id") int id,
                                                                          @Field("start") int start,
                                                                          @Field("limit") int limit,
                                                                          @Field("albumName") String albumName);

    /**
     * 全局查询
     **/
    @POST("live/searchAll")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveRoomBean>>> searchAll1(@Field("type") int type,
                                                      @Field("str") String str,
                                                      @Field("start") int start,
                                                      @Field("limit") int limit);

    /**
     * 全局查询
     **/
    @POST("live/searchAll")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiteraryworksData>>> searchAll(@Field("type") int type,
                                                                @Field("str") String str,
                                                                @Field("start") int start,
                                                                @Field("limit") int limit);



    /**
     * 添加专辑
     */
    @POST("album/addAlbum")
    @FormUrlEncoded
    Observable<BaseResponse<LiteraryworksData>> addAlbum(
            @Field("albumName") String albumName,
            @Field("classifyId") long classifyId,
            @Field("userId") long userId,
            @Field("detail") String detail,
            @Field("type") int type,
            @Field("bumSet") int bumSet,
            @Field("chargeStatus") int chargeStatus,
            @Field("bumMoney") double bumMoney);

    /*
     *根据用户id显示 专辑
     */
    @POST("album/findAlbumByUserId")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiteraryworksData>>> findAlbumByUserId(@Field("start") int start,
                                                                        @Field("limit") int limit,
                                                                        @Field("userId") long userId);

    /*
     * 修改录音
     */
    @POST("album/updRecording")
    @FormUrlEncoded
    Observable<BaseResponse<AlumbrecodingBean>> updRecording(
            @Field("id") long id,
            @Field("title") String title);

    /*
     * 查询所有录音
     */
    @POST("album/findRecording")
    @FormUrlEncoded
    Observable<BaseResponse<List<AlumbrecodingBean>>> findRecording(
            @Field("albumId") int albumId,
            @Field("sortStatus") int sortStatus,
            @Field("auditStatus") long auditStatus,
            @Field("displayStatus") long displayStatus);


    /*
     * 查询未上架的所有录音
     */
    @POST("album/findRecording")
    @FormUrlEncoded
    Observable<BaseResponse<List<AlumbrecodingBean>>> findRecordingNotStatus(
            @Field("albumId") long albumId,
            @Field("sortStatus") int sortStatus,
            @Field("start") int start,
            @Field("limit") int limit,
            @Field("userId") long userId);

    /*
     * 查询用户录音
     */
    @POST("album/findRecordingByUser")
    @FormUrlEncoded
    Observable<BaseResponse<List<LuYinUpedBean>>> findRecordingByUser(
            @Field("start") int start,
            @Field("limit") int limit,
            @Field("userId") long userId);

    /*
     * 查询录音
     */
    @POST("album/findRecording")
    @FormUrlEncoded
    Observable<BaseResponse<List<AlumbrecodingBean>>> findRecording(@Field("albumId") long albumId,
                                                                    @Field("sortStatus") int sortStatus,
                                                                    @Field("start") int start,
                                                                    @Field("limit") int limit,
                                                                    @Field("userId") long userId,
                                                                    @Field("auditStatus") long auditStatus,
                                                                    @Field("displayStatus") long displayStatus);

    /*
     *添加录音
     */
    @POST("album/addRecording")
    @FormUrlEncoded
    Observable<BaseResponse<addRecordingBean>> addRecording(@Field("albumId") long albumId,
                                                            @Field("title") String title,
                                                            @Field("userId") long userId,
                                                            @Field("type") int type);

    /**
     * Overloads addRecording on its fourth argument's static type. An int sends a type field; a
     * String sends a sign field instead. For example, addRecording(5L, "t", 9L, 1) posts type=1,
     * while the same call with "1" posts sign=1 and no type.
     */
    @POST("album/addRecording")
    @FormUrlEncoded
    Observable<BaseResponse<addRecordingBean>> addRecording(@Field("albumId") long albumId,
                                                            @Field("title") String title,
                                                            @Field("userId") long userId,
                                                            @Field("sign") String sign);

    /*
     * 删除录音
     */
    @POST("album/delRecording")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> delRecording
    (@Field("id") long id);


    /*
     *文件上传
     */
    @POST("file/saveFileForMultiObj")
    @Multipart
    Observable<BaseResponse<NoDataResponse>> saveFileForMultiObj(@Query("fileType") String fileType,
                                                                 @Query("filePurpose") String filePurpose,
                                                                 @Query("fkPurposeId") long fkPurposeId,
                                                                 @Part List<MultipartBody.Part> stringList);

    /**
     * 文章 发布
     */
    @POST("article/addArticleByAlbum")
    @FormUrlEncoded
    Observable<BaseResponse<SshuoBean>> addArticleByAlbum(@Field("userId") long userId,
                                                          @Field("content") String content);

    /*
     * 话题查询
     */
    @POST("album/findHotStr")
    Observable<BaseResponse<List<HotstringBean>>> findHotStr();

    /*
     * 发布文章
     */
    @POST("article/addArticleByAlbum")
    @FormUrlEncoded
    Observable<BaseResponse<JsonElement>> addArticleByAlbum(@Field("userId") long userId, @Field("recordId") long recordId, @Field("content") String strContent);


    /**
     * 开始直播
     */
    @POST("live/beginPlay")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> beginPlay(@Field("title") String title,
                                                       @Field("theme") String theme,
                                                       @Field("userId") long userId,
                                                       @Field("classifyId") long classifyId,
                                                       @Field("type") int type);


    /*
     * 删除专辑
     */
    @POST("album/delAlbum")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> delAlbum(@Field("id") long id,
                                                      @Field("userId") long userId);

    /*
     * 删除动态
     */
    @POST("article/delArticle")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> delArticle(@Field("id") long id,
                                                        @Field("userId") long userId);

    /**
     * 关注  添加关注
     */
    @POST("focus/addFocus")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addFocus(@Field("userId") long userId,
                                                      @Field("focusUserId") long focusUserId);

    /**
     * 关注  取消关注
     */
    @POST("focus/cancelFocus")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> cancelFocus(@Field("id") long id,
                                                         @Field("userId") long userId);

    /**
     * 关注  关注列表
     */
    @POST("focus/findFocus")
    @FormUrlEncoded
    Observable<BaseResponse<List<MyAttionBean>>> findFocus(@Field("start") int start,
                                                           @Field("limit") int limit,
                                                           @Field("userId") long userId);

    /**
     * 关注  粉丝列表
     */
    @POST("focus/findFans")
    @FormUrlEncoded
    Observable<BaseResponse<List<MyAttionBean>>> findFans(@Field("start") int start,
                                                          @Field("limit") int limit,
                                                          @Field("userId") long userId);

    /**
     * 个人详情
     */
    @POST("user/findDetailById")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> findDetailById(@Field("id") long id);

    /**
     * 根据专辑/录音返回推荐专辑
     */
    @POST("album/findBestAlbumForRecommend")
    @FormUrlEncoded
    Observable<BaseResponse<List<ElaborateListBean.AlbumVoBean>>> findBestAlbumForRecommend(@Field("start") long start,
                                                                                            @Field("limit") long limit);


    /**
     * 根据专辑/录音返回推荐专辑
     */
    @POST("album/findBestAlbumForMain")
    @FormUrlEncoded
    Observable<BaseResponse<List<ElaborateListBean>>> findBestAlbumForMain(@Field("start") long start,
                                                                           @Field("limit") long limit);

    /**
     * Same path as the two-argument findBestAlbumForMain, with parentId added to the form. Java
     * picks this overload when three longs are passed; the two-argument call omits parentId from
     * the form entirely.
     */
    @POST("album/findBestAlbumForMain")
    @FormUrlEncoded
    Observable<BaseResponse<List<ElaborateListBean>>> findBestAlbumForMain(@Field("start") long start,
                                                                           @Field("limit") long limit,
                                                                           @Field("parentId") long parentId);

    /**
     * 根据幕后/首页查询优质专辑
     */
    @POST("album/findAlbumByBest")
    @FormUrlEncoded
    Observable<BaseResponse<List<ElaborateListBean.AlbumVoBean>>> findAlbumByBest(@Field("start") long start,
                                                                                  @Field("limit") long limit,
                                                                                  @Field("id") long id,
                                                                                  @Field("type") int type);

    /**
     * 根据幕后/首页查询优质专辑
     */
    @POST("album/findAlbumByBest")
    @FormUrlEncoded
    Observable<BaseResponse<List<EloborateBean>>> findAlbumByBest(@Field("start") int start,
                                                                  @Field("limit") int limit,
                                                                  @Field("id") long id);

    /**
     * 根据ID查询专辑
     */
    @POST("album/findAlbumById")
    @FormUrlEncoded
    Observable<BaseResponse<LiteraryworksData>> findalbumAlbumById(@Field("id") long id);

    /**
     * 查询录音
     */
    @POST("album/findRecordingForAccount")
    @FormUrlEncoded
    Observable<BaseResponse<List<LuYinUpedBean>>> findRecordingForAccount(@Field("start") int start,
                                                                          @Field("limit") int limit,
                                                                          @Field("albumId") long albumId,
                                                                          @Field("userId") long userId);

    /**
     * 录音播放
     */
    @POST("album/recordPlay")
    @FormUrlEncoded
    Observable<BaseResponse<YinPinBean>> recordPlay(@Field("id") long id,
                                 @Field("type") int type,
                                 @Field("userId") long userId);

    /**
     * 添加点赞
     */
    @POST("article/addPoint")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addPoint(@Field("id") long id,
                                                      @Field("userId") long userId);

    /**
     * 取消点赞
     */
    @POST("article/cancelPoint")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> cancelPoint(@Field("id") long id,
                                                         @Field("userId") long userId);
    /**
     * 添加评论
     */
    @POST("album/addComments")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addComments(@Field("commentType") String commentType,
                                                         @Field("commentId") long commentId,
                                                         @Field("userId") long userId,
                                                         @Field("content") String content);

    /**
     * 文章详情
     */
    @POST("article/findArticleById")
    @FormUrlEncoded
    Observable<BaseResponse<DynamicBean>> findArticleById(@Field("id") long userInfoId,
                                                          @Field("userId") long userId);

    /**
     * 文章详情
     */
    @POST("article/findArticleById")
    @FormUrlEncoded
    Observable<BaseResponse<DynamicBean>> findArticleById(@Field("id") long userInfoId);

    /**
     * 文章随机查询
     */
    @POST("article/findRandomArticle")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicBean>>> findArticleHot(@Field("start") int start,
                                                               @Field("type") int type,
                                                               @Field("limit") int limit,
                                                               @Field("userId") long userId);


    /**
     * 查询评论列表
     */
    @POST("album/findComments")
    @FormUrlEncoded
    Observable<BaseResponse<List<PinglunBean>>> findComments(@Field("start") int start,
                                                             @Field("limit") int limit,
                                                             @Field("commentId") long commentId,
                                                             @Field("commentType") String commentType);


    /**
     * 收藏列表
     */
    @POST("collection/findCollection")
    @FormUrlEncoded
    Observable<BaseResponse<List<CollBean>>> findCollection(@Field("start") int start,
                                                            @Field("limit") int limit,
                                                            @Field("type") int type,
                                                            @Field("userId") long userId);

    /**
     * 添加收藏
     */
    @POST("collection/addCollection")
    @FormUrlEncoded
    Observable<BaseResponse<CollectionBean>> addCollection(@Field("type") int type,
                                 @Field("typeId") String typeId,
                                 @Field("userId") String userId);

    /**
     * 取消收藏
     */
    @POST("collection/cancelCollection")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cancelCollection(@Field("type") int type,
                                             @Field("typeId") String typeId,
                                             @Field("userId")String userId);


    /**
     * 删除评论
     */
    @POST("album/delComments")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> delComments(@Field("id") long id);

    /**
     * 文章列表查询
     */
    @POST("article/findArticle")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicBean>>> findArticle(@Field("str") String str,
                                                            @Field("start") int start,
                                                            @Field("limit") int limit,
                                                            @Field("userId") long userId);

    /**
     * 文章列表查询
     */
    @POST("article/findAllSchool")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicBean>>> findAllSchool(@Field("limit") String limit,
                                                              @Field("start") String start);

    /**
     * 文章列表查询
     */
    @POST("article/findAllSchool")
    @FormUrlEncoded
    Observable<BaseResponse<List<DynamicBean>>> findAllSchool(@Field("limit") String limit,
                                                              @Field("start") String start,
                                                              @Field("userId")long userId);


    /**
     * 查询直播列表
     */
    @POST("live/findLiveForNew")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveRoomBean>>> findLiveForNew(@Field("start") int start,
                                                              @Field("limit") int limit);

    /**
     * 根据ID查询标签下的直播
     */
    @POST("live/findLiveByClassify")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveRoomBean>>> findLiveByClassify(@Field("id") long id,
                                                                  @Field("start") int start,
                                                                  @Field("limit") int limit);

    /*
     *查询未开始的直播
     */
    @POST("live/findLiveForNotLive")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveRoomBean>>> findLiveForNotLive(@Field("start") int start,
                                                                  @Field("limit") int limit);
    /**
     * 查询直播列表
     */
    @POST("live/findLiveForHot")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveRoomBean>>> findLiveForHot(@Field("start") int start,@Field("limit") int limit);

    /**
     * 直播列表详情查询
     * @return
     */
    @POST("live/findLiveForFourlive/findLiveForFour")
    Observable<BaseResponse<List<LiveRoomBean>>> findLiveForFour();

    /**
     * 查询礼物榜单
     **/
    @POST("live/findGiftBest")
    @FormUrlEncoded
    Observable<BaseResponse<List<BangGiftBean>>> findGiftBest(@Field("type")int type,
                                                        @Field("start")int start,
                                                        @Field("limit") int limit);


    /**
     * 查询所有礼物
     * @return
     */
    @POST("gift/findGift")
    Observable<BaseResponse<List<GiftBean>>> findGift();

    /**
     * 土豪榜
     */
    @POST("live/giftList")
    @FormUrlEncoded
    Observable<BaseResponse<List<TuhaoBean>>> giftList(@Field("id") long id,
                                                       @Field("type") int type,
                                                       @Field("start") int start,
                                                       @Field("limit") int limit);

    /**
     * 查询某个用户在某个直播间里的收益
     * @param userId
     * @param liveId
     * @return
     */
    @POST("live/getTotalThisEarnings")
    @FormUrlEncoded
    Observable<BaseResponse<GiftTotal>> getTotalThisEarnings(@Field("userId")long userId,
                                                             @Field("liveId")long liveId);

    /**
     * 直播间查看选择移除移入黑名单
     */
    @POST("live/addBlacklist")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addBlacklist(
            @Field("start") long start,
            @Field("limit") long limit,
            @Field("userId") long userId,
            @Field("id") long id);

    /**
     * 直播间查看选择移除移入黑名单
     */
    @POST("live/updBlacklist")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> updBlacklist(
            @Field("start") long start,
            @Field("limit") long limit,
            @Field("userId") long userId,
            @Field("id") long id);

    /**
     * 直播间查看选择移除移入黑名单
     */
    @POST("live/addBlacklist")
    @FormUrlEncoded
    Observable<JsonElement> addBlacklist(
            @Field("userId") long userId,
            @Field("id") long id);

    /**
     * 直播间查看选择移除移入黑名单
     */
    @POST("live/updBlacklist")
    @FormUrlEncoded
    Observable<JsonElement> updBlacklist(
            @Field("userId") long userId,
            @Field("id") long id);
    /**
     * 根据房间ID查询禁言列表
     */
    @POST("live/findBlacklist")
    @FormUrlEncoded
    Observable<BaseResponse<List<BlackListBean>>> findBlacklist(
            @Field("start") int start,
            @Field("limit") int limit,
            @Field("id") int id);

    /**
     * 根据房间ID查询管理员
     */
    @POST("live/findManageList")
    @FormUrlEncoded
    Observable<BaseResponse<List<HouseManageMentBean>>> findManageList(
            @Field("start") int start,
            @Field("limit") int limit,
            @Field("id") int id);

    /**
     * 判断当前用户是否在黑名单
     */
    @POST("live/isInBlacklist")
    @FormUrlEncoded
    Observable<BaseResponse<IsInBlacklistBean>> isInBlacklist(
            @Field("liveId") String liveId,
            @Field("userId") String userId);

    /**
     * 直播数据
     */
    @POST("live/getLiveData")
    @FormUrlEncoded
    Observable<BaseResponse<LiveDataBean>> getLiveData(
            @Field("liveId") String liveId);

    /**
     * 获取token和accid
     */
    @POST("live/getTokenAndAccid")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> getTokenAndAccid(
            @Field("accid") String accid);

    /**
     * 根据房间ID和用户ID查询直播详情
     */
    @POST("live/findLiveForDetail")
    @FormUrlEncoded
    Observable<BaseResponse<AudiceBean>> findLiveForDetail(
            @Field("id") long id,
            @Field("userId") long userId);

    /**
     * app显示用户通知列表
     */
    @FormUrlEncoded
    @POST("base/message/findMessageForApp")
    Observable<BaseResponse<List<SystemInfomationBean>>> findMessageForApp(@Field("start") int start,
                                                                           @Field("limit") int limit,
                                                                           @Field("userId") int userId);
    /**
     * app显示系统通知列表
     */

    @POST("base/message/findMessageForApp")
    @FormUrlEncoded
    Observable<BaseResponse<List<SystemInfomationBean>>> findMessageForApp(@Field("start") int start,
                                                                           @Field("limit")int limit);

    /**
     * 查询通知数量
     */

    @POST("base/message/findMessageCountForApp")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> findMessageCountForApp(@Field("userId") long userId);


    /*
    * 消息详情
    * */
    @POST("base/message/findMessageById")
    @FormUrlEncoded
    Observable<BaseResponse<System2Bean>> findMessageById(@Field("id") long userId );

    /**
     * Sends msgId as the id field plus the caller's userId. The one-argument overload above posts
     * only the id field, whatever its parameter is named.
     */
    @POST("base/message/findMessageById")
    @FormUrlEncoded
    Observable<BaseResponse<System2Bean>> findMessageById(@Field("id") long msgId,@Field("userId")long userId );


    /*
    * 修改消息状态
    * */
    @POST("base/message/changeMessageStatus ")
    @FormUrlEncoded
    Observable<BaseResponse<List<SystemInfomationBean>>> findMessageTrue(@Field("userId") int userId,@Field("msgId")int msgId);

    /**
     * 查询明细
     **/
    @POST("deal/findByUserId")
    @FormUrlEncoded
    Observable<BaseResponse<List<CapitalDetailBean>>> findByUserId(@Field("start") int start,
                                                                   @Field("limit") int limit,
                                                                   @Field("id") long id);

    //文件上传
    @POST("file/uploadFile")
    @Multipart
    Observable<BaseResponse<String>> uploadFile(@Query("type") String type,
                                                @Query("filePurpose") String filePurpose,
                                                @Query("fkPurposeId") long fkPurposeId,
                                                @Part MultipartBody.Part stringList);

    //上传身份证并申请认证
    @POST("live/addProve")
    @FormUrlEncoded
    Observable<BaseResponse<JsonElement>> addProve(@Field("userId") long id,
                                            @Field("cardClassify") int type,
                                            @Field("cardNumber") String idcard,
                                            @Field("name") String name);

    //列表活着搜索
    @POST("live/findLiveList")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiveListBean>>> liveListSe(@Field("start") int start,
                                                            @Field("limit") int limit,
                                                            @Field("userId") String userId,
                                                            @Field("username") String username);

    /*
*判断认证是否通过
*
*/
    @POST("live/findProveById")
    @FormUrlEncoded
    Observable<BaseResponse<LiveRoomBean>> findProveById(@Field("id") long userId);


    /*
    * 获取直播聊天室地址
    * */

    @POST("live/getChatroomAddr")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getChatroomAddr(@Field("roomId") String roomId);

    /*
    * 获取绑定获取验证码
    * */
    @GET("user/get/binding ")
    Observable<BaseResponse<TestBean>> bindGetCode(@Query("phone") String phone);


    /**
     * 充值
     */
    @POST("user/addUserMoney")
    @FormUrlEncoded
    Observable<BaseResponse<String>> addUserMoney(@Field("id") long id,
                                                  @Field("money")double money,
                                                  @Field("payType") int payType);

    /**
     *充值
     *
     */
    @FormUrlEncoded
    @POST("user/findMoney")
    Observable<BaseResponse<FindMonenyBean>> addUserMoney(@Field("id")long id);

    /*
    *提现
    bank //银行卡卡号
     Strank //银行卡名称
     alipayAccount//支付宝账号
    * */
    @FormUrlEncoded
    @POST("withdraw/addWithdraw")
    Observable<BaseResponse<NoDataResponse>> addWithdraw(@Field("name") String name ,
                                              @Field("userId") long userId,
                                              @Field("withdrawType") int withdrawType,
                                              @Field("money") double money,
                                              @Field("password") String password,
                                              @Field("bank") String bankName,
                                              @Field("Strank")  String bankAccount
    );
    /*
    修改绑定手机号检测接口
     */
    @POST("user/changePhoneCode")
    @FormUrlEncoded
    Observable<BaseResponse<ChnangePhoneBean>> oldGetCode(@Field("phone") String oldPhone);

    //修改绑定手机号
    @POST("user/changePhone")
    @FormUrlEncoded
    Observable<BaseResponse<ChnangePhoneBean>> changePhone(@Field("id") String id,
                                               @Field("oldPhone") String oldPhone,
                                               @Field("newPhone") String newPhone,
                                               @Field("code") String code);

    /**
     协议
     */

    @GET("agreement/findAgreementByType")
    Observable<BaseResponse<AgreementBean>> findAgreementByType(@Query("type") int type);
    //成为会员
    @POST("user/member/tobeMember")
    @FormUrlEncoded
    Observable<BaseResponse<String>> tobeMember(@Field("userId") long userId,
                                               @Field("money") double money,
                                               @Field("payType") int payType);
    //设置支付密码
    @POST("user/addPasswordForPay")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addPasswordForPay(@Field("password") String password,
                                                @Field("userId") long userId);
    /*
    *提现
    * */

    @POST("withdraw/addWithdraw")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addWithdraw(@Field("name") String name,
                                              @Field("userId") long userId,
                                              @Field("withdrawType") int withdrawType,
                                              @Field("money") double money,
                                              @Field("password") String password,
                                              @Field("alipayAccount") String alipayAccount);


    //后台获取用户信息
    @POST("user/findMainForOtherPeroson")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> findMainForOtherPeroson(@Field("id") long id,
                                                              @Field("userId") long userId);

    //获取某个用户 注册信息
    @POST("user/findMainForOtherPeroson")
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoBean>> findMainForOtherPeroson1(@Field("id") long id,
                                                                @Field("userId") long userId);

    /**
     * 修改支付密码短信验证码
     */
    @FormUrlEncoded
    @POST("withdraw/modifyPayPasswordCode")
    Observable<BaseResponse<NoDataResponse>> modifyPayPasswordCode(@Field("phone") String phone);


    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("withdraw/modifyPayPassword")
    Observable<BaseResponse<NoDataResponse>> modifyPayPassword(@Field("phone") String phone,
                                                      @Field("password") String password,
                                                      @Field("code") String code);


    /*
    * 修改管理员的房间
    * */
    @POST("live/updRoomManage")
    @FormUrlEncoded
    Observable<BaseResponse<Fangguanbean>> updRoomManage(@Field("userId") long userId,
                                              @Field("id") long id);


    /*
    * 开始预约
    * */

    @POST("live/beginAppointment")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> beginAppointment(@Field("title") String theme,
                                               @Field("theme") String title,
                                               @Field("userId") long userId,
                                               @Field("classifyId") long classifyId,
                                               @Field("beginTime") long beginTime,
                                               @Field("type") int type);

    /*
   * 修改预约
   * */

    @POST("live/updateAppointment")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> updateAppointment(@Field("title") String theme,
                                                @Field("theme") String title,
                                                @Field("userId") long userId,
                                                @Field("classifyId") long classifyId,
                                                @Field("beginTime") long beginTime,
                                                @Field("type") int type);


    /*
    * 心跳
    * */
    @POST("live/liveHeartbeat")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> liveHeartbeat(@Field("liveId") long liveId);

    /*
    *根据用户查询  预约
    * */
    @POST("live/findAppointment")
    @FormUrlEncoded
    Observable<BaseResponse<WillLIveBean>> findAppointment(@Field("userId") long userId);

    /*
    * 取消预约
    * */
    @POST("live/cancelAppointment")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> cancelAppointment(@Field("userId") long id);


    /*
    * 某人举报
    * */
    @POST("live/addReport")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addReport(@Field("userId") long userId,
                                        @Field("liveId") long liveId,
                                        @Field("type") int type,
                                        @Field("reportType") int reportType,
                                        @Field("content") String content);
    /*
    * 推荐主播列表
    * */
    @POST("live/getRecommendAnchors")
    @FormUrlEncoded
    Observable<BaseResponse<List<SaileThreeBean>>> saidThree(@Field("type") int type,
                                              @Field("limit") int limit,
                                              @Field("start") int start);

    @POST("live/getRecommendAnchors")
    Observable<BaseResponse<List<SaileThreeBean>>> saidThree();

    /*
    * 主播强制下播
    * */

    @POST("live/closePlay")
    @FormUrlEncoded
    Observable<BaseResponse<ClosePlayBean>> closePlay(@Field("liveId") long liveId);
    /*
  *添加房管
  **/

    @POST("live/addRoomManage")
    @FormUrlEncoded
    Observable<BaseResponse<Fangguanbean>> addRoomManage(
            @Field("userId") long userId,
            @Field("liveId") long liveId,
            @Field("id") long id);

    /*
    * 查询已购买的作品
    * */
    @POST("album/findMyBuy")
    @FormUrlEncoded
    Observable<BaseResponse<List<LiteraryworksData>>> findMyBuy(
                                              @Field("start") int start,
                                              @Field("limit") int limit,
                                              @Field("id") long userId);

    /*
    * 查询余额
    * */
    @POST("user/findMoney")
    @FormUrlEncoded
    Observable<BaseResponse<AcoumtBean>> findMoney(@Field("id") long id);

    /*
     * 赠送礼物
     * */
    @POST("live/giveGift")
    @FormUrlEncoded
    Observable<BaseResponse<JsonElement>> giveGift(@Field("id") long id,
                                                          @Field("userId") long userId,
                                                          @Field("liveId") long liveId,
                                                          @Field("count") int count);

    /*
    * 发起私信
    * */
    @POST("user/addPrivateChat")
    @FormUrlEncoded
    Observable<BaseResponse<SendPrivate>> addPrivateChat(@Field("userId") long userId,
                                                          @Field("id") long id,
                                                          @Field("content") String content);

    /*
    * 获取私信状态
    * */
    @POST("user/findPrivateChatStatus")
    @FormUrlEncoded
    Observable<BaseResponse<String>> findPrivateChatStatus(@Field("userId") long userId);

    /*
    * 私信列表
    * */
    @POST("user/findPrivateChat")
    @FormUrlEncoded
    Observable<BaseResponse<List<PrivateLetterBean>>> findPrivateChat(@Field("start") int start,
                                                                    @Field("limit") int limit,
                                                                    @Field("userId") long userId);
    /*
     *购买作品
     * */
    @POST("album/addMyBuy")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>> addMyBuy(@Field("id") long userId,
                                                      @Field("albumId") long albumId,
                                                      @Field("recordId") long recordId);

    /*
   * 冻结
   * */
    @POST("album/freezeRecording")
    @FormUrlEncoded
    Observable<BaseResponse<NoDataResponse>>freezeRecording(@Field("id") long id,
                                                      @Field("type") int type);
}
