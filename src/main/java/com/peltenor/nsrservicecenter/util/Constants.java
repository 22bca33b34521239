/*
 * Holds global string keys and flags for the app: keys named after user profile fields, request
 * method names, and mutable counters and order-refresh flags. None of the fields is final, so any
 * code can reassign them. The int and flag fields act as process-wide shared state.
 */
package com.peltenor.nsrservicecenter.util;

/**
 * 设置一些常量的地方
 */
public class Constants {
    public static String updatePass = "UPDATE_PASS" ;//修改密码

    public static String userEmail = "USER_EMAIN";//邮箱
    public static String userNickname = "USER_NICKNAME";//呢称
    public static String userTotalPoint = "USER_total_point";//积分
    public static String userTelephone = "USER_telephone";//电话
    public static String userUsername = "USER_username";//用户名
    public static String userUid = "USER_uid";//userid
    public static String userHeadPic = "USER_picture";//头像
    public static String userNsrsbh = "USER_nsrsbh";//纳税人识别号
    public static String primaryUid = "PRIMARY_uid";//公司id,请求里的qid
    public static String userGsName = "USER_GS_NAME";
    public static String loginFlag = "islogin";
    public static String loginFalseFlag = "islogin_false";

    public static String addAddress = "AddaddRess";//新增地址
    public static String editAddress = "EDITADDRESS";
    public static String givingListMethod = "getGivingList";
    public static String invoiceListMethod = "getInvoiceList";
    public static String orderListMethod = "getOrderList";
    public static String updateMessageMethod = "updateMessageById";
    public static String deleteMessageMethod = "deleteMessageById";

    public static String picUrlKey = "PIC_URL";//图片地址

    /**
     * The refresh ints, the count ints and the two "no" string flags start at fixed values and
     * keep whatever a caller last wrote for as long as the process lives.
     */
    public static String refreshFlag = "no";//订单刷新
    public static int refreshAllOrder = 0;
    public static int refreshDzf = 0;
    public static int refreshDsh = 0;
    public static int refreshOtherOrder = 0;
    public static String orderFlag = "no";


    public static int firstCount = 0;
    public static int secondCount = 0;
    public static int thirdCount = 0;
    public static int fourthCount = 0;
}
