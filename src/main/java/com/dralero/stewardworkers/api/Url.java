/*
 * Gathers the server endpoints and local cache folders as static string constants. Each endpoint
 * is BASE_URL followed by a route, so every request goes to one host and one entry script. Most
 * routes sit under /staff, and some sit under /xcxuser or /login. Only BASE_URL, BASE_PATH and
 * PHOTO_CACHE_PATH are public. The endpoints are package-private, so only classes in this api
 * package can read them. The strings are fixed when the class loads and are never built per
 * request.
 */
package com.dralero.stewardworkers.api;

import android.os.Environment;

/**
 * Holds only static fields and no methods, and callers read the constants directly without needing
 * an instance.
 */
public class Url {
    public static final String BASE_URL = "https://api.example/admin.php";
    //执行上传图片-单张上传
    static final String APP_UPLOADIMAGES = BASE_URL + "/xcxuser/index/upload_images";
    //批量上传
    static final String APP_UPLOADIMAGE = BASE_URL + "/xcxuser/index/more_upload";


    /**
     * 存放缓存
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/dralero/shucai";
    /**
     * Unlike the endpoints, this path is computed when Url is first initialized and follows the
     * device's external storage root. Example: a root of /storage/emulated/0 gives
     * /storage/emulated/0/dralero/shucai/image/cache.
     */
    public static final String PHOTO_CACHE_PATH = BASE_PATH + "/image/cache";


    /**
     * 登录
     */
    static final String APP_LOGIN = BASE_URL + "/staff/Register/login";
    /**
     * 发送验证码
     */
    static final String APP_SENDCODE = BASE_URL + "/xcxuser/Index/sendSms";
    /**
     * 注册
     */
    static final String APP_REGIST = BASE_URL + "/staff/Register/regist";

    /**
     * 忘记密码
     */
    static final String APP_FORGETPWD = BASE_URL + "/login/forget_pwd";

    /**
     * 获取订单
     */
    static final String APP_GET_ORDER = BASE_URL + "/staff/Order/getOrder";

    /**
     * 获取正在处理的订单
     */
    static final String APP_GET_DISPOSE_ORDER = BASE_URL + "/staff/Order/disposeOrder";

    /**
     * 获取订单详情
     */
    static final String APP_GET_ORDER_DETAIL = BASE_URL + "/staff/Order/orderDetail";

    /*
    APP_OrderList   获取订单信息
     */
    static final String APP_OrderList = BASE_URL + "/staff/Order/orderList";
    /*
    APP_ORDER_PIC 获取订单图片
     */
    static final String APP_ORDER_PIC = BASE_URL + "/staff/order/pic";
    /*
    接单接口
     */
    static final String APP_ORDER_SOL = BASE_URL + "/staff/Order/sol";
    /*
    拒单接口
     */
    static final String APP_Other_SOL = BASE_URL + "/staff/Other/sol";
    /*
    改价接口
     */
    static final String APP_ORDER_SHSOL = BASE_URL + "/staff/Order/shsol";
    /*
    查看订单详情
     */
    static final String APP_ORDER_SHSOL_DETAIL = BASE_URL + "/staff/Order/shDetail";
    /*
     订单定位
     */
    static final String APP_LOCATION = BASE_URL + "/staff/Order/changeLocation";
    /*
    获取个人资料
     */
    static final String APP_PersonalData = BASE_URL + "/staff/Mine/personalData";
    /*
    获取用户金币
     */
    static final String APP_MineMoney = BASE_URL + "/staff/Mine/mineMoney";
    /*
    获取申请店铺入驻的商家所需要填写的资料
     */
    static final String APP_StoreApplyData = BASE_URL + "/staff/Mine/storeShenheData";
    /*
    申请店铺入驻
     */
    static final String APP_StoreApply = BASE_URL + "/staff/Mine/storeApply";
    /*
    删除订单
     */
    static final String DEL_ORDER1 = BASE_URL + "/xcxuser/Sorder/dellorder";
    /**
     * This is the second delete-order endpoint, covered by the comment above DEL_ORDER1. Both
     * routes live under /xcxuser/Sorder rather than the /staff order routes, and they differ only
     * in the final action name.
     */
    static final String DEL_ORDER2 = BASE_URL + "/xcxuser/Sorder/dellsol";

    /*
    用户提现
     */
    static final String APP_ReferTocash = BASE_URL + "/staff/Mine/referTocash";
    /*
    获取技能
     */
    static final String APP_SKILL = BASE_URL + "/staff/staffinfo/skill";
    /*
    获取问题列表
     */
    static final String APP_QuestionList = BASE_URL + "/staff/Other/questionList";
    /*
    获取问题详情
     */
    static final String APP_QuestionDetail = BASE_URL + "/staff/Other/questionDetail";
    /*
    关于我们数据
     */
    static final String APP_About = BASE_URL + "/staff/about/about";
    /*
    获取开户render提交过的资料进行判断
     */
    static final String APP_Open = BASE_URL + "/staff/about/open";
    /*
    修改登录密码
     */
    static final String APP_ChangeLoginPwd = BASE_URL + "/staff/Mine/changePwd";
    /*
    修改提现密码
     */
    static final String APP_ChangeToCashPwd = BASE_URL + "/staff/Mine/changeTocashPwd";
    /*
    退出登录
     */
    static final String APP_LOGOUT = BASE_URL + "/staff/Mine/logout";
    /*
    查询提现规则
     */
    static final String APP_Order_Rule = BASE_URL + "/staff/Other/orderRule";
    /*
    上传用户头像
     */
    static final String APP_UpLoadHeadImg = BASE_URL + "/staff/Mine/uploadHeadimg";
    /*
    技能审核结果
     */
    static final String APP_SHENHE = BASE_URL + "/staff/Staffinfo/shenheRefer";
    /*
    获取技能审核通过的数据
     */
    static final String APP_SHENHEData = BASE_URL + "/staff/Staffinfo/shenheData";
    /*
    修改登录密码二
     */
    static final String APP_changePwds = BASE_URL + "/staff/Mine/changePwds";
    /*
    绑定支付宝账户
     */
    static final String APP_BandZfb = BASE_URL + "/staff/Mine/bandZfb";
    /*
    绑定银行卡
     */
    static final String APP_BandBank = BASE_URL + "/staff/Mine/bandBank";
    /*
    修改客服服务电话
     */
    static final String APP_ChangeTel = BASE_URL + "/staff/mine/bankTel";
    /*
    更改提现规则提示
     */
    static final String APP_ToCashKnow = BASE_URL + "/staff/mine/tocashKnow";
    /*
    获取绑定的支付宝账号
     */
    static final String APP_CusTel = BASE_URL + "/staff/mine/cusTel";
    /*
    获取提现记录
     */
    static final String APP_Other_TXSOL = BASE_URL + "/staff/mine/txsol";
    /*
    获取投诉记录
     */
    static final String APP_Other_CFJL = BASE_URL + "/staff/city/complaint";
    /*
    获取城市
     */
    static final String APP_GET_STSOL = BASE_URL + "/staff/city/stsol";
    /*
    获取区域
     */
    static final String APP_GET_CHANT = BASE_URL + "/staff/city/chant";
    /*
    获取账户明细
     */
    static final String APP_ACCOUNT_INFO = BASE_URL + "/staff/Mine/accountInfo";
    /*
    更新版本
     */
    static final String APP_UPDATAAPP = BASE_URL + "/staff/ys/gx";
}
