/*
 * Lazily created singleton that maps numeric server error codes to Chinese user-facing messages.
 */
package com.peltenor.nsrservicecenter.net;

public class ErrorCodeMapper {
    /**
     * The volatile field and the double null check in getInstance together ensure that a thread
     * seeing a non-null instance sees a fully constructed object.
     */
    private static volatile ErrorCodeMapper instance;
    public static ErrorCodeMapper getInstance(){
        if(instance == null){
            synchronized (ErrorCodeMapper.class){
                if(instance == null){
                    instance = new ErrorCodeMapper();
                }
            }
        }
        return instance;
    }
    /**
     * Any code not listed falls to the network-check message; for example, 0 or 10013 both return
     * the default text.
     */
    public String getErrorMessage(int code){
        String msg;
        switch (code){
            case -1:             msg="未知错误";             break;
            case 10005: msg="用户信息不存在";break;
            case 10012: msg="密码错误"  ;break;
            case 10011: msg="密码不能为空";break;
            case 10010: msg="用户名不能为空";break;
            case 10009: msg="账户已存在";break;
            case 10008: msg="纳税人识别号不存在";break;
            case 10007: msg="纳税人基本信息不存在";break;
            case 10006: msg="手机号不存在";break;
            case 10004: msg="app_secret错误";   break;
            case 10003: msg="应用不可用";       break;
            case 10002: msg="请求超时";        break;
            case 10001: msg="应用不存在";       break;
            default:    msg="请检查您的网络！";          break;
        }
        return  msg;
    }
}
