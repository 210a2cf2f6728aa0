/*
 * Base fragment that runs HTTP requests, shows one reusable progress dialog and turns server
 * replies into success or failure callbacks. doHttpWork optionally shows the dialog, then starts a
 * JHttpTask with this fragment as its callback. onSuccess(String) parses the reply as JSON and
 * routes it by its "Status" field to the abstract onSuccess(JSONObject), to onFail, or to a
 * sign-out prompt. onFail and onNetError dismiss the dialog and show a toast through the host
 * activity. The host must be a ToCRootActivity for toasts and sign-out to work.
 */
package cn.zalrolix.toc.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.zalrolix.lib.http.HttpMode;
import cn.zalrolix.lib.http.JHttpCallBack;
import cn.zalrolix.lib.http.JHttpTask;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JThreadPoolUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Fragment基类
 */

public abstract class ToCBaseFragment extends Fragment implements View.OnClickListener, JHttpCallBack<String> {

    protected ProgressDialog progressDialog = null;

    protected ToCRootActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // If the host is not a ToCRootActivity, the cast failure is only logged and
            // baseActivity stays null, so showToast would then throw.
            baseActivity = (ToCRootActivity)context;
        }catch (Exception exp){
            JLogUtil.writeLogE("Fragment错误：没有继承ToCRootActivity");
        }
    }

    public void showToast(String msg){
        baseActivity.showToast(msg);
    }

    /**
     * 创建ProgressDialog
     */
    private void initProgressDialog(){
        // getContext needs the fragment to be attached, so the dialog can only be created after
        // onAttach.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
        progressDialog.setTitle("提示");// 设置标题栏
        progressDialog.setMessage("正在处理……");
        progressDialog.setIndeterminate(false);// 设置是否为不明确的状态
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
    }

    /**
     * 显示ProgressDialog
     *
     * @param message 显示的信息
     */
    protected void showProgressDialog(final String message) {
        // The dialog is created once and then reused, so repeated calls update one dialog rather
        // than stacking new ones.
        if (progressDialog == null) {
            initProgressDialog();
            progressDialog.setMessage(message);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            progressDialog.setMessage(message);
        }
    }

    /**
     * 显示ProgressDialog 默认"正在处理…"字样
     */
    protected void showProgressDialog(){
        // Keeps whatever message was last set: after showProgressDialog("A") and a dismiss, this
        // call shows "A" again, not the default text.
        if(progressDialog == null){
            initProgressDialog();
            progressDialog.show();
        }else if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }
    /**
     * 显示ProgressDialog
     *
     * @param title 显示的标题
     * @param message 显示的信息
     */
    protected void showProgressDialog(String title,String message) {
        // A title set here persists into later calls that set only the message.
        if (progressDialog == null) {
            initProgressDialog();
            progressDialog.setTitle(title);// 设置标题栏
            progressDialog.setMessage(message);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.setTitle(title);// 设置标题栏
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            progressDialog.setTitle(title);// 设置标题栏
            progressDialog.setMessage(message);
        }
    }

    public void disProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 执行请求
     */
    public void doHttpWork(int flag,HttpMode mode){
        doHttpWork(flag,mode,"正在处理请求……");
    }

    /**
     * 执行请求
     */
    public void doHttpWork(int flag,HttpMode mode,String msg){
        doHttpWork(flag,mode,msg,true);
    }

    /**
     * 执行请求
     */
    public void doHttpWork(int flag,HttpMode mode,String msg,Boolean isShowProgress){
        // The Boolean is unboxed here, so passing null throws.
        if(isShowProgress){
            showProgressDialog(msg);
        }
        JHttpTask mTask = new JHttpTask(flag,getContext(),this,mode);
        JThreadPoolUtil.execute(mTask.execute());
    }

    @Override
    public void onNetError(int flag) {
        disProgressDialog();
        showToast("网络未连接！");
    }

    @Override
    public void onSuccess(int flag, String resultStr) {
        try{
            JSONObject data = JSON.parseObject(resultStr);
            // Any exception in parsing, in the Status lookup or in a subclass's onSuccess lands in
            // the catch below and becomes the generic failure message.
            if(data.containsKey("Status")){
                //自定义JSON格式
                int status = data.getInteger("Status");
                switch (status){
                    // The 200 path leaves the progress dialog open, so the subclass's onSuccess
                    // must call disProgressDialog itself.
                    case 200:
                        this.onSuccess(flag,data);
                        break;
                    // For example {"Status":400,"Message":"x"} calls onFail(flag,"x"), which
                    // dismisses the dialog and toasts "x".
                    case 400://请求错误
                    case 500://服务器异常弹出异常提示
                        this.onFail(flag,data.getString("Message"));
                        break;
                    // onFail is not used here, so the dialog is dismissed directly before the
                    // alert; confirming the alert signs out through the host activity.
                    case 403://登录过期
                        disProgressDialog();
                        JDialogUtil.showAlertDialog(this.getActivity(), "提示"
                                , "你的登录实效已过期，请重现登录!"
                                , (dialogInterface, i) -> baseActivity.doSignOut());
                        break;
                    default:
                        // Any other code, such as 302, is reported with that number in the
                        // message.
                        this.onFail(flag,"请求出错，错误代码"+status+"，请联系管理员！");
                        break;
                }
            }else{
                // A reply without a "Status" key is passed whole to the subclass as a success.
                this.onSuccess(flag,data);
            }
        }catch(Exception exp){
            JLogUtil.writeLogE(exp);
            //服务器异常
            this.onFail(flag,"访问错误：服务器异常，请联系管理员！");
        }
    }

    @Override
    public void onFail(int flag, String err) {
        disProgressDialog();
        this.showToast(err);
    }

    /**
     * Receives the parsed reply for status 200, or for any reply without a "Status" key.
     */
    abstract protected void onSuccess(int flag,JSONObject resultData);
}
