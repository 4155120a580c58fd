/*
 * Builds AuthRequest log records for login and registration steps, using fixed string codes from
 * the enums. Every builder sets the group to AUTH and fills the fields a step does not use with
 * empty strings. Which AuthRequest constructor Java picks depends on the argument types, so values
 * often land in fields other than their names suggest, as traced below.
 */
package com.dormevio.zhiyue.android.utils.auth;

import com.dormevio.zhiyue.android.utils.StringUtils;

import java.util.List;

/**
 * 构造登录注册相关请求的工厂类
 */
public class AuthRequestFactory {

    public static String DEFAULT_ID = "0";

    public static String ALL_ID = "-99999";

    public static String NONE_ID = "-99998";

    /**
     * 日志组
     */
    public enum AuthGroup {
        REG("REG"), // 注册
        AUTH("AUTH"); // 登录
        private String value;
        private AuthGroup(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }
    }

    /**
     * buildEntryRequest puts the chosen value into the request's entry field.
     */
    public enum AuthEntry {
        POST("POST"), // 帖子入口
        COMMENT("COMMENT"), // 评论等入口
        MESSAGE("MESSAGE"), // 消息入口
        MESSAGELIST("MESSAGELIST"), // 消息列表入口
        NEIGHBOR("NEIGHBOR"), // 邻居资料入口
        ME("ME"), // "我"
        BLACKLIST("BLACKLIST"), // 黑名单入口
        CALLSERVICEPOST("CALLSERVICEPOST"),
        CALLSERVICEORDER("CALLSERVICEORDER"),
        OTHER("OTHER"); // 其他入口
        private String value;
        private AuthEntry(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }


    }

    /**
     * 登录注册相关阶段请求定义
     */
    public enum AuthPlatform {
        QQ("QQ"),
        WEIBO("WEIBO"),
        WECHAT("WECHAT"),
        TWEIBO("TWEIBO"),
        RENREN("RENREN"),
        //账号注册/登录的结果。
        AUTHRES("AUTHRES"), 
        //获取手机验证码
        GETIDENTIFY("GETIDENTIFY"),
        // 验证验证码
        CHECKIDENTIFY("CHECKIDENTIFY"),
        // 设置密码
        SETPASSWD("SETPASSWD"),
        // 设置昵称、头像
        SETUSERPROFILE("SETUSERPROFILE");

        private String value;
        private AuthPlatform(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }
    }

    /**
     * 注册方式
     */
    public enum RegisterType {
        CONNREG("CONNREG"), // 第三方选择注册
        MOBIREG("MOBIREG"); // 使用手机验证码注册
        private String value;
        private RegisterType(String value) {
            this.value = value;
        }
        public String getValue() {
            return this.value;
        }
    }

    /**
     * 登录用日志行为的构造函数
     * @param entry 登录行为入口 例如帖子POST，评论等互动入口COMMENT，消息入口MESSAGE，我（用户）ME，其他OTHER
     * @param entryId 入口的关键Id
     */
    public static AuthRequest buildEntryRequest(AuthEntry entry, String entryId) {

        // Seven Strings resolve to the content constructor, so params becomes [[""]] (joined as
        // "") and code is "".
        return new AuthRequest(AuthGroup.AUTH.getValue(), entry.getValue(), entryId, "", "", "", "");
    }

    /**
     * 注册用日志行为的构造函数
     * @param type 注册方式 ： 通过第三方注册 CONNREG ，通过手机验证码注册 MOBIREG
     */
    public static AuthRequest buildRegisterRequest(RegisterType type) {
        // The register type goes into the process field, while the group stays AUTH.
        return new AuthRequest(AuthGroup.AUTH.getValue(), "", "", type.getValue(), "", "", "");
    }

    /**
     * 平台相关验证注册请求构造函数
     * @param platform 平台操作，请查看AuthRequestFactory中定义的
     * @param id 某种意义的唯一标示（如手机号、openid、邮箱等），为空时使用"0"
     * @param value  根据操作不同，可为token、validate等
     */
    public static AuthRequest buildPlatformRequest(AuthPlatform platform, String id, String value) {

        // A blank id becomes "0", the same text as DEFAULT_ID.
        id = StringUtils.isBlank(id) ? "0" : id;
        // Here platform fills account, id becomes the single params value and value becomes code.
        // For example, QQ with a blank id and value t traces to AUTH____0_<millis>_QQ_t_null.
        return new AuthRequest(AuthGroup.AUTH.getValue(), "", "", "", platform.getValue(), id ,value);
    }

    /**
     * 平台相关验证注册请求构造函数
     * @param platform 平台操作，请查看AuthRequestFactory中定义的
     * @param list 同上，用于用新的参数
     */
    public static AuthRequest buildPlatformListRequest(AuthPlatform platform, List<String> list, String token) {
        // A List argument selects the list constructor, so the whole list becomes one params
        // group, with platform in account and token in code.
        return new AuthRequest(AuthGroup.AUTH.getValue(), "", "", "", platform.getValue(), list, token);
    }

    /**
     * 登录用请求构造函数(第一步)
     */
    public static AuthRequest buildLoginHomeRequest(String account, String token, String password, List<String> params, String extra) {
        // Maps token into entry and params into one group (skipped when null or empty), extra into
        // code, and ProcessLogin into the extra field.
        return new AuthRequest(AuthGroup.AUTH.getValue(), token, "", LoginProcess.LOGINHOME.getValue(), account, params, extra, AuthAction.ProcessLogin.getValue());
    }
    /**
     * 登录用请求构造函数(第一步之后)
     * @param process 登录阶段
     * @param token 认证信息
     * @param params 其他参数
     */
    public static AuthRequest buildLoginRequest(String account, LoginProcess process, String token, String password, List<String> params, String extra) {



        // Same mapping as buildLoginHomeRequest, with the given process in place of LOGINHOME.
        return new AuthRequest(AuthGroup.AUTH.getValue(), token, "", process.getValue(), account, params, extra, AuthAction.ProcessLogin.getValue());
    }

    /**
     * 操作常量
     */
    public enum AuthAction {
        /**
         * Its value is written into the extra field of each login request built above.
         */
        ProcessLogin("ProcessLogin"); // 认证流程

        AuthAction(String action){
            this.value = action;
        }

        private String value;
        public String getValue() {
            return this.value;
        }
    }

    /**
     * 登录级别常量
     */
    public enum LoginProcess {
        /**
         * These values fill the process field of login requests.
         */
        LOGINHOME("LOGINHOME"), // 主页
        NEXT("NEXT"), // 下一步
        PASSWORD("PASSWORD"), // 密码
        MSGLOGIN("MSGLOGIN"), // 手机验证直接登陆
        PASSWORDLOGIN("PASSWORDLOGIN"); // 账号密码登陆

        LoginProcess(String process) {
            this.value = process;
        }

        private String value;
        public String getValue() {
            return value;
        }
    }
}
