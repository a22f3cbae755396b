/*
 * Sends the app's requests to the server through OkHttpUtils and turns each reply into a
 * PublicCallBack call. Every request method first checks connectivity, and most of them store
 * their request code, url, map and callback in instance fields. They can show a LoadDialog, then
 * post JSON and handle the reply asynchronously. In the post methods, code 1 calls onSuccess with
 * the reply parsed into the class given to setClass, code 0 passes the server message to onFail,
 * and -100 opens the login screen. Other codes and parse errors give a generic error. Because
 * these fields are shared, one instance only tracks its latest request.
 */
package baseModule.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bribedex.open.MyApplication;
import com.bribedex.open.R;
import com.bribedex.open.activity.GureLoginActivity;
import com.bribedex.open.globle.UrlGloble;
import com.bribedex.open.utils.ToastUtil;
import com.example.baselibrary.base.BaseBean;
import com.example.baselibrary.base.Interface.PublicCallBack;
import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.utils.NetWorkUtils;
import com.example.baselibrary.utils.SystemUtil;
import com.example.baselibrary.widget.LoadDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpUtils<T> {

    /**
     * Target type for Gson. While it is null, the post methods pass a null result to onSuccess.
     */
    private Class<? extends T> baseT;
    private Context mContext;
    /**
     * Holds the dialog created by the latest showProgress call; dismissDialog acts on this
     * reference only.
     */
    private LoadDialog dialog;
    /**
     * url, map, requestCode and callBack keep the last request sent by postJson (and by the other
     * post methods that set them), so login() can resend it.
     */
    private Map<String, Object> map;
    private String url;
    private int requestCode;
    private PublicCallBack<T> callBack;

    /**
     * The context supplies resource strings, network checks, toasts and dialogs, and is used to
     * start the login activity.
     */
    public HttpUtils(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Sends an encrypted request through the single gateway at UrlGloble.URL: the target path goes
     * in the "url" field and the encrypted parameters in "param". The caller's map is changed in
     * place. For example, {a:1} with a login token becomes {a:1, token, loginId, idCard, SN}; Gson
     * serializes it, EncryptUtil.encryption wraps it, and the body posted is
     * {"param":"...","url":"..."}.
     */
    public void postJson(final int requestCode, final String url, Map<String, Object> map, boolean isShowDia, String showMsg,
                         final PublicCallBack<T> callBack) {
        // When offline, only a toast is shown and neither onSuccess nor onFail runs, so the caller
        // gets no callback for this request.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        LogUtil.e("reqUrl:" + url);
        // Saved for login(), which resends the last request with these fields once its own login
        // reply has code 1.
        this.requestCode = requestCode;
        this.url = url;
        this.map = map;
        this.callBack = callBack;
        if (isShowDia) showProgress(showMsg);
        // Session fields are added only when a login token exists. An idCard already put in the
        // map by the caller is kept, not replaced.
        if (MyApplication.getApp().getLogintoken().length() > 0) {
            map.put("token", MyApplication.getApp().getLogintoken());
            map.put("loginId", MyApplication.getApp().getLoginId());
            if (map.get("idCard") == null) map.put("idCard", MyApplication.getApp().getLoginIdCard());
        }
        // SN comes from SystemUtil.getMac and is added to every request, whether or not the user
        // is logged in.
        map.put("SN", SystemUtil.getMac(mContext));
        String reqParam = new Gson().toJson(map);
        LogUtil.e("reqParam:https://www.host.example/" + url);
        String param = EncryptUtil.encryption(reqParam);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("param", param);
        paramMap.put("url", url);

        // The post runs asynchronously, so the callbacks below fire after postJson has already
        // returned.
        OkHttpUtils.postString().url(UrlGloble.URL).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(paramMap)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                e.printStackTrace();
                dismissDialog();
                // Exception classes are compared exactly, so subclasses of these exceptions fall
                // through to the generic service error.
                if (e.getClass() == java.net.ConnectException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_link));
                } else if (e.getClass() == TimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else if (e.getClass() == SocketTimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }

            @Override
            public void onResponse(String response, int i) {
                T t = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    // Used for code 0. It falls back to the generic service error text when the
                    // reply has no msg.
                    String msg = obj.optString("msg", mContext.getString(R.string.erro_service));
                    LogUtil.e("req encrptresult:", response.toString());
                    // Code 1 carries an encrypted body and code 0 a server message. Code -100
                    // sends the user to login and calls neither callback method. Any other code
                    // gives the generic error.
                    if (code == 1) {
                        String str = obj.optString("body", "");
                        // The body goes through EncryptUtil.decrypt before Gson parses it; a reply
                        // without a body passes an empty string to decrypt.
                        String mainstr = EncryptUtil.decrypt(str);
                        if (baseT != null)
                            t = new Gson().fromJson(mainstr, baseT);
                        // onSuccess runs before the dialog closes, so an exception thrown by the
                        // callback lands in the catch below, which then also calls onFail.
                        callBack.onSuccess(requestCode, t);
                        dismissDialog();
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                        dismissDialog();
                    } else if (code == -100) {
                        // toLogin closes the dialog itself, so this branch needs no dismissDialog.
                        toLogin();
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                        dismissDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    dismissDialog();
                }
            }
        });


    }

    /**
     * Posts a plain, unencrypted JSON body {token, name} straight to UrlGloble.postName, with no
     * SN or loginId. On code 1 the whole reply object is parsed into baseT, not a decrypted body
     * field.
     */
    public void postName(final int requestCode, boolean isShowDia, String showMsg,String value, final PublicCallBack<T> callBack) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        LogUtil.e("reqUrl:" + UrlGloble.postName);
        this.requestCode = requestCode;
        this.callBack = callBack;
        if (isShowDia) showProgress(showMsg);
        // A local map is used, so the url and map fields from an earlier postJson stay unchanged
        // and login() would still resend that request.
        final Map<String, Object> map = new HashMap<>();
        map.put("token", MyApplication.getApp().getLogintoken());
        map.put("name",value);
        OkHttpUtils.postString().url(UrlGloble.postName).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                e.printStackTrace();
                dismissDialog();
                if (e.getClass() == java.net.ConnectException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_link));
                } else if (e.getClass() == TimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else if (e.getClass() == SocketTimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }

            @Override
            public void onResponse(final String response, int i) {
                T t = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg", mContext.getString(R.string.erro_service));
                    LogUtil.e("req encrptresult:", response.toString());
                    if (code == 1) {
                        if (baseT != null)
                            t = new Gson().fromJson(obj.toString(), baseT);
                        callBack.onSuccess(requestCode, t);
                        dismissDialog();
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                        dismissDialog();
                    } else if (code == -100) {
                        toLogin();
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                        dismissDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Posts the caller's map unencrypted straight to the given url and adds only the token when
     * logged in. A reply with code 1 still carries an encrypted body, which is decrypted before
     * parsing.
     */
    public void postFaceJson(final int requestCode, final String url, final Map<String, Object> map,
                             boolean isShowDia, String showMsg,
                             final PublicCallBack<T> callBack) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        LogUtil.e("reqUrl:" + url);
        this.requestCode = requestCode;
        this.url = url;
        this.map = map;
        this.callBack = callBack;
        if (isShowDia) showProgress(showMsg);
        if (MyApplication.getApp().getLogintoken().length() > 0) {
            map.put("token", MyApplication.getApp().getLogintoken());
        }
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                dismissDialog();
                if (e.getClass() == java.net.ConnectException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_link));
                } else if (e.getClass() == TimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else if (e.getClass() == SocketTimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }

            @Override
            public void onResponse(String response, int i) {
                // The dialog closes as soon as any reply arrives, before the code is checked, so
                // no branch below needs its own dismissal.
                dismissDialog();
                T t = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg", mContext.getString(R.string.erro_service));
                    LogUtil.e("req encrptresult:---------------", response.toString());
                    if (code == 1) {
                        String str = obj.optString("body", "");
                        String mainstr = EncryptUtil.decrypt(str);
                        if (baseT != null)
                            t = new Gson().fromJson(mainstr, baseT);
                        callBack.onSuccess(requestCode, t);
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                    } else if (code == -100) {
                        toLogin();
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }
        });
    }

    /**
     * Sends the same request as postFaceJson: the unencrypted map plus the token, and code 1
     * bodies are decrypted. Unlike postFaceJson, it closes the dialog in each branch, as postJson
     * does, and does not log the url.
     */
    public void postRegistCodeJson(final int requestCode, final String url, final Map<String, Object> map,
                                   boolean isShowDia, String showMsg,
                                   final PublicCallBack<T> callBack) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        this.requestCode = requestCode;
        this.url = url;
        this.map = map;
        this.callBack = callBack;
        if (isShowDia) showProgress(showMsg);
        if (MyApplication.getApp().getLogintoken().length() > 0) {
            map.put("token", MyApplication.getApp().getLogintoken());
        }
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                dismissDialog();
                if (e.getClass() == java.net.ConnectException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_link));
                } else if (e.getClass() == TimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else if (e.getClass() == SocketTimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }

            @Override
            public void onResponse(String response, int i) {
                T t = null;
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg", mContext.getString(R.string.erro_service));
                    LogUtil.e("req encrptresult:---------------", response.toString());
                    if (code == 1) {
                        String str = obj.optString("body", "");
                        String mainstr = EncryptUtil.decrypt(str);
                        if (baseT != null)
                            t = new Gson().fromJson(mainstr, baseT);
                        callBack.onSuccess(requestCode, t);
                        dismissDialog();
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                        dismissDialog();
                    } else if (code == -100) {
                        toLogin();
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                        dismissDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    dismissDialog();
                }
            }
        });
    }


    /**
     * Posts the map unencrypted like postFaceJson. On code 1 it parses the whole raw reply into
     * baseT instead of a decrypted body. A missing msg becomes an empty string passed to onFail
     * for code 0.
     */
    public void postProblemJson(final int requestCode, final String url, final Map<String, Object> map,
                                boolean isShowDia, String showMsg,
                                final PublicCallBack<T> callBack) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        this.requestCode = requestCode;
        this.url = url;
        this.map = map;
        this.callBack = callBack;
        if (isShowDia) showProgress(showMsg);
        if (MyApplication.getApp().getLogintoken().length() > 0) {
            map.put("token", MyApplication.getApp().getLogintoken());
        }
        OkHttpUtils.postString().url(url).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(map)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                dismissDialog();
                if (e.getClass() == java.net.ConnectException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_link));
                } else if (e.getClass() == TimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else if (e.getClass() == SocketTimeoutException.class) {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_timeout));
                } else {
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }

            @Override
            public void onResponse(String response, int i) {
                dismissDialog();
                T t = null;
                LogUtil.e("onResponse********:---------------", response.toString());

                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg", "");
                    LogUtil.e("req encrptresult:---------------", msg);
                    if (code == 1) {


                        if (baseT != null)
                            t = new Gson().fromJson(response, baseT);
                        callBack.onSuccess(requestCode, t);
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                    } else if (code == -100) {
                        toLogin();
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }
        });
    }

    /**
     * Sends a GET with the map as query parameters. It stores no request state and has no -100
     * branch. The whole reply is parsed into baseT and read as a BaseBean, whose code decides the
     * outcome; codes other than 1 show a toast as well as calling onFail.
     */
    public void getParams(final int requestCode, String url, HashMap<String, String> map, boolean isShowDia, String showMsg,
                          final PublicCallBack<T> callBack) {

        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            return;
        }
        if (isShowDia) showProgress(showMsg);
        OkHttpUtils.get().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                dismissDialog();
                // Transport errors pass the exception's own message instead of a resource string.
                callBack.onFail(requestCode, e.getMessage());
            }

            @Override
            public void onResponse(final String response, int i) {
                dismissDialog();
                try {
                    T t = new Gson().fromJson(response, baseT);
                    // If baseT is not a BaseBean subtype, this cast throws ClassCastException and
                    // the catch reports the generic service error.
                    BaseBean baseBean = (BaseBean) t;
                    if (baseBean.getCode() == 1) {
                        callBack.onSuccess(requestCode, t);
                    } else if (baseBean.getCode() == 0) {
                        Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        callBack.onFail(requestCode, baseBean.getMsg());
                    } else {
                        Toast.makeText(mContext, mContext.getText(R.string.erro_data),
                                Toast.LENGTH_SHORT).show();
                        callBack.onFail(requestCode, mContext.getText(R.string.erro_data).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                }
            }
        });

    }


    /**
     * 跳转登录
     */
    public void toLogin() {
        // Opens GureLoginActivity with goHome set to false. No callback method is called, so the
        // request that received -100 never reports a result.
        dismissDialog();
        Intent intent = new Intent(mContext, GureLoginActivity.class);
        intent.putExtra("goHome", false);
        mContext.startActivity(intent);
    }


    /**
     * 登录
     */
    public void login() {
        // Logs in again with the stored phone and password through the encrypted gateway. On
        // success it resends the last stored request using the requestCode, url, map and callBack
        // fields. It therefore depends on an earlier request on this instance, such as postJson,
        // having filled those fields.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneOrIdCard", MyApplication.getApp().getLoginPhone());
        map.put("password", MyApplication.getApp().getLoginPsw());

        // When offline, this path closes any open dialog as well as showing the toast.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.show(mContext.getString(R.string.no_network));
            dismissDialog();
            return;
        }
        // No token, loginId or idCard is added; the credentials and SN travel together inside the
        // encrypted param.
        map.put("SN", SystemUtil.getMac(mContext));
        String reqParam = new Gson().toJson(map);
        LogUtil.e("reqParam: User/userLogin");
        String param = EncryptUtil.encryption(reqParam);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("param", param);
        // The gateway is told to route the request to UrlGloble.LoginUrl, while the POST itself
        // still goes to UrlGloble.URL.
        paramMap.put("url", UrlGloble.LoginUrl);
        OkHttpUtils.postString().url(UrlGloble.URL).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(paramMap)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e, int i) {
                dismissDialog();
                if (e.getClass() == java.net.ConnectException.class) {
                    // Here a connection failure reports the service error text, and every other
                    // error passes the raw exception message; there is no timeout mapping.
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                } else {
                    callBack.onFail(requestCode, e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.optInt("code");
                    String msg = obj.optString("msg", mContext.getString(R.string.erro_service));
                    // On code 1 the reply is not read further. The stored request is resent with
                    // no dialog, and postJson adds whatever token MyApplication holds at that
                    // moment.
                    if (code == 1) {
                        //登录成功 重新提交
                        postJson(requestCode, url, HttpUtils.this.map, false, "", callBack);
                    } else if (code == 0) {
                        callBack.onFail(requestCode, msg);
                    } else {
                        callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFail(requestCode, mContext.getString(R.string.erro_service));
                } finally {
                    // The dialog is closed whatever the outcome; the resent request shows no
                    // dialog of its own.
                    dismissDialog();
                }
            }
        });
    }


    /**
     * Creates a new LoadDialog on every call and overwrites the dialog field, so only the most
     * recent dialog can later be closed through this instance.
     */
    public void showProgress(String showMsg) {
        dialog = new LoadDialog(mContext, R.style.loadDialog);
        dialog.setLoadTxt(showMsg);
        dialog.show();


    }

    /**
     * The value is read only when a reply arrives, so it must be set before that. Changing it
     * while a request is in flight changes how that reply is parsed.
     */
    public void setClass(Class<? extends T> baseT) {
        this.baseT = baseT;
    }


    /**
     * The null and isShowing checks make repeated calls harmless when no dialog was shown or it is
     * already closed.
     */
    private void dismissDialog() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dialogDismiss();
            }
        }

    }
}
