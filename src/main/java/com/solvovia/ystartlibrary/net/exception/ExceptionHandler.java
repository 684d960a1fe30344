/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries a numeric code and
 * a message callers can show to the user. The checks run in a fixed order: HTTP errors, then
 * ServerException, then JSON and parse failures, then ConnectException, and last, matches on the
 * exception's message text. The first branch that matches wins. HTTP and server codes pass through
 * unchanged, while codes for local failures come from the ERROR interface.
 */
package com.solvovia.ystartlibrary.net.exception;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.socks.library.KLog;
import com.solvovia.ystartlibrary.application.Yapplication;
import com.solvovia.ystartlibrary.utils.NetUtils;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 更换为自己项目的ResponeThrowable实体
 */

public class ExceptionHandler {

 private static final int UNAUTHORIZED = 401;

 private static final int FORBIDDEN = 403;

 private static final int NOT_FOUND = 404;

 private static final int REQUEST_TIMEOUT = 408;

 private static final int INTERNAL_SERVER_ERROR = 500;

 private static final int BAD_GATEWAY = 502;

 private static final int SERVICE_UNAVAILABLE = 503;

 private static final int GATEWAY_TIMEOUT = 504;

 private static final int NEED_LOGIN = 501;
 private static final int NO_DATA = 601;
 private static final int HIND = 100;

 public static ResponeThrowable handleException(Throwable e) {
  ResponeThrowable ex;
  KLog.i("接到一个异常:" + e.getMessage());
  if (e instanceof HttpException) {
   HttpException httpException = (HttpException) e;
   // The HTTP status itself becomes the result code, so callers can compare it with the status
   // constants above; the switch below only picks the message.
   ex = new ResponeThrowable(e, httpException.code());
   switch (httpException.code()) {
     case UNAUTHORIZED:
         ex.setMessage("网络授权错误:401");
         break;
     case FORBIDDEN:
         ex.setMessage("链接禁止访问:403");
         break;
     case NOT_FOUND:
         ex.setMessage("无效的网络链接:404");
         break;
     case REQUEST_TIMEOUT:
         ex.setMessage("网络请求超时:408");
         break;
     case GATEWAY_TIMEOUT:
         ex.setMessage("网关超时:504");
         break;
     case INTERNAL_SERVER_ERROR:
         ex.setMessage("服务器发生异常:500");
         break;
     case BAD_GATEWAY:
         ex.setMessage("网关错误:502");
         break;
     case SERVICE_UNAVAILABLE:
         ex.setMessage("服务器正在维护中:503");
             break;
    default:
     // Any status outside the eight listed, for example 400 or 429, keeps its own code but gets
     // the generic network message.
     ex.setMessage("网络错误");  //均视为网络错误
     break;
   }
  } else if (e instanceof ServerException) {   //服务器返回的错
   ServerException resultException = (ServerException) e;

   // The server's code is kept as the result code; for HIND, 1, 2 and PARSE_ERROR the server's own
   // message is shown unchanged, and the other known codes get fixed texts.
   ex = new ResponeThrowable(resultException, resultException.getCode());

   switch (resultException.getCode()) {
    case HIND:
       ex.setMessage(resultException.getMessage());
       break;
    case 1:
    case 2:
    case ERROR.PARSE_ERROR:
     ex.setMessage(resultException.getMessage());
     break;
    case NEED_LOGIN:
      ex.setMessage("需要登陆");
      break;
    case INTERNAL_SERVER_ERROR:
      ex.setMessage("系统错误");
      break;
    case NO_DATA:
       ex.setMessage("没有数据");
       break;
    default:
     KLog.i(" nisdafds");
     // For a server code not listed above, whatever message the ResponeThrowable already holds is
     // kept, and only a null or empty one falls back to the system-error text.
     if (ex.getMessage() != null && !ex.getMessage().equals("")) {
      KLog.i(" 44444444444444444444444444444444");
     } else {
      KLog.i(" nisdafdwwwwwwwwwwwwwws");
      ex.setMessage("系统错误");
     }

     break;
   }
  } else if (e instanceof JsonParseException
    || e instanceof JSONException
    || e instanceof JsonSyntaxException
    || e instanceof ParseException) {
   // Gson failures, org.json failures and android.net.ParseException all map to PARSE_ERROR with
   // one shared message.
   ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
   ex.setMessage("数据解析错误");
   Log.i("worinma", String.valueOf(e.getMessage()));
  } else if (e instanceof ConnectException) {
      ex = new ResponeThrowable(e, ERROR.CONNECT_ERROR);
      // The offline hint is set only when the device reports no available network; with a network
      // present, the result keeps CONNECT_ERROR and no message is set here.
      if (!NetUtils.isAvailable(Yapplication.getInstance())) {
          ex.setMessage("请检查您的网络");
      } else {
          ex = new ResponeThrowable(e, ERROR.CONNECT_ERROR);
      }
  } else if (e.getMessage() != null && (e.getMessage().contains("after 10000ms") || e.getMessage().contains("Unable to resolve host"))) {
      // The timeout check reads only the message text, so a message such as "failed to connect to
      // host after 10000ms" is classed as a timeout here and never reaches the CONNECT_ERROR
      // branch below.
      ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
      ex.setMessage("服务器连接超时");
  } else if (e.getMessage() != null && e.getMessage().contains("failed to connect to")) {
      ex = new ResponeThrowable(e, ERROR.CONNECT_ERROR);
  } else {
      // Everything else, including any exception with a null message that matched no type above,
      // becomes UNKNOWN with the system-error text.
      ex = new ResponeThrowable(e, ERROR.UNKNOWN);
      ex.setMessage("系统错误");
  }
  KLog.i("处理完毕之后:" + ex.getMessage());
  return ex;
 }


 /**
  * 约定异常
  */
 public interface ERROR {
  /**
   * These local codes start at 1000, above the HTTP statuses matched earlier, so the two kinds of
   * code can share one field.
   */
  int UNKNOWN = 1000; // 未知错误
  int PARSE_ERROR = 1001; // 解析错误
  int CONNECT_ERROR = 1002; // 网络错误
  int HTTP_ERROR = 1003; // 协议出错
  int SSL_ERROR = 1005; // 证书出错
  int TIMEOUT_ERROR = 1006; //服务器连接超时
 }

}
