/*
 * Wraps each server endpoint in a static method that fills a fresh OkGoUtils.RequestOption with
 * the endpoint URL, a string-to-string parameter map and the caller's callback, then hands it to
 * one OkGoUtils send method. Nothing is returned; results reach the caller only through the
 * AbsPostJsonStringCb passed in. No state is shared between calls, because every method builds its
 * own RequestOption, so the methods here can be called in any order. Most methods go through
 * postJsonStringCallback; upLoadImage and upLoadImagesArray use the file variants, and upDataApp
 * uses getJsonStringCallback. Parameter keys are the server's field names and differ between
 * endpoints even for the same kind of value, such as tel versus mobile for a phone number.
 */
package com.dralero.stewardworkers.api;

import android.text.TextUtils;

import com.dralero.stewardworkers.network.AbsPostJsonStringCb;
import com.dralero.stewardworkers.network.OkGoUtils;
import com.dralero.stewardworkers.network.OkGoUtils.RequestOption;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiUtils {

    /**
     * Sends one file through the single-file fields fileKey and paramFile, with the form key img.
     * upLoadImagesArray uses the list fields paramFileKeys and paramFiles instead. A null file is
     * passed on unchecked.
     */
    public static void upLoadImage(File file, AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.fileKey = "img";
        requestOption.paramFile = file;
        requestOption.url = "https://api.service.example/admin.php/xcxuser/index/more_upload";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postFileCallback(requestOption);
    }

    //上传多图到服务器
    public static void upLoadImagesArray(String key, List<File> fileList, AbsPostJsonStringCb iPostJsonStringCb) {
        // Builds one indexed key per file so that the server receives an array. With key img and
        // three files the keys are img[0], img[1] and img[2], matched to fileList by position.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.paramFileKeys = new ArrayList<>();
        // The keys come from fileList.size() at this moment. An empty list gives empty keys and
        // files, and a null list throws here before any request is sent.
        for (int i = 0; i < fileList.size(); i++) {
            requestOption.paramFileKeys.add(key +"[" + i + "]");
        }
        // The caller's list is stored as given, not copied, so its order is the order the indexed
        // keys refer to.
        requestOption.paramFiles = fileList;
        requestOption.url = "https://api.service.example/admin.php/xcxuser/index/upload_images";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        // isNormalDeal is set only here and in open; every other method leaves it at the
        // RequestOption default.
        requestOption.isNormalDeal = true;
        OkGoUtils.postFileMoreKeyCallback(requestOption);
    }

    public static void open(AbsPostJsonStringCb iPostJsonStringCb) {
        // No params are assigned, only an empty paramFileKeys list, and like the multi-image
        // upload it turns on isNormalDeal.
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        requestOption.paramFileKeys = new ArrayList<>();
        requestOption.url = "https://api.service.example/admin.php/staff/about/open";
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        requestOption.isNormalDeal = true;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //只参数一样的url
    public static void sameDetails( String url,String key, String value,AbsPostJsonStringCb iPostJsonStringCb) {
        OkGoUtils.RequestOption requestOption = new OkGoUtils.RequestOption();
        Map<String, String> map = new HashMap<>();
        // A null or empty key leaves the map empty, so the request carries no parameters. When a
        // key is given, value is stored even if it is null, which HashMap allows.
        if (key!=null&&!TextUtils.isEmpty(key))
            map.put(key, value);
        requestOption.params = map;
        // The URL comes from the caller unchanged. This lets one method serve any endpoint whose
        // only input is a single key/value pair.
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /*
        检查更新
     */
    public static void upDataApp(AbsPostJsonStringCb iPostJsonStringCb){
        // The only method in this class that calls getJsonStringCallback; it sends an empty params
        // map.
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/ys/gx";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.getJsonStringCallback(requestOption);
    }

    /*
        登录
     */
    public static void login(String mobile, String pwd,String jgid, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The server field names differ from the parameter names; mobile goes out as tel.
        requestOption.params.put("tel", mobile);
        requestOption.params.put("pwd", pwd);
        // jgid is forwarded as given, so a null is stored as a null value and not left out.
        requestOption.params.put("jgid",jgid);
        // type is always the literal 2 for this login call, and callers cannot change it.
        requestOption.params.put("type","2");
        String url = "https://api.service.example/admin.php/staff/Register/login";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    //注册
    public static void regist(String mobile, String verifyCode, String pwd, String pwdAgain,AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // Registration uses the keys tel and pwd2, while forgetPwd sends the same kinds of value
        // as mobile and repwd. Keys therefore cannot be copied between these methods.
        requestOption.params.put("tel", mobile);
        requestOption.params.put("code", verifyCode);
        requestOption.params.put("pwd", pwd);
        requestOption.params.put("pwd2", pwdAgain);
        String url = "https://api.service.example/admin.php/staff/Register/regist";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 忘记密码
     */
    public static void forgetPwd(String mobile, String verifyCode, String pwd, String pwdAgain,
                                 AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // This endpoint expects mobile and repwd, not the tel and pwd2 used by regist and
        // changePwd.
        requestOption.params.put("mobile", mobile);
        requestOption.params.put("code", verifyCode);
        requestOption.params.put("pwd", pwd);
        requestOption.params.put("repwd", pwdAgain);
        // Its path has no staff segment, unlike the paths of login and regist.
        String url = "https://api.service.example/admin.php/login/forget_pwd";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
   //发送验证码
    public static void sendCode(String mobile,String type,AbsPostJsonStringCb iPostJsonStringCb){
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The phone number goes out under tel. Neither value is checked, so empty strings reach
        // the server unchanged.
        requestOption.params.put("tel",mobile);
        // type tells the server which kind of code to send.
        requestOption.params.put("type",type);
        String url = "https://api.service.example/admin.php/xcxuser/Index/sendSms";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void skill(AbsPostJsonStringCb iPostJsonStringCb) {
        // Like shenHeData, accountInfo, personalData, mineMoney and the other calls without
        // arguments, it sets only an empty map, the URL and the callback.
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/staffinfo/skill";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    public static void shenHe(Map<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        // The caller's map is used directly, so the caller decides every field name and value, and
        // a null map is passed on as null.
        requestOptions.params = params;
        String url = "https://api.service.example/admin.php/staff/Staffinfo/shenheRefer";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);

    }

    /*
     * 审核资料
     * */
    public static void shenHeData(AbsPostJsonStringCb iPostJsonStringCb) {
        // Same shape as shenHe's endpoint family but with no input fields; the stored data comes
        // back only through the callback.
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Staffinfo/shenheData";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    public static void accountInfo(AbsPostJsonStringCb iPostJsonStringCb) {
        // No fields are sent; the account data is delivered only to iPostJsonStringCb.
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Mine/accountInfo";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    /**
     * 申请提现
     *
     * @param mode
     * @param money
     * @param pwd
     * @param iPostJsonStringCb
     */
    public static void referTocash(String mode, String money, String pwd, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        // The mode parameter goes out under the key style, not mode. money is a string, so the
        // caller formats the amount before calling.
        requestOptions.params.put("style", mode);
        requestOptions.params.put("money", money);
        requestOptions.params.put("pwd", pwd);
        String url = "https://api.service.example/admin.php/staff/Mine/referTocash";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }


    /**
     * 提现须知
     *
     * @param iPostJsonStringCb
     */
    public static void toCashKnow(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        // An empty map is sent; the notice text arrives through the callback.
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/mine/tocashKnow";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }


    public static void personalData(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Mine/personalData";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    public static void logout(AbsPostJsonStringCb iPostJsonStringCb) {
        // Only sends the request; this class holds no session state, so nothing local is cleared
        // here.
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Mine/logout";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    public static void upLoadHeadImg(String img, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        // img is sent as a plain string field, unlike upLoadImage, which attaches a File.
        requestOptions.params.put("img", img);
        String url = "https://api.service.example/admin.php/staff/Mine/uploadHeadimg";
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    public static void changeNickName(String nickname, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOptions = new RequestOption();
        requestOptions.params = new HashMap<>();
        // nickname is forwarded unchanged, and empty values are not filtered out.
        requestOptions.params.put("nickname", nickname);
        String url = "https://api.service.example/admin.php/staff/Mine/changeNickname" ;
        requestOptions.url = url;
        requestOptions.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOptions);
    }

    /*
     * 登录密码修改
     * */
    public static void changePwd(String mobile, String verifyCode, String pwd, String pwdAgain, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // changePwd, changePwds and changeTocashPwd build the same four fields (tel, code, pwd and
        // pwd2) and differ only in the endpoint path. A change to these keys must be made in all
        // three.
        requestOption.params.put("tel", mobile);
        requestOption.params.put("code", verifyCode);
        requestOption.params.put("pwd", pwd);
        requestOption.params.put("pwd2", pwdAgain);
        String url = "https://api.service.example/admin.php/staff/Mine/changePwd";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
/*
 * 修改支付密码
 * */

    public static void changePwds(String mobile, String verifyCode, String pwd, String pwdAgain, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("tel", mobile);
        requestOption.params.put("code", verifyCode);
        requestOption.params.put("pwd", pwd);
        requestOption.params.put("pwd2", pwdAgain);
        // The fields match changePwd exactly; only this path decides which endpoint receives them.
        String url = "https://api.service.example/admin.php/staff/Mine/changePwds";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    public static void changeTocashPwd(String mobile, String verifyCode, String pwd, String pwdAgain, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("tel", mobile);
        requestOption.params.put("code", verifyCode);
        requestOption.params.put("pwd", pwd);
        requestOption.params.put("pwd2", pwdAgain);
        // Again the same four fields as changePwd, sent to a third path.
        String url = "https://api.service.example/admin.php/staff/Mine/changeTocashPwd";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    public static void bankTel(String mobile, String code, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // Sends only the phone number under tel and the code, with no password fields, unlike the
        // password-change calls above.
        requestOption.params.put("tel", mobile);
        requestOption.params.put("code", code);
        String url = "https://api.service.example/admin.php/staff/mine/bankTel";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    public static void bandZfb(String number, String name, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // number and name go out as zfbnum and zfbname.
        requestOption.params.put("zfbnum", number);
        requestOption.params.put("zfbname", name);
        String url = "https://api.service.example/admin.php/staff/Mine/bandZfb";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    public static void bandBank(String number, String name, String person, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The three parameters map in order to banknum, bankname and bankperson.
        requestOption.params.put("banknum", number);
        requestOption.params.put("bankname", name);
        requestOption.params.put("bankperson", person);
        String url = "https://api.service.example/admin.php/staff/Mine/bandBank";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 问答列表
     *
     * @param iPostJsonStringCb
     */
    public static void questionList(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        // No params map is assigned, so the request carries whatever params RequestOption starts
        // with.
        String url = "https://api.service.example/admin.php/staff/Other/questionList";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 问答详情
     *
     * @param id
     * @param iPostJsonStringCb
     */
    public static void questionDetail(String id, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The id parameter is renamed question_id for the server.
        requestOption.params.put("question_id", id);
        String url = "https://api.service.example/admin.php/staff/Other/questionDetail";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 订单列表
     *
     * @param page
     * @param iPostJsonStringCb
     */
    public static void orderList(String page, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // page is a string, so the caller converts the page number, for example 1 becomes "1".
        requestOption.params.put("page", page);
        String url = "https://api.service.example/admin.php/staff/Order/orderList";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 待派订单
     *
     * @param page
     * @param lat
     * @param lng
     * @param iPostJsonStringCb
     */
    public static void chant(String page, String lat, String lng, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("page", page);
        // The location is sent whole or not at all: lat and lng are added only when both are
        // non-empty. So lat "30.5" with an empty lng sends page alone, never half a coordinate
        // pair.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            requestOption.params.put("lat", lat);
            requestOption.params.put("lng", lng);
        }
        String url = "https://api.service.example/admin.php/staff/city/chant";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 同市订单
     * @param storeId
     * @param page
     * @param iPostJsonStringCb
     */
    public static void stsol(String storeId, String page, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("page", page);
        // storeId is sent as store_id alongside page, and neither is checked for empty.
        requestOption.params.put("store_id", storeId);
        String url = "https://api.service.example/admin.php/staff/city/stsol";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 转单投诉
     * @param page
     * @param iPostJsonStringCb
     */
    public static void complaint(String page, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // Only the page number is sent.
        requestOption.params.put("page", page);
        String url = "https://api.service.example/admin.php/staff/city/complaint";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void changeLocation(String lng, String lat, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // Both coordinates are always sent, even when empty. chant, by contrast, drops the pair if
        // either one is missing.
        requestOption.params.put("lng", lng);
        requestOption.params.put("lat", lat);
        String url = "https://api.service.example/admin.php/staff/Order/changeLocation";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void getOrder(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The order number is keyed out_trade_no here and in disposeOrder, getOrderNotDetail,
        // getOrderSHDetail, orderPics and delOrder.
        requestOption.params.put("out_trade_no", orderId);
        String url = "https://api.service.example/admin.php/staff/Order/getOrder";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 抢单
     *
     * @param type
     * @param iPostJsonStringCb
     */
    public static void disposeOrder(String type, String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("out_trade_no", orderId);
        // type is forwarded unchecked together with the order number.
        requestOption.params.put("type", type);
        String url = "https://api.service.example/admin.php/staff/Order/disposeOrder";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 已抢单详情
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void getOrderNotDetail(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("out_trade_no", orderId);
        // The path used here is orderDetail.
        String url = "https://api.service.example/admin.php/staff/Order/orderDetail";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 自抢详情
     *
     * @param orderId
     * @param iPostJsonStringCb
     */
    public static void getOrderSHDetail(String orderId, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("out_trade_no", orderId);
        // Same single out_trade_no field as getOrderNotDetail, sent to the shDetail path.
        String url = "https://api.service.example/admin.php/staff/Order/shDetail";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 已抢单
     *
     * @param page
     * @param iPostJsonStringCb
     */
    public static void sol(String page, String status, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("page", page);
        // sol and shsol send identical page and status fields and differ only in path.
        requestOption.params.put("status", status);
        String url = "https://api.service.example/admin.php/staff/Order/sol";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 自抢
     *
     * @param page
     * @param iPostJsonStringCb
     */
    public static void shsol(String page, String status, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        requestOption.params.put("page", page);
        // Identical fields to sol; only the path below differs.
        requestOption.params.put("status", status);
        String url = "https://api.service.example/admin.php/staff/Order/shsol";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取余额
     *
     * @param iPostJsonStringCb
     */
    public static void mineMoney(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Mine/mineMoney";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 成交订单和提现记录
     *
     * @param page
     * @param status
     * @param iPostJsonStringCb
     */
    public static void solOther(String page, String status, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // Uses the same page and status keys as sol but under a different path. txSolOther sends
        // the same fields to yet another path.
        requestOption.params.put("status", status);
        requestOption.params.put("page", page);
        String url = "https://api.service.example/admin.php/staff/Other/sol";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 提现记录
     *
     * @param page
     * @param status
     * @param iPostJsonStringCb
     */
    public static void txSolOther(String page, String status, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // The same two fields as solOther, sent to the txsol path.
        requestOption.params.put("status", status);
        requestOption.params.put("page", page);
        String url = "https://api.service.example/admin.php/staff/mine/txsol";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    /**
     * 申请店铺
     *
     * @param params
     * @param iPostJsonStringCb
     */
    public static void storeApply(Map<String, String> params, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        // As in shenHe, the caller's map becomes the request parameters directly, and a null map
        // is passed through.
        requestOption.params = params;
        String url = "https://api.service.example/admin.php/staff/Mine/storeApply";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    /**
     * 获取申请店铺信息
     *
     * @param iPostJsonStringCb
     */
    public static void storeApplyData(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        // An empty map is sent to the storeShenheData path; the result comes back only through the
        // callback.
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Mine/storeShenheData";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void cusTel(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        // cusTel, about and orderRule all send an empty map and differ only in path.
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/mine/cusTel";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void about(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/about/about";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }


    public static void orderRule(AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        String url = "https://api.service.example/admin.php/staff/Other/orderRule";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void orderPics(String pic, String orderNo, String type, AbsPostJsonStringCb iPostJsonStringCb) {
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // pic is sent as a string value together with the order number.
        requestOption.params.put("pic", pic);
        requestOption.params.put("out_trade_no", orderNo);
        // 未指定类型时默认为 "1"
        requestOption.params.put("type", TextUtils.isEmpty(type)?"1":type);
        String url = "https://api.service.example/admin.php/staff/order/pic";
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }

    public static void delOrder(int type,String orderNo, AbsPostJsonStringCb iPostJsonStringCb){
        RequestOption requestOption = new RequestOption();
        requestOption.params = new HashMap<>();
        // type only chooses the endpoint and is not sent as a field; only out_trade_no goes out.
        requestOption.params.put("out_trade_no", orderNo);
        // url starts empty and is always replaced by one of the two branches below.
        String url = "";
        // Only type 1 selects dellorder; any other value, such as 0, 2 or -1, selects dellsol.
        if (type==1){
            url= "https://api.service.example/admin.php/xcxuser/Sorder/dellorder";
        }else {
            url = "https://api.service.example/admin.php/xcxuser/Sorder/dellsol";
        }
        requestOption.url = url;
        requestOption.iPostJsonStringCb = iPostJsonStringCb;
        OkGoUtils.postJsonStringCallback(requestOption);
    }
}
